/*
 * Binds one coupon row. The coupon's title, subtitle, price with its icon, and call-to-action
 * button fill six views, and a tap on the title or on the button routes to the link of that part
 * of the coupon. Each setter stores its coupon or router, sets a dirty bit and asks for a rebind;
 * executeBindings later reads and clears the bits under the lock and redraws only what they cover.
 * Bit 0x1 marks the router, 0x2 the coupon and 0x4 a full refresh, and only the full refresh
 * attaches the click listeners. The router is read when a view is tapped, not while binding.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon;
import com.lantetra.marche.core.network.models.listingcoupons.CouponItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class OffersContentListItemBindingImpl extends OffersContentListItemBinding implements ClickCallbackListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final View.OnClickListener onClickOne;

  private final View.OnClickListener onClickTwo;

  /**
   * Starts with every bit set, but the constructor's invalidateAll() overwrites it with 0x4, so
   * the first pass is a full refresh.
   */
  private long dirtyFlags = -1L;

  public OffersContentListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 is the root layout, and 1 to 5 hold the thumbnail, price, subtitle, title and
    // button views handed to the base constructor below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OffersContentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.actionButton.setTag(null);
    this.contentRoot.setTag(null);
    this.titleView.setTag(null);
    this.infoTextView.setTag(null);
    this.priceTextView.setTag(null);
    this.thumbImageView.setTag(null);
    setRootTag(root);
    // The id given here comes back as the first argument of onItemClicked: 2 goes to the action
    // button's listener and 1 to the title's, as wired in executeBindings.
    this.onClickOne = new ClickCallbackListener(this, 2);
    this.onClickTwo = new ClickCallbackListener(this, 1);
    // Must run after both listeners exist, because the full refresh it schedules attaches them to
    // the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, so pending router or coupon bits are dropped; 0x4 alone still
        // passes the 0x6 test in executeBindings, so everything is redrawn.
        dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 30 and 108 are the ids for the coupon and the router; any other id is left unset and
    // reported with false.
    if (30 == variableId) {
        setCoupon((CouponItem) variable);
    } else if (108 == variableId) {
        setRouter((Router) variable);
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  public void setCoupon(CouponItem Coupon) {
    this.mCoupon = Coupon;
    synchronized(this) {
        // Only the bit is guarded by the lock; executeBindings reads the coupon field after it has
        // taken its snapshot of the bits.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void setRouter(Router Router) {
    this.mRouter = Router;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing in one locked step means a setter called while binding runs leaves its
    // bit for the next pass instead of losing it.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    CouponItem coupon = this.mCoupon;
    java.lang.String ctaText = null;
    int ctaColor = 0;
    java.lang.String subtitle;
    boolean titleEnabled;
    int ctaVisibility;
    int subtitleVisibility;
    java.lang.String titleText;
    int priceColor;
    int priceVisibility;
    java.lang.String priceText;
    int priceIconVisibility;
    int titleVisibility;
    java.lang.String priceIconUrl;
    int titleColor;

    // 0x6 covers a coupon change or a full refresh. Example: setRouter then setCoupon leaves 0x3;
    // 0x3 & 0x6 is 0x2, so the views are redrawn, while 0x3 & 0x4 is 0, so the listeners are not
    // set again.
    if ((dirtyFlags & 0x6L) != 0) {
        Clickable cta;
        TextWithIcon price;
        Clickable title;
        if (coupon != null) {
            subtitle = coupon.getSubtitle();
            subtitleVisibility = coupon.getSubtitleVisibility();
            cta = coupon.getCta();
            titleVisibility = coupon.getTitleVisibility();
            titleEnabled = coupon.isTitleEnabled();
            price = coupon.getPrice();
            ctaVisibility = coupon.getCtaVisibility();
            priceVisibility = coupon.getPriceVisibility();
            title = coupon.getTitle();
        } else {
            title = null;
            subtitle = null;
            cta = null;
            price = null;
            subtitleVisibility = 0;
            titleVisibility = 0;
            titleEnabled = false;
            ctaVisibility = 0;
            priceVisibility = 0;
        }

        if (cta != null) {
            ctaText = cta.getText();
            ctaColor = cta.getColor();
        } else {
            ctaText = null;
            ctaColor = 0;
        }

        if (price != null) {
            priceText = price.getText();
            priceIconVisibility = price.getIconVisibility();
            priceIconUrl = price.getIconUrl();
            priceColor = price.getColor();
        } else {
            priceText = null;
            priceIconUrl = null;
            priceColor = 0;
            priceIconVisibility = 0;
        }

        if (title != null) {
            titleColor = title.getColor();
            titleText = title.getText();
        } else {
            titleText = null;
            titleColor = 0;
        }
    } else {
        titleText = null;
        subtitle = null;
        priceText = null;
        priceIconUrl = null;
        titleColor = 0;
        titleEnabled = false;
        titleVisibility = 0;
        ctaVisibility = 0;
        subtitleVisibility = 0;
        priceColor = 0;
        priceVisibility = 0;
        priceIconVisibility = 0;
    }
    // Listeners are attached only on a full refresh; they need no update later because they read
    // the coupon and router when tapped.
    if ((dirtyFlags & 0x4L) != 0) {
        this.actionButton.setOnClickListener(onClickOne);
        this.titleView.setOnClickListener(onClickTwo);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.actionButton, ctaText);
        this.actionButton.setTextColor(ctaColor);
        this.actionButton.setVisibility(ctaVisibility);
        this.titleView.setEnabled(titleEnabled);
        TextViewBindingAdapter.setText(this.titleView, titleText);
        this.titleView.setTextColor(titleColor);
        this.titleView.setVisibility(titleVisibility);
        TextViewBindingAdapter.setText(this.infoTextView, subtitle);
        this.infoTextView.setVisibility(subtitleVisibility);
        TextViewBindingAdapter.setText(this.priceTextView, priceText);
        this.priceTextView.setTextColor(priceColor);
        this.priceTextView.setVisibility(priceVisibility);
        // The thumbnail takes both its visibility and its image URL from the price part of the
        // coupon.
        this.thumbImageView.setVisibility(priceIconVisibility);
        ViewBindings.loadImage(this.thumbImageView, priceIconUrl, null, 0f, false, false);
    }
  }

  @Override
  public final void onItemClicked(int fieldName, View view) {
    // Each case does nothing if the router, the coupon or the tapped part is null; the link is
    // passed to the router as is.
    switch(fieldName) {
        // Id 1 belongs to the title view's listener and routes the title's link.
        case 1: {
            Router routerRef = this.mRouter;
            CouponItem couponRef = this.mCoupon;
            if (routerRef != null) {
              if (couponRef != null) {
                Clickable titleRef = couponRef.getTitle();
                if (titleRef != null) {
                  java.lang.String titleLink = titleRef.getLink();
                  routerRef.route(titleLink);
                }
              }
            }
            return;
        }
        // Id 2 belongs to the action button's listener and routes the call-to-action link.
        case 2: {
            Router routerRef = this.mRouter;
            CouponItem couponRef = this.mCoupon;
            if (routerRef != null) {
              if (couponRef != null) {
                Clickable couponCtaRef = couponRef.getCta();
                if (couponCtaRef != null) {
                  java.lang.String couponCtaLink = couponCtaRef.getLink();
                  routerRef.route(couponCtaLink);
                }
              }
            }
            return;
        }
    }
  }
}
