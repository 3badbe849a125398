/*
 * Typed data-binding holder for the category_tab_section_tab layout that carries a
 * LayoutContentItem and a Router as bound variables but exposes no child views. The setters are
 * abstract, so a concrete subclass must store each value and refresh the layout. The getters only
 * read the protected fields. Instances come from the static bind methods, which look the layout up
 * by its resource id.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContentItem;
import com.lantetra.marche.core.router.Router;

public abstract class CategoryTabSectionTabBinding extends ViewDataBinding {
  protected LayoutContentItem layoutContentItem;

  protected Router router;

  protected CategoryTabSectionTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLayoutContentItem(@Nullable LayoutContentItem layoutContentItem);

  public LayoutContentItem getLayoutContentItem() {
      return layoutContentItem;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  @NonNull
  public static CategoryTabSectionTabBinding bind(@NonNull View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, /* component */ null);
  }

  public static CategoryTabSectionTabBinding bind(@NonNull View root,
      @Nullable Object component) {
    // ViewDataBinding.bind builds the binding registered for this layout id against the already
    // inflated root, and the cast fails if that binding is of another type.
    return (CategoryTabSectionTabBinding) ViewDataBinding.bind(component, root, R.layout.category_tab_section_tab);
  }
}
