/*
 * Binds a pay-later popup model and a Router to a popup layout. The layout holds a description
 * image, an icon, a close icon, a title, and a call-to-action row with its own icon, text and
 * background colour. setPopup and setRouter each set their own dirty bit and request a rebind.
 * executeBindings reads the popup's nested fields with a null check at each level and writes them
 * to the views when the popup bit or the full-rebind bit is set. The router is used only when a
 * click arrives: two ClickCallbackListener instances forward taps on the close icon and the CTA
 * row to onItemClicked, which routes to the matching link.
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.PayLaterPopup;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;

public class PayLaterPopupBindingImpl extends PayLaterPopupBinding implements ClickCallbackListener.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // rv_feed gets slot 8 so the superclass can hold the RecyclerView; no expression in this
    // binding writes to it.
    sViewsWithIds.put(R.id.rv_feed, 8);
  }

  /**
   * The CTA row from slot 5; it receives the CTA background colour and the second click listener.
   */
  private final ConstraintLayout rootLayout3;
  private final View.OnClickListener mClickListener2;
  private final View.OnClickListener mClickListener1;

  // 0x1: router changed, 0x2: popup changed, 0x4: full rebind
  private long mDirtyFlags = -1L;

  public PayLaterPopupBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PayLaterPopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[7]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[8]
        , (TextView) bindings[3]
        );
    this.leftIcon.setTag(null);
    this.titleView.setTag(null);
    this.rootLayout.setTag(null);
    this.bottomIcon.setTag(null);
    this.imageView.setTag(null);
    this.rightIcon.setTag(null);
    this.rootLayout3 = (ConstraintLayout) bindings[5];
    this.rootLayout3.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // The number given here reaches onItemClicked as position, so 1 is the close icon and 2 is the
    // CTA row.
    mClickListener2 = new ClickCallbackListener(this, 2);
    mClickListener1 = new ClickCallbackListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone covers both the popup views and the attaching of click listeners.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setPopup(PayLaterPopup Popup) {
    this.mPopup = Popup;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(34);
    super.requestRebind();
  }

  @Override
  public void setRouter(Router router) {
    this.mRouter = router;
    synchronized(this) {
        // Bit 0x1 lies outside both masks in executeBindings, so a new router changes no view; it
        // takes effect only because onItemClicked reads mRouter at click time.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    PayLaterPopup popup = mPopup;
    PrimaryButton popupCta = null;
    Background popupCtaBackground = null;
    int popupCtaBackgroundParseColor = 0;
    Iconable popupCloseIcon = null;
    java.lang.String popupCloseIconIcon = null;
    java.lang.String popupIcon = null;
    java.lang.String popupCtaIcon = null;
    Text popupCtaTitle = null;
    int popupCtaTitleColorValue = 0;
    java.lang.String popupCtaTitleText = null;
    Text popupTitle = null;
    java.lang.String popupTitleText = null;
    int popupTitleTextColorValue = 0;
    java.lang.String popupDescriptionImage = null;

    // Each nested read has a null check, so a missing popup, title, cta, close icon or background
    // leaves strings null and colours 0. For example, a popup without a cta gives null CTA text,
    // text colour 0, and a row background built from colour 0.
    if ((dirtyFlags & 0x6L) != 0) {
        if (popup != null) {
            // read popup.title, popup.cta, popup.closeIcon, popup.descriptionImage, popup.icon
            popupTitle = popup.getTitle();
            popupCta = popup.getCta();
            popupCloseIcon = popup.getCloseIcon();
            popupDescriptionImage = popup.getDescriptionImage();
            popupIcon = popup.getIcon();
        }

        if (popupTitle != null) {
            popupTitleTextColorValue = popupTitle.getColorValue();
            popupTitleText = popupTitle.getText();
        }

        if (popupCta != null) {
            popupCtaBackground = popupCta.getBackground();
            popupCtaTitle = popupCta.getTitle();
            popupCtaIcon = popupCta.getIcon();
        }

        if (popupCloseIcon != null) {
            popupCloseIconIcon = popupCloseIcon.getIcon();
        }

        if (popupCtaBackground != null) {
            popupCtaBackgroundParseColor = popupCtaBackground.parseColor();
        }

        if (popupCtaTitle != null) {
            popupCtaTitleText = popupCtaTitle.getText();
            popupCtaTitleColorValue = popupCtaTitle.getColorValue();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ViewBindings.loadImage(this.leftIcon, popupCtaIcon, null, 0.0f, false, false);
        // titleView shows the CTA's title; footerText further down shows the popup's own title.
        TextViewBindingAdapter.setText(this.titleView, popupCtaTitleText);
        this.titleView.setTextColor(popupCtaTitleColorValue);
        ViewBindings.loadImage(this.bottomIcon, popupCloseIconIcon, null, 0.0f, false, false);
        ViewBindings.loadImage(this.imageView, popupDescriptionImage, null, 0.0f, false, false);
        ViewBindings.loadImage(this.rightIcon, popupIcon, null, 0.0f, false, false);
        // The colour int from parseColor becomes a ColorDrawable for the CTA row; with no
        // background it stays 0, which as an ARGB value is transparent.
        ViewBindingAdapter.setBackground(this.rootLayout3, Converters.convertColorToDrawable(popupCtaBackgroundParseColor));
        TextViewBindingAdapter.setText(this.footerText, popupTitleText);
        this.footerText.setTextColor(popupTitleTextColorValue);
    }
    // Listeners are attached only on a full rebind, which the constructor triggers. They need no
    // reattaching when the popup or router changes, because both are read when the click happens.
    if ((dirtyFlags & 0x4L) != 0) {
        // set listeners
        this.bottomIcon.setOnClickListener(this.mClickListener1);
        this.rootLayout3.setOnClickListener(this.mClickListener2);
    }
  }

  @Override
  public final void onItemClicked(int position, View view) {
    switch(position) {
      case 1: {
        // close icon
        Router router = mRouter;
        PayLaterPopup popup = mPopup;
        if (router != null && popup != null) {
          Iconable popupCloseIcon = popup.getCloseIcon();
          if (popupCloseIcon != null) {
            router.route(popupCloseIcon.getLink());
          }
        }
        break;
      }
      case 2: {
        // call to action
        Router router = mRouter;
        PayLaterPopup popup = mPopup;
        if (router != null && popup != null) {
          PrimaryButton popupCta = popup.getCta();
          if (popupCta != null) {
            router.route(popupCta.getLink());
          }
        }
        break;
      }
    }
  }
}
