/*
 * Shows one coupon offer as a row: the offer's background colour tints the inner layout, and the
 * first foreground text supplies the title, subtitle, text colour, icons and their visibilities.
 * Setters and invalidateAll only set bits in dirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits under the instance lock. The router is stored but not read
 * while binding.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Foreground;
import com.lantetra.marche.core.network.models.common.Offer;
import com.lantetra.marche.core.network.models.common.OfferTextWithIcon;
import com.lantetra.marche.core.router.Router;

import java.util.List;

public class CouponItemBindingImpl extends CouponItemBinding {

  private static final IncludedLayouts sIncludes;

  /**
   * Puts the divider's id in slot 6 so mapBindings can find it; no included layouts are tracked.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * 0x2 means the offer changed and 0x4 means a full invalidation; the starting -1 is overwritten
   * by invalidateAll in the constructor.
   */
  private long dirtyFlags = -1;

  private final ConstraintLayout rootLayout2;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_divider, 6);
  }
  public CouponItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the outer layout at 0, the five bound views at 1 to 5 and the divider at 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CouponItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          , (ConstraintLayout) bindings[1]
          , (ImageView) bindings[2]
          , (ImageView) bindings[4]
          , (TextView) bindings[3]
          , (TextView) bindings[5]
          , (View) bindings[6]
          );
    this.rootLayout.setTag(null);
    this.logoView.setTag(null);
    this.iconView.setTag(null);
    // Slot 0 is kept here because the parent binding only receives slots 1 to 6.
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setOffer(Offer offer) {
    // The field is written before the flag is set, and the flag is ORed in so bits already pending
    // are kept.
    this.offer = offer;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  @Override
  public void setRouter(Router router) {
    // Only stored: no dirty bit is set and no rebind is requested, since executeBindings does not
    // read the router.
    this.router = router;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter that runs during binding leaves fresh bits
    // for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Offer offer = this.offer;
    int offerLayoutRoot = 0;
    List offerLayoutHyperTexts = null;
    String offerTextsGetTextOfferLayout = null;
    int offerTextsGetLeftIconVisibilityOfferLayout = 0;
    int offerTextsGetRightIconVisibilityOfferLayout = 0;
    List<OfferTextWithIcon> getTexts = null;
    Background offerBackground = null;
    String offerLayoutRightIcon = null;
    Foreground offerForeground = null;
    String offerTextsGetLeftIconOfferLayout = null;
    OfferTextWithIcon offerTextsOfferLayout = null;
    String offerTextsGetSubtextOfferLayout = null;
    int offerTextsGetSubtextVisibilityOfferLayout = 0;
    int offerTexts = 0;

    // 0x6 matches an offer change or a full invalidation, so after setOffer the flags are 0x2, 0x2
    // & 0x6 is nonzero, and the branch runs. Each read is null-guarded, so a missing offer,
    // foreground, background or text leaves colour 0, null strings and visibility 0, which is
    // View.VISIBLE.
    if ((dirtyFlags & 0x6L) != 0) {
        // read offer.foreground
        if (offer != null) {
          offerForeground = offer.getForeground();
        }
        // read offer.background
        if (offer != null) {
          offerBackground = offer.getBackground();
        }

        // read offer.foreground.texts
        if (offerForeground != null) {
          getTexts = offerForeground.getTexts();
        }
        // read offer.background.colorValue
        if (offerBackground != null) {
          offerLayoutRoot = offerBackground.getColorValue();
        }

        // read offer.foreground.texts[0]
        if (getTexts != null && !getTexts.isEmpty()) {
          // Only the first text is shown; an empty texts list leaves the defaults below.
          offerTextsOfferLayout = getTexts.get(0);
        }

        if (offerTextsOfferLayout != null) {
          offerTextsGetTextOfferLayout = offerTextsOfferLayout.getText();
          offerTextsGetRightIconVisibilityOfferLayout = offerTextsOfferLayout.getRightIconVisibility();
          offerLayoutHyperTexts = offerTextsOfferLayout.getHyperTexts();
          offerTextsGetLeftIconVisibilityOfferLayout = offerTextsOfferLayout.getLeftIconVisibility();
          offerTextsGetLeftIconOfferLayout = offerTextsOfferLayout.getLeftIcon();
          offerTextsGetSubtextVisibilityOfferLayout = offerTextsOfferLayout.getSubtextVisibility();
          offerLayoutRightIcon = offerTextsOfferLayout.getRightIcon();
          offerTextsGetSubtextOfferLayout = offerTextsOfferLayout.getSubtext();
          offerTexts = offerTextsOfferLayout.getColorValue();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // setBackgroundTintList exists only from API 21, so older devices keep the layout's own
      // background.
      if (getBuildSdkInt() >= 21) {
        this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(offerLayoutRoot));
      }
      // The model's visibility ints go straight to setVisibility, so they are expected to be View
      // visibility constants.
      this.logoView.setVisibility(offerTextsGetRightIconVisibilityOfferLayout);
      ViewBindings.loadImage(this.logoView, offerLayoutRightIcon, null, 0.0f, false, false);
      this.iconView.setVisibility(offerTextsGetLeftIconVisibilityOfferLayout);
      ViewBindings.loadImage(this.iconView, offerTextsGetLeftIconOfferLayout, null, 0.0f, false, false);
      TextViewBindingAdapter.setText(this.titleView, offerTextsGetTextOfferLayout);
      this.titleView.setTextColor(offerTexts);
      this.subtitleView.setVisibility(offerTextsGetSubtextVisibilityOfferLayout);
      ViewBindings.setTextWithLinks(this.subtitleView, offerTextsGetSubtextOfferLayout, offerLayoutHyperTexts, null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Stays true before the first bind because invalidateAll leaves 0x4 set.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, since 0x4 alone already selects the full branch.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

}
