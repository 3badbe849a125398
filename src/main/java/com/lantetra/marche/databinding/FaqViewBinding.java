/*
 * Binding base for the faq_view layout. It holds the top layout, container, icon, list and label
 * views, plus two variables, a TopicDetails and a Text, that subclasses store through setTopic and
 * setText. The two static bind methods turn a view inflated from that layout into this binding,
 * and the one-argument form delegates to the two-argument form.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.helpcenter.TopicDetails;

public abstract class FaqViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView label;

  /**
   * Protected so a subclass fills it in setTopic; getTopic returns null until the first set.
   */
  protected TopicDetails topic;

  protected Text text;

  protected FaqViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topLayout, ConstraintLayout container, ImageView icon,
      RecyclerView recyclerView, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.container = container;
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.label = label;
  }

  public abstract void setTopic(@Nullable TopicDetails topic);

  public TopicDetails getTopic() {
      return topic;
  }

  public abstract void setText(@Nullable Text text);

  public Text getText() {
      return text;
  }

  @NonNull
  public static FaqViewBinding bind(@NonNull View inflater) {
    // the default component is looked up but not passed on
    DataBindingUtil.getDefaultComponent();
    return bind(inflater, null);
  }

  @NonNull
  public static FaqViewBinding bind(@NonNull View inflater, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding.bind creates for the view, and the
    // result is cast to FaqViewBinding.
    return (FaqViewBinding) ViewDataBinding.bind(component, inflater, R.layout.faq_view);
  }
}
