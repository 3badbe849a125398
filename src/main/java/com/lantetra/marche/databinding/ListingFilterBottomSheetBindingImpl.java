/*
 * Binds the listing-filter bottom sheet: a close button whose icon comes from an Iconable, and two
 * footer buttons whose text and visibility come from a FilterFooter. Setters store a model, OR a
 * bit into mDirtyFlags, notify observers and request a rebind. executeBindings snapshots and
 * clears the mask and updates only the views whose bits are set. Clicks go through three
 * ClickCallbackListener instances that call onItemClicked with index 1, 2 or 3; it reads the
 * current Router and models at click time and routes to the matching link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.listingfilters.model.FilterFooter;
import com.lantetra.marche.shared.ui.Iconable;

public class ListingFilterBottomSheetBindingImpl extends ListingFilterBottomSheetBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 9 hold views that have ids but no binding expressions, so mapBindings finds them
     * by id; slots 0 to 3 come from tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 4);
        sViewsWithIds.put(R.id.cl_filters_bs_view, 5);
        sViewsWithIds.put(R.id.tl_filters, 6);
        sViewsWithIds.put(R.id.v_divider_tab, 7);
        sViewsWithIds.put(R.id.rv_filters, 8);
        sViewsWithIds.put(R.id.group, 9);
    }
    /**
     * Bits: 1 router, 2 iconable, 4 footer, 8 full invalidation. The starting value -1 sets all of
     * them for the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each listener forwards its click to onItemClicked with its own index: 1 for the close
     * button, 2 for the reset button and 3 for the confirm button.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ListingFilterBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots in all: four from tagged views and six from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListingFilterBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindingObjects[2]
            , (com.google.android.material.button.MaterialButton) bindingObjects[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[5]
            , (androidx.constraintlayout.widget.Group) bindingObjects[9]
            , (android.widget.ImageButton) bindingObjects[1]
            , (android.widget.LinearLayout) bindingObjects[4]
            , (androidx.recyclerview.widget.RecyclerView) bindingObjects[8]
            , (com.google.android.material.tabs.TabLayout) bindingObjects[6]
            , (android.view.View) bindingObjects[7]
            );
        this.resetButton.setTag(null);
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindingObjects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 3);
        // The listeners are created before invalidateAll, so they exist when the first bind
        // attaches them.
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        mCallback2 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 2);
        invalidateAll();
    }
    /**
     * Setting only bit 8 is enough, because 8 is inside both the 0xa and 0xc masks: a full pass
     * reloads the icon, the footer texts and the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 triggers a reload of the close icon on the next pass.
     */
    @Override
    public void setIconable(com.lantetra.marche.shared.ui.Iconable Iconable) {
        this.iconable = Iconable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Bit 4 triggers a refresh of both footer buttons' text and visibility on the next pass.
     */
    @Override
    public void setFooter(com.lantetra.marche.listingfilters.model.FilterFooter ListingFilter) {
        this.filter = ListingFilter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 1. The Router is read only when a click arrives, so a
     * new Router takes effect without refreshing any view.
     */
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router Router) {
        this.router = Router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Each case reads the fields at click time and does nothing if the Router or its model is
     * null. The footer cases also do nothing if the matching Clickable is null, and any other
     * index matches no case and has no effect.
     */
    @Override
    public final void onItemClicked(int index, View callbackArg) {
        switch(index) {
            case 1 : {
                // icon button
                Iconable iconable = this.iconable;
                Router router = this.router;
                if (router != null && iconable != null) {
                    router.route(iconable.getLink());
                }
                break;
            }
            case 2 : {
                // left button
                Router router = this.router;
                FilterFooter filter = this.filter;
                if (router != null && filter != null) {
                    Clickable clickable = filter.getLeftClickable();
                    if (clickable != null) {
                        router.route(clickable.getRoute());
                    }
                }
                break;
            }
            case 3 : {
                // right button
                Router router = this.router;
                FilterFooter filter = this.filter;
                if (router != null && filter != null) {
                    Clickable clickable = filter.getRightClickable();
                    if (clickable != null) {
                        router.route(clickable.getRoute());
                    }
                }
                break;
            }
        }
    }
    /**
     * Example: after setFooter on a bound sheet the snapshot is 4. 4 & 0xc is nonzero, so both
     * footer buttons get new text and visibility. 4 & 0xa and 4 & 0x8 are 0, so the icon is not
     * reloaded and the listeners are left in place.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Iconable iconable = this.iconable;
        FilterFooter filter = this.filter;
        String leftText = null;
        // The icon URL is read only when the iconable or a full invalidation is pending, matching
        // the guard on the image load below.
        String iconUrl = (dirtyFlags & 0xaL) != 0L && iconable != null ? iconable.getIcon() : null;
        // Defaults for a null footer: no text and visibility 0 (View.VISIBLE) for both buttons.
        int leftVisibility = 0;
        int rightVisibility = 0;
        String rightText = null;
        if ((dirtyFlags & 0xcL) != 0L) {
            Clickable leftClickable = null;
            Clickable rightClickable = null;
            if (filter != null) {
                leftVisibility = filter.getLeftVisibility();
                rightClickable = filter.getRightClickable();
                rightVisibility = filter.getRightVisibility();
                leftClickable = filter.getLeftClickable();
            }
            // A null Clickable on either side gives that button null text while its visibility
            // still comes from the footer.
            rightText = rightClickable != null ? rightClickable.getText() : null;
            if (leftClickable != null) {
                leftText = leftClickable.getText();
            }
        }
        // 0x8 is only set by invalidateAll, so listeners are bound once
        if ((dirtyFlags & 0x8L) != 0L) {
            this.resetButton.setOnClickListener(mCallback2);
            ViewBindings.setButtonUnderline(this.resetButton, true);
            this.confirmButton.setOnClickListener(mCallback3);
            ViewBindings.setButtonUnderline(this.confirmButton, true);
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            TextViewBindingAdapter.setText(this.resetButton, leftText);
            this.resetButton.setVisibility(leftVisibility);
            TextViewBindingAdapter.setText(this.confirmButton, rightText);
            this.confirmButton.setVisibility(rightVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ViewBindings.loadImage(this.closeButton, iconUrl, null, 0f, false, false);
        }
    }
}
