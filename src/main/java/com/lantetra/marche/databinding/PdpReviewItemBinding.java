/*
 * Binds the product review block of the pdp_review_item layout to a ReviewHeader, a Text and a
 * Router. It exposes three buttons, a rating bar, a reviews list, title and subtitle views,
 * primary and secondary value texts, an additional-info container, a card and a top divider. The
 * three setters are abstract, so a concrete subclass applies each value to the views and stores it
 * in the matching field. The getters return those fields. bind resolves an already inflated view
 * to that subclass through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.ReviewHeader;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.card.MaterialCardView;

public abstract class PdpReviewItemBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final ConstraintLayout additionalInfoContainer;

  public final MaterialCardView cardview;

  public final RatingBar ratingBar;

  public final RecyclerView reviewsList;

  public final TextView subtitleView;

  public final TextView titleView;

  public final TextView valueText;

  public final TextView valueTextSecondary;

  public final View topDivider;

  /**
   * mText, mRouter and mHeader back the getters below and stay null until the matching abstract
   * setter assigns them.
   */
  protected Text mText;

  protected Router mRouter;

  protected ReviewHeader mHeader;

  /**
   * Arguments are assigned in order, but recyclerView becomes reviewsList and divider becomes
   * topDivider. Every other argument keeps its name as a field.
   */
  protected PdpReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton,
      ConstraintLayout additionalInfoContainer, MaterialCardView cardview, RatingBar ratingBar,
      RecyclerView recyclerView, TextView subtitleView, TextView titleView, TextView valueText,
      TextView valueTextSecondary, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.additionalInfoContainer = additionalInfoContainer;
    this.cardview = cardview;
    this.ratingBar = ratingBar;
    this.reviewsList = recyclerView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.valueText = valueText;
    this.valueTextSecondary = valueTextSecondary;
    this.topDivider = divider;
  }

  public abstract void setHeader(ReviewHeader header);

  public ReviewHeader getHeader() {
      return mHeader;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return mRouter;
  }

  public abstract void setText(Text text);

  public Text getText() {
      return mText;
  }

  public static PdpReviewItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects the binding that the library creates for this view, and the cast narrows
   * the result to this class.
   */
  public static PdpReviewItemBinding bind(View view, Object component) {
    return (PdpReviewItemBinding)ViewDataBinding.bind(component, view, R.layout.pdp_review_item);
  }
}
