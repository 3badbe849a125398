/*
 * Binds one category tab: a LayoutContentItem supplies the title text, the title colour and an
 * active flag, and a Router receives the item's link when the tab is tapped. Each setter stores
 * its value, sets a dirty bit under the object lock and requests a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose inputs changed. Bit 0x1 is the
 * router, 0x2 the item and 0x4 the full rebind set by invalidateAll; bits 0x8 to 0x40 are set
 * during a pass to record which active or inactive branch was taken. The click handler reads the
 * fields at tap time, so a router set after binding still takes effect.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.LayoutContentItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class CategoryTabSectionTabBindingImpl extends CategoryTabSectionTabBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout container;
    private final CardView cardView;
    private final TextView titleView;
    private final View.OnClickListener clickCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long dirtyFlags = -1;
    public CategoryTabSectionTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three views into indexes 0 to 2, with no included
        // layouts and no views mapped by id only.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoryTabSectionTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // The listener forwards taps to onItemClicked with source id 1. It is created once here
        // and attached only on a pass where bit 0x4 is pending.
        this.clickCallback = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending item or router bits. Nothing is lost, because
                // every mask tested in executeBindings (0x6, 0x4) includes 0x4 or is derived from
                // it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLayoutContentItem(LayoutContentItem LayoutContentItem) {
        this.layoutContentItem = LayoutContentItem;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes the title, both
            // colours and the card tint.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, because the router is only read when a click
            // arrives. This bit just keeps hasPendingBindings true until the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // The fields are copied to locals and the tap is ignored unless both the router and the
        // item are set. The link is handed to route unchanged.
        Router router = this.router;
        LayoutContentItem layoutContentItem = this.layoutContentItem;
        if (router != null && layoutContentItem != null) {
            router.route(layoutContentItem.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock as the setters means a concurrent setter
            // either lands before the snapshot or leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LayoutContentItem layoutContentItem = this.layoutContentItem;
        boolean isActive = false;
        int cardViewColor = 0;
        int layoutContentItemTitleColorValue = 0;
        Text layoutContentItemTitle = null;
        int titleViewColor = 0;
        String layoutContentItemTitleGetText = null;
        Boolean layoutContentItemActive = null;

        if ((dirtyFlags & 0x6L) != 0) {
                if (layoutContentItem != null) {
                    layoutContentItemTitle = layoutContentItem.getTitle();
                    layoutContentItemActive = layoutContentItem.getActive();
                }

                if (layoutContentItemTitle != null) {
                    layoutContentItemTitleGetText = layoutContentItemTitle.getText();
                }
            // safeUnbox turns a null Boolean (no item, or no active value) into false, so a
            // missing item gets the inactive styling.
            isActive = ViewDataBinding.safeUnbox(layoutContentItemActive);
            // remember which state was bound so the inactive title color is only read when needed
            if((dirtyFlags & 0x6L) != 0) {
                if(isActive) {
                        // Active records 0x10 and 0x40, inactive records 0x8 and 0x20. Only 0x20
                        // is tested later, to decide whether the title's own colour must be read.
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

            if (isActive) {
                    // The card tint is the accent colour when the tab is active and white
                    // otherwise.
                    cardViewColor = ViewDataBinding.getColorFromResource(cardView, R.color.accent);
            }
            else {
                    cardViewColor = ViewDataBinding.getColorFromResource(cardView, R.color.white);
            }
        }
        // Example: for an item with active = false, bit 0x20 is set and getColorValue is read. For
        // active = true the lookup is skipped and the title uses the white resource instead.
        if ((dirtyFlags & 0x20L) != 0) {
                if (layoutContentItemTitle != null) {
                    layoutContentItemTitleColorValue = layoutContentItemTitle.getColorValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (isActive) {
                titleViewColor = ViewDataBinding.getColorFromResource(titleView, R.color.white);
            }
            else {
                // For an inactive item whose title is null, this colour stays 0, which is a fully
                // transparent ARGB value.
                titleViewColor = layoutContentItemTitleColorValue;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is attached only on a full rebind, such as the first pass after
            // construction. Setting the item or the router does not reattach it.
            this.container.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setBackgroundTintList exists from API 21 on, so on older devices the card keeps the
            // background from its layout.
            if (getBuildSdkInt() >= 21) {
                this.cardView.setBackgroundTintList(Converters.convertColorToColorStateList(cardViewColor));
            }
            TextViewBindingAdapter.setText(this.titleView, layoutContentItemTitleGetText);
            this.titleView.setTextColor(titleViewColor);
        }
    }
}
