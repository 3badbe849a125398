/*
 * Binds a feedback panel from a FeedBackImageDataModel: the button shows the model's
 * call-to-action text, the image list follows the model's visibility, and a text view shows the
 * warning. Tapping the button routes the cta link through the current Router. setRouter marks 0x1
 * and setFeedBackImageModel marks 0x2, and invalidateAll sets 0x4. Only model and full-rebind
 * changes touch views, because the router is read at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class FeedbackViewBindingImpl extends FeedbackViewBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 router, 0x2 model, 0x4 full rebind.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback;
    private final ConstraintLayout container;

    public FeedbackViewBindingImpl(androidx.databinding.DataBindingComponent context,
            View root) {
        // Four bound views: the root container at index 0, then the button, the image list and the
        // warning text at indices 1 to 3.
        this(context, root, ViewDataBinding.mapBindings(context, root, 4, sIncludes, sViewsWithIds));
    }
    private FeedbackViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.button.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.imageList.setTag(null);
        this.textView22.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClicked and is not checked there.
        this.mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so setters that run during binding
            // schedule a new pass.
            mDirtyFlags = 0;
        }
        java.lang.String clickableText = null;
        int modelUserImagesVisibility = 0;
        java.lang.String modelWarningText = null;
        com.lantetra.marche.support.model.FeedBackImageDataModel model = this.mModel;
        com.lantetra.marche.core.network.models.common.Clickable modelCta = null;

        // 0x6 means the model changed or a full rebind. A null model or cta leaves the button text
        // null and the image list at visibility 0 (VISIBLE).
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.warningText
                    modelWarningText = model.getWarningText();
                    // read model.cta
                    modelCta = model.getCta();
                    // read model.userImagesVisibility
                    modelUserImagesVisibility = model.getUserImagesVisibility();
                }


                if (modelCta != null) {
                    // read model.cta.text
                    clickableText = modelCta.getText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind; the listener reads live fields, so later model or
            // router changes need no new listener.
            this.button.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, clickableText);
            this.imageList.setVisibility(modelUserImagesVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView22, modelWarningText);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        // model.cta != null
        boolean modelCtaJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // router
        com.lantetra.marche.core.router.Router router = this.mRouter;
        // router != null
        boolean routerJavaLangObjectNull = false;
        // model
        com.lantetra.marche.support.model.FeedBackImageDataModel model = this.mModel;
        // model.cta
        com.lantetra.marche.core.network.models.common.Clickable modelCta = null;



        // Each check has to pass before the next field is read; if the router, the model or its
        // cta is null, the tap does nothing.
        routerJavaLangObjectNull = (router) != (null);
        if (routerJavaLangObjectNull) {


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelCta = model.getCta();
                modelCtaJavaLangObjectNull = (modelCta) != (null);
                if (modelCtaJavaLangObjectNull) {

                    router.route(modelCta.getLink());
                }
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock matches the one used by the setters and executeBindings.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which both view masks cover, so every view
                // is redone.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setFeedBackImageModel(com.lantetra.marche.support.model.FeedBackImageDataModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // Marks 0x1, but no view depends on this bit; it only records a pending rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
}
