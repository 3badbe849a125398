/*
 * Holds typed references to a two-column banner item's views: a button, three containers, an
 * image, a nested recycler view, title and subtitle texts, three dividers, a video view and a web
 * view. It also keeps the home page item and router that subclasses set through the abstract
 * setters and the getters return. The static bind methods attach an instance to a view inflated
 * from the reverse two-column banner layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.HomePageItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public abstract class TwoColBannerWithVideoReverseItemBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final ConstraintLayout containerOne;

  public final ConstraintLayout containerTwo;

  public final ConstraintLayout containerThree;

  public final ImageView image;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View divider;

  public final View dividerTwo;

  public final View dividerThree;

  /**
   * Filled from the constructor's videoView argument.
   */
  public final CustomVideoView vvSbContent;

  /**
   * Filled from the constructor's webView argument.
   */
  public final WebView ytView;

  protected HomePageItem mItem;

  protected Router mRouter;

  /**
   * The views are positional and stored as given, so a subclass that passes them in another order
   * would put them in the wrong fields.
   */
  protected TwoColBannerWithVideoReverseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, ConstraintLayout containerOne,
      ConstraintLayout containerTwo, ConstraintLayout containerThree, ImageView image,
      RecyclerView recyclerView, TextView titleText, TextView subtitleText, View divider,
      View dividerTwo, View dividerThree, CustomVideoView videoView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.containerOne = containerOne;
    this.containerTwo = containerTwo;
    this.containerThree = containerThree;
    this.image = image;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.vvSbContent = videoView;
    this.ytView = webView;
  }

  /**
   * getItem only returns mItem, so it reflects this setter only if the implementation writes that
   * field.
   */
  public abstract void setItem(HomePageItem item);

  public HomePageItem getItem() {
      return mItem;
  }

  /**
   * getRouter only returns mRouter, so the same holds for this setter.
   */
  public abstract void setRouter(Router router);

  public Router getRouter() {
      return mRouter;
  }

  public static TwoColBannerWithVideoReverseItemBinding bind(View root) {
    // Uses the library's default binding component.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds when root was inflated from the reverse two-column banner layout.
   */
  public static TwoColBannerWithVideoReverseItemBinding bind(View root, Object component) {
    return (TwoColBannerWithVideoReverseItemBinding) ViewDataBinding.bind(component, root,
        R.layout.two_col_banner_with_video_reverse_item);
  }
}
