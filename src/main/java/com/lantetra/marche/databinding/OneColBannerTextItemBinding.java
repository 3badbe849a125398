/*
 * Abstract binding for the one_col_banner_text_item layout, exposing a root ConstraintLayout, an
 * image and a title TextView. A HomePageItem is supplied through the abstract setHomePageItem, and
 * getHomePageItem returns the protected field. The bind overloads look up the binding for an
 * already inflated view by its layout id and cast it to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;

public abstract class OneColBannerTextItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ImageView image;

  public final TextView title;

  protected HomePageItem homePageItem;

  protected Router router;

  /**
   * Each view is assigned once here, so the public final fields never change after construction.
   */
  protected OneColBannerTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.image = image;
    this.title = title;
  }

  public abstract void setHomePageItem(HomePageItem homePageItem);

  public HomePageItem getHomePageItem() {
      return homePageItem;
  }

  /**
   * Same as bind(view, null).
   */
  public static OneColBannerTextItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The second argument is used as the binding component passed to ViewDataBinding.bind.
   */
  public static OneColBannerTextItemBinding bind(View view, Object root) {
    return (OneColBannerTextItemBinding) ViewDataBinding.bind(root, view, R.layout.one_col_banner_text_item);
  }
}
