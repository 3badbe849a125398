package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.router.Router;

/**
 * Holds a container, an image, a BannerWithTitle and a Router. Unlike the sibling bindings, it
 * declares no static bind helpers.
 */
public abstract class BannerWithTitleBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final ImageView image;

  protected BannerWithTitle mBanner;

  protected Router mClickHandler;

  protected BannerWithTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
  }

  public abstract void setBanner(@Nullable BannerWithTitle banner);

  public abstract void setRouter(@Nullable Router clickHandler);
}
