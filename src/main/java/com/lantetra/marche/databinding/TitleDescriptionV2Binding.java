/*
 * Abstract data-binding class for the title_description_v2 layout. It exposes the root and a
 * second ConstraintLayout, an image and two text views. It holds two bindable variables, a
 * LayoutContent and a Text, each with an abstract setter that a subclass implements and a getter
 * that returns the stored field; the bind overloads attach an inflated view.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public abstract class TitleDescriptionV2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a second ConstraintLayout reference, separate from rootView. The two share a type, so
   * their argument order in the constructor matters.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDescription;

  @Bindable
  protected LayoutContent content;

  @Bindable
  protected Text text;

  protected TitleDescriptionV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, ConstraintLayout constraintLayout, ImageView image, TextView title,
      TextView titleDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.image = image;
    this.title = title;
    this.titleDescription = titleDescription;
  }

  public abstract void setContent(@Nullable LayoutContent content);

  public LayoutContent getContent() {
      return content;
  }

  public abstract void setText(@Nullable Text text);

  public Text getText() {
      return text;
  }

  /**
   * Passes a null binding component to the overload below.
   */
  public static TitleDescriptionV2Binding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The cast expects the root view of title_description_v2.
   */
  public static TitleDescriptionV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (TitleDescriptionV2Binding) ViewDataBinding.bind(component, view, R.layout.title_description_v2);
  }
}
