/*
 * Binds an error page to an ErrorModel, a Router and a visibility flag, and routes the
 * call-to-action button's link when it is tapped. Each setter records a bit in dirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits and updates only the views that
 * depend on them. The included app-bar binding is invalidated, checked for pending work and
 * executed together with this one. The router and model are read again on each click, so a router
 * set after binding is still used.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.ErrorModel;

public class ErrorPageV1BindingImpl extends ErrorPageV1Binding implements ClickCallbackListener.ClickHandler {

    /**
     * Eight bound views; the app_bar layout is included under root index 0 and lands at index 6.
     * The guideline at index 7 is found by its id.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String [] {"app_bar"}, new int[] {6}, new int[] {R.layout.app_bar});
        SparseIntArray localviewsWithIds = new SparseIntArray();
        localviewsWithIds.put(R.id.guideline, 7);
        viewsWithIds = localviewsWithIds;
    }
    /**
     * Bits: 0x2 router, 0x4 uiStyle, 0x10 visible, 0x20 full rebind. Starting at all ones means
     * there is pending work before the first rebind.
     */
    private long dirtyFlags = -1L;
    private final Button mboundView5;

    public ErrorPageV1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private ErrorPageV1BindingImpl(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the included toolbar so that it is treated as a child of this binding.
        setContainedBinding(this.toolbar);
        // Clears the binding tags on views that are already mapped.
        this.root.setTag(null);
        this.icon.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included toolbar's pending work counts as pending for this binding, so a rebind is
        // not skipped while only the toolbar is stale.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing works because 0x20 is tested alongside every other
                // bit group in executeBindings, so all views are redone.
                dirtyFlags = 0x20L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setVisible(@Nullable java.lang.Boolean visible) {
        this.mVisible = visible;
        synchronized(this) {
            // Only the toolbar visibility and the root padding depend on this bit; the text views
            // keep their current values.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setUiStyle(@Nullable com.lantetra.marche.shared.ui.ErrorModel uiStyle) {
        this.mUiStyle = uiStyle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable com.lantetra.marche.core.router.Router router) {
        this.mRouter = router;
        synchronized(this) {
            // No view is tied to this bit alone; the router is only read when the button is
            // clicked.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // Reads the current fields at click time. Nothing happens if the router, the model or its
        // cta is null.
        Router router = this.mRouter;
        ErrorModel uiStyle = this.mUiStyle;

        // router != null && uiStyle != null
        if (router != null && uiStyle != null) {
            // uiStyle.cta
            Clickable uiStyleCta = uiStyle.getCta();
            if (uiStyleCta != null) {
                router.route(uiStyleCta.getLink());
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter called while binding runs
            // marks a new rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String uiStyleTitle = null;
        int uiStyleCtaVisibility = 0;
        ErrorModel uiStyle = this.mUiStyle;
        java.lang.Boolean visible = this.mVisible;
        boolean androidDatabindingViewDataBindingSafeUnboxVisible = false;
        int visibleViewVISIBLEGONE = 0;
        java.lang.String uiStyleCtaText = null;
        java.lang.String uiStyleMessage = null;
        int uiStyleErrorCodeVisibility = 0;
        float visibleGridNullGridLarge = 0;
        Clickable uiStyleCta = null;
        java.lang.String uiStyleErrorCode = null;
        java.lang.String uiStyleImage = null;

        // 0x24 means uiStyle changed or a full rebind. A null uiStyle leaves every text null and
        // every visibility 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x24L) != 0) {



                if (uiStyle != null) {
                    // read uiStyle.errorCode
                    uiStyleErrorCode = uiStyle.getErrorCode();
                    // read uiStyle.message
                    uiStyleMessage = uiStyle.getMessage();
                    // read uiStyle.image
                    uiStyleImage = uiStyle.getImage();
                    // read uiStyle.errorCodeVisibility
                    uiStyleErrorCodeVisibility = uiStyle.getErrorCodeVisibility();
                    // read uiStyle.title
                    uiStyleTitle = uiStyle.getTitle();
                    // read uiStyle.ctaVisibility
                    uiStyleCtaVisibility = uiStyle.getCtaVisibility();
                    // read uiStyle.cta
                    uiStyleCta = uiStyle.getCta();
                }


                if (uiStyleCta != null) {
                    // read uiStyle.cta.text
                    uiStyleCtaText = uiStyleCta.getText();
                }
        }
        // For example, setVisible(true) sets 0x10, which gives toolbar VISIBLE and grid_null
        // padding. A null or false value unboxes to false, which gives GONE and grid_large
        // padding.
        if ((dirtyFlags & 0x30L) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(visible)
            androidDatabindingViewDataBindingSafeUnboxVisible = ViewDataBinding.safeUnbox(visible);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxVisible) {
                        // These bits are OR-ed into the local copy only; they do not change
                        // this.dirtyFlags.
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(visible) ? View.VISIBLE : View.GONE
            visibleViewVISIBLEGONE = ((androidDatabindingViewDataBindingSafeUnboxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


            // read androidx.databinding.ViewDataBinding.safeUnbox(visible) ? @dimen/grid_null : @dimen/grid_large
            visibleGridNullGridLarge = androidDatabindingViewDataBindingSafeUnboxVisible ? root.getResources().getDimension(R.dimen.grid_null) : root.getResources().getDimension(R.dimen.grid_large);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The toolbar hides when the page is not visible, and the root padding grows to
            // grid_large in that case.
            this.toolbar.getRoot().setVisibility(visibleViewVISIBLEGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setPadding(this.root, visibleGridNullGridLarge);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindings.loadImage(this.icon, uiStyleImage, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.mboundView5, uiStyleCtaText);
            this.mboundView5.setVisibility(uiStyleCtaVisibility);
            // Per these calls, titleText shows the error code and actionText shows the model
            // title.
            TextViewBindingAdapter.setText(this.titleText, uiStyleErrorCode);
            this.titleText.setVisibility(uiStyleErrorCodeVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, uiStyleMessage);
            TextViewBindingAdapter.setText(this.actionText, uiStyleTitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full rebind; it reads live fields at click time,
            // so it never needs to be replaced.
            this.mboundView5.setOnClickListener(mCallback1);
        }
        // Runs the included toolbar's bindings after this binding's own updates.
        executeBindingsOn(this.toolbar);
    }
    private  final android.view.View.OnClickListener mCallback1;
}
