/*
 * Abstract binding for the cgp_title_description_with_button layout, holding its root
 * ConstraintLayout and title TextView as final fields set once in the constructor. A LayoutContent
 * reaches the binding through the abstract setLayoutContent, and getLayoutContent returns whatever
 * sits in the protected field. The static bind overloads attach to an already inflated view by its
 * layout id and cast the result to this type.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public abstract class CgpTitleDescriptionWithButtonBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final TextView title;

  protected LayoutContent layoutContent;

  protected CgpTitleDescriptionWithButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.title = title;
  }

  public abstract void setLayoutContent(LayoutContent layoutContent);

  public LayoutContent getLayoutContent() {
      return layoutContent;
  }

  public static CgpTitleDescriptionWithButtonBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Hands the work to the two-argument form with a null binding component.
    return bind(view, null);
  }

  /**
   * Despite its name, the second argument is passed to ViewDataBinding.bind as the binding
   * component, not as a view.
   */
  public static CgpTitleDescriptionWithButtonBinding bind(View view, Object root) {
    return (CgpTitleDescriptionWithButtonBinding) ViewDataBinding.bind(root, view,
        R.layout.cgp_title_description_with_button);
  }
}
