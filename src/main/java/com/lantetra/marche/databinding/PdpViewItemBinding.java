/*
 * Holds typed references to the views of the pdp_view_item layout, plus four bindable values: an
 * offer, product details, a carousel and a router. The bind methods attach this binding to an
 * already inflated root through the data binding library, which supplies the concrete subclass
 * that passes each view into the constructor. The setters are abstract, so storing and applying
 * each value is left to that subclass. The getters only read the protected fields back.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Offer;
import com.lantetra.marche.core.network.models.details.Carousel;
import com.lantetra.marche.core.network.models.details.Details;
import com.lantetra.marche.core.router.Router;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Abstract because the four setters have no body here; a subclass provides them and calls the
 * constructor.
 */
public abstract class PdpViewItemBinding extends ViewDataBinding {
  /**
   * Typed as AppBarBinding instead of a View, so the included app bar is reached through that
   * binding type.
   */
  @NonNull
  public final AppBarBinding includedBinding;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ConstraintLayout priceLayout;

  @NonNull
  public final ConstraintLayout offerLayout;

  @NonNull
  public final ConstraintLayout descriptionExpand;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton wishlistButton;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView zoomImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout carouselLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView imagesRecycler;

  @NonNull
  public final RecyclerView specsRecycler;

  @NonNull
  public final RecyclerView reviewsRecycler;

  @NonNull
  public final RecyclerView similarRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView mrpText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView offerText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewCountText;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView sellerText;

  @NonNull
  public final TextView brandText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView highlightText;

  @NonNull
  public final View reviewTextViewAll;

  @NonNull
  public final View similarHeader;

  @NonNull
  public final View vPdpProductTitle;

  @NonNull
  public final View titleShimmer;

  @NonNull
  public final View viewPagerContainer;

  /**
   * Backing fields for the four bindable values. This class never assigns them, so each stays null
   * until a subclass setter writes it.
   */
  protected Offer mOffer;

  protected Details mDetails;

  protected Carousel mCarousel;

  protected Router mRouter;

  /**
   * Views are assigned by position, not by parameter name. For example, headerLayout takes the
   * sixth argument, named bottomLayout, and bottomLayout takes the seventh, named brandText. A
   * caller must order the views to match the fields assigned below, whatever the parameters are
   * called.
   */
  protected PdpViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding includedBinding, MaterialButton actionButton, ConstraintLayout bottomLayout,
      ConstraintLayout brandText, LinearLayout carouselRecycler, ConstraintLayout carouselWrapper,
      ConstraintLayout deliveryText, ConstraintLayout descriptionExpand, ImageButton descriptionLayout,
      ImageButton descriptionText, ImageView detailsHeader, ImageView detailsRecycler,
      ImageView discount, TextView discountShimmer, ConstraintLayout highlightsText, View mrp,
      RecyclerView mrpShimmer, RecyclerView offerExpand, RecyclerView offerRecycler,
      RecyclerView offerText, ShimmerFrameLayout oneTime, TextView oneTimeText, TextView oneTimeTitle,
      TextView pagerContainer, TextView photoView, TextView price,
      TextView priceShimmer, TextView rating, TextView ratingShimmer,
      TextView review, TextView reviewHeader, TextView reviewRecycler, TextView reviewText,
      View reviewTextViewAll, View similarHeader, View similarRecycler,
      View titleShimmer, View viewPagerContainer) {
    // The superclass gets the root and the count of observed local fields before any view field is
    // set. Each final field below must then be assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
    this.actionButton = actionButton;
    this.headerLayout = bottomLayout;
    this.bottomLayout = brandText;
    this.containerLayout = carouselRecycler;
    this.priceLayout = carouselWrapper;
    this.offerLayout = deliveryText;
    this.descriptionExpand = descriptionExpand;
    this.shareButton = descriptionLayout;
    this.wishlistButton = descriptionText;
    this.productImage = detailsHeader;
    this.zoomImage = detailsRecycler;
    this.badgeImage = discount;
    this.titleText = discountShimmer;
    this.carouselLayout = highlightsText;
    this.divider = mrp;
    // The four RecyclerView arguments fill imagesRecycler, specsRecycler, reviewsRecycler and
    // similarRecycler in that order.
    this.imagesRecycler = mrpShimmer;
    this.specsRecycler = offerExpand;
    this.reviewsRecycler = offerRecycler;
    this.similarRecycler = offerText;
    this.shimmerLayout = oneTime;
    this.priceText = oneTimeText;
    this.mrpText = oneTimeTitle;
    this.discountText = pagerContainer;
    this.offerText = photoView;
    this.ratingText = price;
    this.reviewCountText = priceShimmer;
    this.deliveryText = rating;
    this.stockText = ratingShimmer;
    this.sellerText = review;
    this.brandText = reviewHeader;
    this.descriptionText = reviewRecycler;
    this.highlightText = reviewText;
    this.reviewTextViewAll = reviewTextViewAll;
    this.similarHeader = similarHeader;
    this.vPdpProductTitle = similarRecycler;
    this.titleShimmer = titleShimmer;
    this.viewPagerContainer = viewPagerContainer;
  }

  /**
   * Abstract, so whether a null offer clears the bound views or is ignored depends on the
   * subclass.
   */
  public abstract void setOffer(@Nullable Offer offer);

  /**
   * Returns null unless the subclass setter stored a value in mOffer.
   */
  public Offer getOffer() {
      return mOffer;
  }

  public abstract void setDetails(@Nullable Details details);

  public Details getDetails() {
      return mDetails;
  }

  public abstract void setCarousel(@Nullable Carousel carousel);

  public Carousel getCarousel() {
      return mCarousel;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return mRouter;
  }

  /**
   * Passes the library's default component, which may be null, on to the two-argument form.
   */
  @NonNull
  public static PdpViewItemBinding bind(@NonNull android.view.View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PdpViewItemBinding bind(@NonNull android.view.View root,
      @Nullable Object bindingComponent) {
    // Looks up the binding for root against the pdp_view_item layout id. The cast throws
    // ClassCastException if the binding returned is of another type.
    return (PdpViewItemBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.pdp_view_item);
  }
}
