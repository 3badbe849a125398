/*
 * Binds a Clickable to an action button shown beside a RecyclerView. The button label comes from
 * the clickable, and a tap passes the clickable's route to the router. Flags: 0x1 is the router,
 * 0x2 the clickable and 0x4 a full rebind. The router is read only when a click happens, so
 * setting it marks a bit but changes no view.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;

public class SupportPageViewBindingImpl extends SupportPageViewBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_support carries no binding expression. Slot 2 lets it be handed to the superclass as
        // the RecyclerView.
        sViewsWithIds.put(R.id.rv_support, 2);
    }
    /**
     * Built once with source id 1 and attached in executeBindings only on a full rebind.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SupportPageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the action button and 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SupportPageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }
    @Override
    public void setClickable(com.lantetra.marche.core.network.models.common.Clickable clickable) {
        this.mClickable = clickable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router router) {
        this.mRouter = router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackView) {
        // localize variables for thread safety
        Router router = this.mRouter;
        Clickable clickable = this.mClickable;
        // Both router and clickable must be present at tap time. If either is null, the tap does
        // nothing.
        if (router != null && clickable != null) {
            router.route(clickable.getRoute());
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Clickable data = this.mClickable;
        // The label is read only when the clickable bit or the full-rebind bit is set. Otherwise
        // it stays null, and the setText below is skipped as well.
        java.lang.String dataClickableLabelText = ((dirtyFlags & 0x6L) != 0 && data != null) ? data.getLabel() : null;
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
        // Example: calling setRouter alone sets 0x1, which is outside mask 0x6, so this pass
        // updates nothing.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, dataClickableLabelText);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 33 and 108 match the ids that setClickable and setRouter notify with. Any other id
        // returns false.
        if (33 == variableId) {
            setClickable((com.lantetra.marche.core.network.models.common.Clickable) variable);
        }
        else if (108 == variableId) {
            setRouter((com.lantetra.marche.core.router.Router) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
