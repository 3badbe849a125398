/*
 * Abstract data-binding holder for a horizontal banner item: it keeps the root constraint layout
 * and three text views, and exposes a content item and a router as variables whose setters
 * concrete subclasses implement. The static bind methods attach it to an already inflated view
 * through the data binding library.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listing.ContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class ProductsBannerHorizontalItemBinding
  extends ViewDataBinding
{
  protected Router router;
  /**
   * Both fields are returned by the getters but never written in this class, so they stay null
   * unless a subclass assigns them.
   */
  protected ContentItem contentItem;
  public final ConstraintLayout rootLayout;
  public final TextView tvPrimary;
  public final TextView tvSecondary;
  public final TextView tvTertiary;
  
  protected ProductsBannerHorizontalItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView tvPrimary, TextView tvSecondary, TextView tvTertiary)
  {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.tvTertiary = tvTertiary;
  }
  
  public static ProductsBannerHorizontalItemBinding bind(View view)
  {
    DataBindingUtil.getDefaultComponent();
    // Passes a null binding component.
    return bindWithComponent(view, null);
  }
  
  public static ProductsBannerHorizontalItemBinding bindWithComponent(View view, Object component)
  {
    // The layout id tells the library which binding to build, and the cast assumes that binding is
    // a subclass of this type.
    return (ProductsBannerHorizontalItemBinding)ViewDataBinding.bind(component, view, R.layout.products_banner_horizontal_v2_item);
  }
  
  public abstract void setItem(ContentItem contentItem);

  public ContentItem getItem() {
      return contentItem;
  }
  
  public abstract void setRouter(Router router);

  public Router getRouter() {
      return router;
  }
}
