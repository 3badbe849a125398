/*
 * Abstract binding for the three_col_products_with_banner layout, exposing a root
 * ConstraintLayout, header and footer spacer Views, a banner ImageView, a RecyclerView and a title
 * TextView. A LayoutContent and a Router are supplied through abstract setters, and each getter
 * returns the matching protected field. The bind overloads attach to an already inflated view by
 * layout id and cast the result to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.router.Router;

public abstract class ThreeColProductsWithBannerBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final View headerSpacer;

  public final View footerSpacer;

  public final ImageView image;

  public final RecyclerView recyclerView;

  public final TextView title;

  protected LayoutContent layoutContent;

  protected Router router;

  /**
   * The header and footer spacers are both plain Views next to each other, so only their position
   * keeps them apart.
   */
  protected ThreeColProductsWithBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, View headerSpacer, View footerSpacer,
      ImageView image, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.headerSpacer = headerSpacer;
    this.footerSpacer = footerSpacer;
    this.image = image;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  public abstract void setLayoutContent(LayoutContent layoutContent);

  public LayoutContent getLayoutContent() {
      return layoutContent;
  }

  public abstract void setRouter(Router router);

  public Router getRouter() {
      return router;
  }

  /**
   * Passes DataBindingUtil's default component as the binding component, so a component set
   * through DataBindingUtil.setDefaultComponent takes part in binding; when none was set, the
   * value is null.
   */
  public static ThreeColProductsWithBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The second argument is the binding component, not a root view.
   */
  public static ThreeColProductsWithBannerBinding bind(View view, Object root) {
    return (ThreeColProductsWithBannerBinding) ViewDataBinding.bind(root, view,
        R.layout.three_col_products_with_banner);
  }
}
