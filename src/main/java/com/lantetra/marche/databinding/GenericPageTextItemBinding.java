/*
 * Gives typed access to a view inflated from the generic_page_text_item layout: a text view, an
 * image view and four bound values (a Router, a list of items, a flag and a TextWithIcon). Each
 * value has an abstract setter, left to a concrete subclass, and a getter that returns the
 * matching protected field. Instances come from bind, which passes the view and this layout's id
 * to the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon;
import com.lantetra.marche.core.router.Router;

import java.util.List;

public abstract class GenericPageTextItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  protected Router mClickHandler;

  /**
   * The List is raw, so the compiler does not check its element type and setItems accepts a list
   * of any elements.
   */
  protected List mItems;

  /**
   * A boxed Boolean, so it can hold null as well as true and false, and setFlag accepts null.
   */
  protected Boolean mFlag;

  protected TextWithIcon mTextWithIcon;

  /**
   * The views are assigned in argument order, textView and then imageView.
   */
  protected GenericPageTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.imageView = imageView;
  }

  public abstract void setRouter(@Nullable Router clickHandler);

  public Router getRouter() {
      return mClickHandler;
  }

  public abstract void setItems(@Nullable List items);

  public List getItems() {
      return mItems;
  }

  public abstract void setFlag(@Nullable Boolean flag);

  public Boolean getFlag() {
      return mFlag;
  }

  public abstract void setTextWithIcon(@Nullable TextWithIcon textWithIcon);

  public TextWithIcon getTextWithIcon() {
      return mTextWithIcon;
  }

  @NonNull
  public static GenericPageTextItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null component for the actual bind.
    return bind(view, null);
  }

  @NonNull
  public static GenericPageTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (GenericPageTextItemBinding)ViewDataBinding.bind(component, view, R.layout.generic_page_text_item);
  }
}
