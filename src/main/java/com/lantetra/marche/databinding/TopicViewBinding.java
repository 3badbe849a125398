/*
 * Binds the help-center topic section layout, exposing its root, a title and a RecyclerView for
 * the topic list, plus one bindable Topics variable.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.helpcenter.Topics;

public abstract class TopicViewBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final RecyclerView topicList;

  public final TextView titleView;

  protected Topics mTopics;

  protected TopicViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RecyclerView topicList, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.topicList = topicList;
    this.titleView = titleView;
  }

  public static TopicViewBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static TopicViewBinding bind(View view, Object component) {
    // The cast requires that the binding found for this view and layout be a TopicViewBinding.
    return (TopicViewBinding) ViewDataBinding.bind(component, view, R.layout.topic_view);
  }

  public abstract void setTopics(Topics topics);

  /**
   * mTopics is only read here; filling it is left to the subclass that implements setTopics.
   */
  public Topics getTopics() {
      return mTopics;
  }
}
