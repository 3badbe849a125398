/*
 * Binding base for the offer_content_item layout, exposing a container, a list and a title view. A
 * Router and a CouponContentItem are passed in through abstract setters that a subclass
 * implements, and plain getters read them back. The static bind overloads produce this binding
 * from a view inflated from that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.CouponContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class OfferContentItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  protected Router router;

  /**
   * Stored by the subclass in setCoupon; the accessor names use coupon while the field is
   * couponContent.
   */
  protected CouponContentItem couponContent;

  protected OfferContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  /**
   * Implementations are expected to record the value in couponContent, since getCoupon reads only
   * that field.
   */
  public abstract void setCoupon(@Nullable CouponContentItem couponContent);

  public CouponContentItem getCoupon() {
      return couponContent;
  }

  @NonNull
  public static OfferContentItemBinding bind(@NonNull View inflater) {
    // the default component is looked up and passed on
    return bind(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OfferContentItemBinding bind(@NonNull View inflater, @Nullable Object component
      ) {
    // The layout id decides which binding ViewDataBinding.bind creates for the view; the result is
    // cast to OfferContentItemBinding.
    return (OfferContentItemBinding) ViewDataBinding.bind(component, inflater, R.layout.offer_content_item
        );
  }
}
