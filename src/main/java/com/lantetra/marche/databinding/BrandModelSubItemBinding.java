/*
 * Abstract data-binding class for the brand_model_sub_item layout. It holds that layout's title
 * and subtitle text views and two bindable variables, an RFItem and a Router. Concrete subclasses
 * implement the setters, and the getters return whatever the setters last stored. The static bind
 * overloads attach the binding to a view that has already been inflated.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.brandmodel.RFItem;
import com.lantetra.marche.core.router.Router;

public abstract class BrandModelSubItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Stays null until a subclass setter stores a value, so getItem can return null.
     */
    protected RFItem item;

    protected Router router;

  /**
   * The arguments arrive as title then subtitle, and callers must pass them in that order. The
   * root view and localFieldCount go straight to ViewDataBinding.
   */
  protected BrandModelSubItemBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , TextView titleView, TextView subtitleView) {
    super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
  }

    public abstract void setItem(@Nullable RFItem item);

    public RFItem getItem() {
        return item;
    }

    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }

    @NonNull
    public static BrandModelSubItemBinding bind(@NonNull View view) {
    // Uses the component from DataBindingUtil's default, so callers who do not need a custom
    // binding component can omit it.
    return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BrandModelSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding registered for R.layout.brand_model_sub_item. The
    // cast holds only if the view was inflated from that layout.
    return (BrandModelSubItemBinding)ViewDataBinding.bind(component, view, R.layout.brand_model_sub_item);
    }
}
