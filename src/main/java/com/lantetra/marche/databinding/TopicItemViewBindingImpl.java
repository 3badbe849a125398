/*
 * Binds a help-center Topic to a row with a left icon, a label and a right arrow, and routes
 * clicks on the content view through a Router to the topic's link. The setters set bit 0x1
 * (router) or 0x2 (topic) and schedule a rebind; invalidateAll sets 0x4, which is the only bit
 * that attaches the click listener. executeBindings reads the text, both icon URLs and the
 * visibility Topic computes for each icon whenever the topic bit or the full bit is set, then
 * pushes them into the views. Clicks read router and topic at click time, so changing only the
 * router needs no view update.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantetra.R;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class TopicItemViewBindingImpl extends TopicItemViewBinding
        implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 and 5 hold the border and constraintLayout views, found by id and never bound.
        sViewsWithIds.put(R.id.border, 4);
        sViewsWithIds.put(R.id.constraintLayout, 5);
    }
    /**
     * Wraps this handler with source id 1; it is built once per binding and attached to content on
     * each full rebind.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback;

    public TopicItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TopicItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.arrow.setTag(null);
        this.content.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        // Replaces the all-ones initial flags with 0x4, so the first pass does a full bind.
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
            // Only this binding's own flags are checked, since it has no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRouter(@Nullable com.lantetra.marche.core.router.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setTopic(@Nullable com.lantetra.marche.core.network.models.helpcenter.Topic Topic) {
        this.mTopic = Topic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // router
        com.lantetra.marche.core.router.Router router = this.mRouter;
        // topic
        com.lantetra.marche.core.network.models.helpcenter.Topic topic = this.mTopic;
        // router != null
        boolean routerJavaLangObjectNull = false;
        // topic != null
        boolean topicJavaLangObjectNull = false;



        routerJavaLangObjectNull = (router) != (null);
        topicJavaLangObjectNull = (topic) != (null);
        if ((routerJavaLangObjectNull) && (topicJavaLangObjectNull)) {


            // The route is taken from topic.getLink() as it stands at click time.
            router.route(topic.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // topic.getRightIcon()
        java.lang.String topicRightIcon = null;
        // topic.getLeftIcon()
        java.lang.String topicLeftIcon = null;
        // topic
        com.lantetra.marche.core.network.models.helpcenter.Topic topic = this.mTopic;
        // topic.getText()
        java.lang.String topicText = null;
        // topic.getVisibility(topic.getRightIcon())
        int topicRightIconJavaVisibilityImplTopicRightIconVISIBLE = 0;
        // topic != null
        boolean topicJavaLangObjectNull = false;
        // topic.getVisibility(topic.getLeftIcon())
        int topicLeftIconJavaVisibilityImplTopicLeftIconVISIBLE = 0;

        // Example: setTopic alone gives flags 0x2, and 0x2 & 0x6 = 0x2, so the values are
        // recomputed; setRouter alone gives 0x1, which this mask skips.
        if ((dirtyFlags & 0x6L) != 0) {

                if (topic != null) {
                    // read topic.getRightIcon()
                    topicRightIcon = topic.getRightIcon();
                    // read topic.getText()
                    topicText = topic.getText();
                    // read topic.getLeftIcon()
                    topicLeftIcon = topic.getLeftIcon();
                }


                // read topic != null
                topicJavaLangObjectNull = (topic) != (null);
                // With a null topic both visibilities stay 0, which equals View.VISIBLE, so both
                // image views stay shown while a null URL is loaded into each.
                if (topicJavaLangObjectNull) {


                    // read topic.getVisibility(topic.getRightIcon())
                    topicRightIconJavaVisibilityImplTopicRightIconVISIBLE = topic.getVisibility(topicRightIcon);
                    // read topic.getVisibility(topic.getLeftIcon())
                    topicLeftIconJavaVisibilityImplTopicLeftIconVISIBLE = topic.getVisibility(topicLeftIcon);
                }
        }
        // Only a full rebind attaches the listener, and it is the same mCallback instance each
        // time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.content.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.arrow.setVisibility(topicRightIconJavaVisibilityImplTopicRightIconVISIBLE);
            com.lantetra.marche.core.ViewBindings.loadImage(this.arrow, topicRightIcon, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, topicText);
            this.icon.setVisibility(topicLeftIconJavaVisibilityImplTopicLeftIconVISIBLE);
            com.lantetra.marche.core.ViewBindings.loadImage(this.icon, topicLeftIcon, null, 0.0f, false, false);
        }
    }
    // dirty flags: 0x1L router, 0x2L topic, 0x4L all views
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
