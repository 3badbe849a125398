/*
 * Binds a help-center feedback footer: a title text and two buttons labelled from the feedback's
 * left and right buttons, whose clicks route to those buttons' links. Setters store a value, set a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears the bits under
 * the object lock and updates only the views those bits cover. Clicks come through two
 * ClickCallbackListener instances that call onItemClicked with id 1 or 2, which reads router3 and
 * feedback at click time, not values cached at bind time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class HcDetailPageFooterItemBindingImpl extends HcDetailPageFooterItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    /**
     * Pending-change bits: 0x1 router3, 0x2 feedback, 0x4 full rebind. They are read and written
     * only under this object's lock, so a set that lands during a binding pass is kept for the
     * next pass.
     */
    private long mDirtyFlags;
    /**
     * Attached to btnNotHelpful; its source id 2 selects the right-button branch in onItemClicked.
     */
    private final View.OnClickListener mCallback2;
    /**
     * Attached to btnHelpful; its source id 1 selects the left-button branch in onItemClicked.
     */
    private final View.OnClickListener mCallback1;

    static {
        includes = null;
        viewIdMap = null;
    }

    private HcDetailPageFooterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views come from mapBindings by index: 0 is the root layout, 1 the footer text, 2 and 3
        // the two buttons. The 0 before them means no observable local fields are tracked.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.btnHelpful.setTag(null);
        this.btnNotHelpful.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvFooter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickCallbackListener(this, 2);
        // The ids given to these listeners are the sourceId values that onItemClicked switches on.
        mCallback1 = new ClickCallbackListener(this, 1);
        // Replaces the -1 set above with only the full-rebind bit and schedules the first
        // executeBindings, which fills the texts and attaches both click listeners.
        invalidateAll();
    }

    public HcDetailPageFooterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    @Override
    public void setFeedback(com.lantetra.marche.core.network.models.helpcenter.HelpCenterFeedBack feedback) {
        this.feedback = feedback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setRouter3(com.lantetra.marche.core.router.Router router3) {
        this.router3 = router3;
        synchronized(this) {
            // The router is read only in onItemClicked, so this bit alone changes no view in
            // executeBindings; the requested rebind still runs and clears it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackView) {
        // router3
        com.lantetra.marche.core.router.Router router3 = this.router3;
        // feedback
        com.lantetra.marche.core.network.models.helpcenter.HelpCenterFeedBack feedback = this.feedback;
        // feedback != null
        boolean feedbackJavaLangObjectNull = false;
        // router3 != null
        boolean router3JavaLangObjectNull = false;
        // (router3) && (feedback)
        boolean router3JavaLangObjectNullFeedbackJavaLangObjectNull = false;
        // feedback.getRightButton()
        com.lantetra.marche.core.network.models.common.Clickable feedbackGetRightButton = null;
        // feedback.getRightButton().getLink()
        java.lang.String feedbackGetRightButtonLink = null;
        // feedback.getLeftButton()
        com.lantetra.marche.core.network.models.common.Clickable feedbackGetLeftButton = null;
        // feedback.getLeftButton().getLink()
        java.lang.String feedbackGetLeftButtonLink = null;



        switch (sourceId) {
            case 2: {
                // Nothing happens unless router3 and feedback are both set and feedback has a
                // right button; the button's link is then passed to route as is.
                router3JavaLangObjectNull = (router3) != (null);
                feedbackJavaLangObjectNull = (feedback) != (null);
                router3JavaLangObjectNullFeedbackJavaLangObjectNull = (router3JavaLangObjectNull) && (feedbackJavaLangObjectNull);
                if (router3JavaLangObjectNullFeedbackJavaLangObjectNull) {
                    feedbackGetRightButton = feedback.getRightButton();
                    if (feedbackGetRightButton != null) {
                        // feedback.getRightButton().getLink()
                        feedbackGetRightButtonLink = feedbackGetRightButton.getLink();
                        router3.route(feedbackGetRightButtonLink);
                    }
                }
                break;
            }
            case 1: {
                router3JavaLangObjectNull = (router3) != (null);
                feedbackJavaLangObjectNull = (feedback) != (null);
                // Same guard as case 2 but on the left button, which backs btnHelpful.
                router3JavaLangObjectNullFeedbackJavaLangObjectNull = (router3JavaLangObjectNull) && (feedbackJavaLangObjectNull);
                if (router3JavaLangObjectNullFeedbackJavaLangObjectNull) {
                    feedbackGetLeftButton = feedback.getLeftButton();
                    if (feedbackGetLeftButton != null) {
                        // feedback.getLeftButton().getLink()
                        feedbackGetLeftButtonLink = feedbackGetLeftButton.getLink();
                        router3.route(feedbackGetLeftButtonLink);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear together under the lock, so a setter that runs mid-pass marks
            // fresh bits for a later pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantetra.marche.core.network.models.helpcenter.HelpCenterFeedBack feedback = this.feedback;

        java.lang.String feedbackGetRightButtonText = null;
        java.lang.String feedbackGetTitleTextS = null;
        com.lantetra.marche.core.network.models.common.Clickable feedbackGetRightButton = null;
        java.lang.String feedbackGetLeftButtonText = null;
        com.lantetra.marche.core.network.models.common.Clickable feedbackGetLeftButton = null;
        com.lantetra.marche.core.network.models.common.Text feedbackGetTitle = null;
        int feedbackGetTitleTextColor = 0;

        // Mask 0x6 is true on a feedback change or a full rebind. Each read falls back to null, or
        // 0 for the colour, when feedback, its title or a button is missing.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (feedback != null) {
                        // read feedback.rightButton
                        feedbackGetRightButton = feedback.getRightButton();
                        // read feedback.title
                        feedbackGetTitle = feedback.getTitle();
                        // read feedback.leftButton
                        feedbackGetLeftButton = feedback.getLeftButton();
                    }


                    if (feedbackGetRightButton != null) {
                        // read feedback.rightButton.text
                        feedbackGetRightButtonText = feedbackGetRightButton.getText();
                    }
                    if (feedbackGetTitle != null) {
                        // read feedback.title.textValue
                        feedbackGetTitleTextS = feedbackGetTitle.getTextValue();
                        // read feedback.title.colorValue
                        feedbackGetTitleTextColor = feedbackGetTitle.getColorValue();
                    }
                    if (feedbackGetLeftButton != null) {
                        // read feedback.leftButton.text
                        feedbackGetLeftButtonText = feedbackGetLeftButton.getText();
                    }
            }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.btnHelpful, feedbackGetLeftButtonText);
            TextViewBindingAdapter.setText(this.btnNotHelpful, feedbackGetRightButtonText);
            TextViewBindingAdapter.setText(this.tvFooter, feedbackGetTitleTextS);
            // When feedback or its title is null the colour is 0, which Android treats as fully
            // transparent, so the footer text is both empty and invisible.
            this.tvFooter.setTextColor(feedbackGetTitleTextColor);
        }
        // Listeners are attached only on a full rebind, which the constructor triggers once; later
        // feedback or router changes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnHelpful.setOnClickListener(mCallback1);
            this.btnNotHelpful.setOnClickListener(mCallback2);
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
                // Assigning rather than OR-ing drops the 0x1 and 0x2 bits. That is harmless
                // because 0x4 alone already passes the 0x6 mask and re-reads feedback.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
