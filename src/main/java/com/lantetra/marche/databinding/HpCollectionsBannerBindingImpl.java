/*
 * Binds a collections banner header: a title TextView and a call-to-action Button taken from a
 * LayoutContent, with a RecyclerView and two scroll-bar views located by id but not updated here.
 * setLayoutContent and setRouter store their value, set dirty bit 2 or 1 and request a rebind.
 * executeBindings refreshes the title and button texts, colours and visibility when new content or
 * a full rebind is pending, and installs the button's click listener and underline only on a full
 * rebind. A button tap goes through mCallback1 to onItemClicked, which routes to the button's
 * action URL.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;

@SuppressWarnings("deprecation")
public class HpCollectionsBannerBindingImpl extends HpCollectionsBannerBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The call-to-action button from binding slot 2; kept here because the base constructor does
     * not receive it.
     */
    private final Button mboundView2;
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Id-located views fill slots 3 to 5 of the six-entry bindings array passed to the private
        // constructor.
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.sb_track, 4);
        sViewsWithIds.put(R.id.sb_bar, 5);
    }

    public HpCollectionsBannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HpCollectionsBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (View) bindings[5]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[1]
            );
        // Clears the tags on the bound views once mapBindings has located them.
        this.root.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks every binding as dirty
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLayoutContent(@Nullable LayoutContent layoutContent) {
        this.mLayoutContent = layoutContent;
        synchronized(this) {
            // Bit 2 feeds the 0x6 mask in executeBindings; bit 1 from setRouter feeds no mask,
            // since the router is read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleTextVisibility = 0;
        int buttonVisibility = 0;
        String buttonButtonTextText = null;
        int titleTextColor = 0;
        LayoutContent layoutContent = this.mLayoutContent;
        int buttonButtonTextColor = 0;
        String titleTextText = null;

        // Mask 0x6 covers new content (0x2) and a full rebind (0x4); with flags 0x1 alone nothing
        // below runs.
        if ((dirtyFlags & 0x6L) != 0) {
                PrimaryButton buttonLayout = null;
                Text title = null;
                if (layoutContent != null) {
                    // read layoutContent.button
                    buttonLayout = layoutContent.getButton();
                    // read layoutContent.title
                    title = layoutContent.getTitle();
                    // With null content titleTextVisibility keeps 0, which is View.VISIBLE, so the
                    // title stays shown with null text.
                    titleTextVisibility = layoutContent.getTitleVisibility();
                }
                boolean layoutContentHasButton = buttonLayout != null;

                if((dirtyFlags & 0x6L) != 0) {
                    if(layoutContentHasButton) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                Text buttonButtonText = null;
                if (buttonLayout != null) {
                    // read layoutContent.button.text
                    buttonButtonText = buttonLayout.getText();
                }
                if (title != null) {
                    // read layoutContent.title.text
                    titleTextText = title.getText();
                    // read layoutContent.title.textColor
                    titleTextColor = title.getTextColor();
                }
                // The button is GONE when the content has no PrimaryButton, and also when
                // layoutContent itself is null, because buttonLayout then stays null.
                buttonVisibility = layoutContentHasButton ? View.VISIBLE : View.GONE;

                if (buttonButtonText != null) {
                    buttonButtonTextText = buttonButtonText.getText();
                    buttonButtonTextColor = buttonButtonText.getTextColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Texts and colours fall back to null and 0 when any level (content, button, button
            // text or title) is missing.
            TextViewBindingAdapter.setText(this.mboundView2, buttonButtonTextText);
            this.mboundView2.setTextColor(buttonButtonTextColor);
            this.mboundView2.setVisibility(buttonVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextText);
            this.titleText.setTextColor(titleTextColor);
            this.titleText.setVisibility(titleTextVisibility);
        }
        // Runs only on a full rebind, as from the constructor's invalidateAll, so the listener and
        // underline are set once rather than on each content change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            ViewBindings.setButtonUnderline(this.mboundView2, true);
        }
    }

    /**
     * Routes to the button's action URL, not its label, when router, content and button are all
     * non-null; index is not checked, as only callback 1 exists here.
     */
    @Override
    public final void onItemClicked(int index, View view) {
        Router routerItem = this.mRouter;
        LayoutContent layoutContent = this.mLayoutContent;

        if ((routerItem != null) && (layoutContent != null)) {
            PrimaryButton layoutContentButton = layoutContent.getButton();
            if (layoutContentButton != null) {
                routerItem.route(layoutContentButton.getActionUrl());
            }
        }
    }
}
