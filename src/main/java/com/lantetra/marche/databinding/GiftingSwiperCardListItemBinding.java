/*
 * Abstract data-binding holder for the gifting swiper card list item, keeping its container,
 * recycler and title views plus a Text model. A subclass implements setText to apply the model to
 * the views, and the static bind methods ask the framework for the binding of this layout and cast
 * it.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public abstract class GiftingSwiperCardListItemBinding extends ViewDataBinding {
  public final ConstraintLayout productContainer;

  public final RecyclerView recycler;

  public final TextView title;

  protected Text mText;

  protected GiftingSwiperCardListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, RecyclerView recycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    // The constructor's root argument is stored as productContainer, so the container is reached
    // under that name.
    this.productContainer = root;
    this.recycler = recycler;
    this.title = title;
  }

  public abstract void setText(Text text);

  public Text getText() {
      return mText;
  }

  public static GiftingSwiperCardListItemBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  public static GiftingSwiperCardListItemBinding bind(View root, Object component) {
    // The cast throws ClassCastException if the framework returns a binding of another type for
    // this layout id.
    return (GiftingSwiperCardListItemBinding) ViewDataBinding.bind(component, root, R.layout.gifting_swiper_card_list_item);
  }
}
