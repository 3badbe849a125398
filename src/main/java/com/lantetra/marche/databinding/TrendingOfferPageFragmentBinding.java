/*
 * Holds the views of the trending offer page fragment layout: a MaterialButton, a MaterialCardView
 * and a RecyclerView. It also keeps protected Router and Clickable fields for bound values. The
 * static bind methods return an instance for a view inflated from trending_offer_page_fragment.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class TrendingOfferPageFragmentBinding extends ViewDataBinding {
  public final MaterialButton button;

  public final MaterialCardView card;

  public final RecyclerView recyclerView;

  protected Router mRouter;

  protected Clickable mClickable;

  protected TrendingOfferPageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton button, MaterialCardView card,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.card = card;
    this.recyclerView = recyclerView;
  }

  public static TrendingOfferPageFragmentBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static TrendingOfferPageFragmentBinding bind(View view,
      Object component) {
    // The ViewDataBinding result for the trending_offer_page_fragment layout id is cast to this
    // type, so the cast assumes the view was inflated from that layout.
    return (TrendingOfferPageFragmentBinding)bind(component, view, R.layout.trending_offer_page_fragment);
  }
}
