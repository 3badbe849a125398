/*
 * Binds a carousel item, made of a clickable link container and an image, to a Banner and a Router
 * for the collection_carousel_item layout. Both setters are abstract, so a concrete subclass
 * applies the values and stores them in mBanner and mRouter, which the getters read back. The
 * static bind methods resolve an inflated view to that subclass through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.Banner;
import com.lantetra.marche.core.router.Router;

public abstract class CollectionCarouselItemBinding extends ViewDataBinding {
  public final ConstraintLayout link;

  public final ImageView imageView;

  /**
   * Read back by getBanner and null until a subclass's setBanner assigns it.
   */
  protected Banner mBanner;

  protected Router mRouter;

  protected CollectionCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout link, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
    this.imageView = imageView;
  }

  public abstract void setBanner(Banner banner);

  public Banner getBanner() {
      return mBanner;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return mRouter;
  }

  public static CollectionCarouselItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollectionCarouselItemBinding bind(View view, Object component) {
    return (CollectionCarouselItemBinding)ViewDataBinding.bind(component, view, R.layout.collection_carousel_item);
  }
}
