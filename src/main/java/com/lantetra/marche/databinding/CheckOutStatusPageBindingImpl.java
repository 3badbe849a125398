/*
 * Drives a checkout screen's MaterialButton from a Clickable model and sends its clicks to a
 * Router. Three dirty bits track changes, as the flag map at the bottom lists: 0x1 for the router,
 * 0x2 for the clickable, and 0x4 for the full invalidation the constructor performs.
 * executeBindings sets the button text whenever 0x2 or 0x4 is set, and attaches the shared click
 * listener only on a 0x4 pass. Clicks reach onItemClicked, which reads router and clickable at
 * click time, so replacing either one later needs no rebind. The RecyclerView is only looked up by
 * id and gets no bound values here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public class CheckOutStatusPageBindingImpl extends CheckOutStatusPageBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is located by its id and stored at
        // index 2 of the mapped array, which matches the cast in the private constructor.
        sViewsWithIds.put(R.id.rv_csp, 2);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback;

    public CheckOutStatusPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CheckOutStatusPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.checkoutButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public void setClickable(com.lantetra.marche.core.network.models.common.Clickable clickable) {
        this.clickable = clickable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setRouter(com.lantetra.marche.core.router.Router router) {
        this.router = router;
        synchronized(this) {
            // Only bit 0x1 is set here, and executeBindings tests neither 0x1 & 0x6 (= 0) nor 0x1
            // & 0x4 (= 0), so a router change schedules a pass that updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, android.view.View view) {
        // router != null
        boolean routerJavaLangObjectNull = false;
        // clickable != null
        boolean clickableJavaLangObjectNull = false;
        // router
        com.lantetra.marche.core.router.Router router = this.router;
        // clickable
        com.lantetra.marche.core.network.models.common.Clickable clickable = this.clickable;



        routerJavaLangObjectNull = (router) != (null);
        clickableJavaLangObjectNull = (clickable) != (null);
        // If either the router or the clickable is null, the click is dropped without any
        // feedback.
        if ((routerJavaLangObjectNull) && (clickableJavaLangObjectNull)) {


            // Routes to the clickable's link, not to any value shown on the button.
            router.route(clickable.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clickableText = null;
        com.lantetra.marche.core.network.models.common.Clickable clickable = this.clickable;

        // After setClickable alone, 0x2 & 0x6 = 0x2, so the text is refreshed. Because 0x2 & 0x4 =
        // 0, the listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0 && clickable != null) {
            // read clickable.text
            clickableText = clickable.getText();
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null clickable leaves clickableText null, which clears the button label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkoutButton, clickableText);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.checkoutButton.setOnClickListener(mCallback);
        }
    }
    // dirty flag

    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): router
        flag 1 (0x2L): clickable
        flag 2 (0x4L): null
    flag mapping end*/
}
