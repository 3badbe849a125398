/*
 * Binds the single image view of the generic_page_image_item layout and keeps an image URL for the
 * concrete subclass to apply. Callers get an instance through bind, then push data through
 * setImageUrl.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;

public abstract class GenericPageImageItemBinding extends ViewDataBinding {
  public final ImageView image;

  protected String mImageUrl;

  protected GenericPageImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setImageUrl(String imageUrl);

  /**
   * Returns null until setImageUrl has run, since the field has no initial value.
   */
  public String getImageUrl() {
      return mImageUrl;
  }

  public static GenericPageImageItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static GenericPageImageItemBinding bind(View view, Object component) {
    return (GenericPageImageItemBinding)ViewDataBinding.bind(component, view, R.layout.generic_page_image_item);
  }
}
