/*
 * Carries a selected flag and a category tab for a tab view; it exposes no child views, so the
 * binding only stores these two values, set through abstract setters and read back by the getters.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.categories.model.CategoryPageHeaderModel;

public abstract class TabViewBinding extends ViewDataBinding {
  /**
   * A Boolean rather than a boolean, so it stays null until a subclass writes it.
   */
  protected Boolean mSelected;

  protected CategoryPageHeaderModel.Tab mCategory;

  protected TabViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSelected(Boolean selected);

  public Boolean getSelected() {
      return mSelected;
  }

  public abstract void setCategory(CategoryPageHeaderModel.Tab category);

  public CategoryPageHeaderModel.Tab getCategory() {
      return mCategory;
  }

  /**
   * Passes a null binding component.
   */
  public static TabViewBinding bind(View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, null);
  }

  public static TabViewBinding bind(View root, Object component) {
    return (TabViewBinding) ViewDataBinding.bind(component, root, R.layout.tab_view);
  }
}
