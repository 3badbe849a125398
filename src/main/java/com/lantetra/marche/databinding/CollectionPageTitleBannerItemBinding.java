/*
 * Binding holder for collection_page_title_banner_item that exposes five views (container, image,
 * title, divider and a CustomVideoView) and two bound variables, a Router and a BannerWithTitle.
 * The view fields are final and fixed in the constructor. The variables change only through the
 * abstract setters a concrete subclass implements. The static bind methods wrap a root view that
 * has already been inflated.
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

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;

public abstract class CollectionPageTitleBannerItemBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView image;

  public final TextView title;

  public final View divider;

  public final CustomVideoView videoView;

  protected Router router;

  protected BannerWithTitle bannerWithTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observed local
   * fields from it; the five views are then stored exactly as given.
   */
  protected CollectionPageTitleBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView image, TextView title,
      View divider, CustomVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.title = title;
    this.divider = divider;
    this.videoView = videoView;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  public abstract void setBannerWithTitle(@Nullable BannerWithTitle bannerWithTitle);

  public BannerWithTitle getBannerWithTitle() {
      return bannerWithTitle;
  }

  @NonNull
  public static CollectionPageTitleBannerItemBinding bind(@NonNull View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, /* component */ null);
  }

  public static CollectionPageTitleBannerItemBinding bind(@NonNull View root,
      @Nullable Object component) {
    return (CollectionPageTitleBannerItemBinding) ViewDataBinding.bind(component, root, R.layout.collection_page_title_banner_item);
  }
}
