/*
 * Binds the topic_item_view layout, holding a LinearLayout root, content and actions
 * ConstraintLayouts, an icon, an arrow and a label. A Topic and a Router are its bindable
 * variables. A subclass provides the views through the constructor and implements setTopic and
 * setRouter. Either bind overload resolves the binding through ViewDataBinding.bind with the
 * layout id.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.helpcenter.Topic;
import com.lantetra.marche.core.router.Router;

public abstract class TopicItemViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ConstraintLayout actions;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView label;

    @Bindable
    protected Topic mTopic;

    @Bindable
    protected Router mRouter;

    /**
     * The third argument is named index here but sits in the same position as localFieldCount in
     * the other bindings and goes straight to ViewDataBinding. icon and arrow are both ImageViews,
     * so their order must be kept.
     */
    protected TopicItemViewBinding(
            final Object obj,
            final View view,
            final int index,
            final LinearLayout root,
            final ConstraintLayout content,
            final ConstraintLayout actions,
            final ImageView icon,
            final ImageView arrow,
            final TextView label) {
        super(obj, view, index);
        this.root = root;
        this.content = content;
        this.actions = actions;
        this.icon = icon;
        this.arrow = arrow;
        this.label = label;
    }

    @NonNull
    public static TopicItemViewBinding bind(@NonNull final View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static TopicItemViewBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The returned binding is cast to TopicItemViewBinding, so the view must belong to a
        // layout whose binding is this type.
        return (TopicItemViewBinding) ViewDataBinding.bind(component, view, R.layout.topic_item_view);
    }

    public abstract void setTopic(@Nullable final Topic topic);

    public final Topic getTopic() {
        // Returns mTopic, which is null until setTopic has assigned it.
        return mTopic;
    }

    public abstract void setRouter(@Nullable final Router router);

    public final Router getRouter() {
        // Returns mRouter, which is null until setRouter has assigned it.
        return mRouter;
    }
}
