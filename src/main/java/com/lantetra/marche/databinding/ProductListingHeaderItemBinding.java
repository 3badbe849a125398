/*
 * Binding holder for layout_product_listing_header_item that exposes ten views, including two
 * nested bindings: an AppBarBinding header and an HpTimerItemBinding section. It also carries four
 * bound variables: an LPHeader, a BannerWithLayout, a header title string and a Router. Each
 * variable has an abstract setter for a concrete subclass to implement and a getter that returns
 * the protected field. The bind methods attach the holder to an already inflated root of that
 * layout.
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
import com.lantetra.marche.core.network.models.common.BannerWithLayout;
import com.lantetra.marche.core.network.models.listing.LPHeader;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

public abstract class ProductListingHeaderItemBinding extends ViewDataBinding {
  /**
   * Held as a binding rather than a View, so the header's own views and variables are reached
   * through this object.
   */
  public final AppBarBinding headerView;

  public final MaterialButton button;

  public final ConstraintLayout container;

  public final ImageView image;

  public final RecyclerView recyclerView;

  public final HpTimerItemBinding sectionView;

  /**
   * This is a second ConstraintLayout alongside container; because both have the same type, only
   * constructor argument order decides which is which.
   */
  public final ConstraintLayout bannerLayout;

  public final TextView label;

  public final View divider;

  public final CustomVideoView videoView;

  protected LPHeader lpHeader;

  protected BannerWithLayout bannerWithLayout;

  protected String headerTitle;

  protected Router router;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and each remaining argument is stored
   * once in the final field of the matching name.
   */
  protected ProductListingHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarBinding headerView, MaterialButton button,
      ConstraintLayout container, ImageView image, RecyclerView recyclerView,
      HpTimerItemBinding sectionView, ConstraintLayout bannerLayout, TextView label, View divider,
      CustomVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.button = button;
    this.container = container;
    this.image = image;
    this.recyclerView = recyclerView;
    this.sectionView = sectionView;
    this.bannerLayout = bannerLayout;
    this.label = label;
    this.divider = divider;
    this.videoView = videoView;
  }

  public abstract void setLpHeader(@Nullable LPHeader lpHeader);

  public LPHeader getLpHeader() {
      return lpHeader;
  }

  public abstract void setBannerWithLayout(@Nullable BannerWithLayout bannerWithLayout);

  public BannerWithLayout getBannerWithLayout() {
      return bannerWithLayout;
  }

  /**
   * Takes a plain String, unlike the other three variables, which are model or router objects;
   * null is accepted.
   */
  public abstract void setHeaderTitle(@Nullable String headerTitle);

  public String getHeaderTitle() {
      return headerTitle;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  @NonNull
  public static ProductListingHeaderItemBinding bind(@NonNull View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, /* component */ null);
  }

  public static ProductListingHeaderItemBinding bind(@NonNull View root,
      @Nullable Object component) {
    return (ProductListingHeaderItemBinding) ViewDataBinding.bind(component, root, R.layout.layout_product_listing_header_item);
  }
}
