/*
 * Binds the order_details_view layout's cancel button, call-to-action card and list to a Clickable
 * and a Router. Its accessors carry an Included prefix, while the backing fields are mClickable
 * and mRouter. Both setters are abstract, so a concrete subclass applies the values, and the
 * getters return null until it assigns them.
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

public abstract class OrderDetailsViewBinding extends ViewDataBinding {
  public final MaterialButton cancelButton;

  public final MaterialCardView ctaContainer;

  public final RecyclerView recyclerView;

  protected Clickable mClickable;

  protected Router mRouter;

  /**
   * The constructor's button argument becomes cancelButton and cardContainer becomes ctaContainer,
   * so the names differ between the parameters and the public fields.
   */
  protected OrderDetailsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, MaterialCardView cardContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = button;
    this.ctaContainer = cardContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setIncludedClickable(Clickable clickable);

  public Clickable getIncludedClickable() {
      return mClickable;
  }

  public abstract void setIncludedRouter(Router router);

  public Router getIncludedRouter() {
      return mRouter;
  }

  public static OrderDetailsViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OrderDetailsViewBinding bind(View view, Object component) {
    return (OrderDetailsViewBinding)ViewDataBinding.bind(component, view, R.layout.order_details_view);
  }
}
