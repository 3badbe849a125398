/*
 * Holds typed references to the review banner's close and action buttons, container, tab strip and
 * view pager, so callers reach them without id lookups. The static bind methods attach an instance
 * to a view inflated from the review banner layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lantetra.R;
import com.lantetra.marche.categories.view.SafeTabLayout;

public abstract class CgpReviewBannerBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final ConstraintLayout container;

  public final ImageButton actionButton;

  public final SafeTabLayout tabLayout;

  public final ViewPager2 viewPager;

  protected CgpReviewBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, ConstraintLayout container, ImageButton actionButton,
      SafeTabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.actionButton = actionButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Behaves like the two-argument form with a null binding component.
   */
  public static CgpReviewBannerBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  /**
   * Looks up the binding for the review banner layout and casts it, so root is expected to come
   * from that layout.
   */
  public static CgpReviewBannerBinding bind(View root, Object component) {
    return (CgpReviewBannerBinding) ViewDataBinding.bind(component, root, R.layout.cgp_review_banner);
  }
}
