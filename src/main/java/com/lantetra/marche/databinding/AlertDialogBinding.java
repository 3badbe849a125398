/*
 * Abstract binding for the alert dialog layout. It holds the two buttons and the item list, fixed
 * once in the constructor, and the page data variable. The static bind methods attach a binding to
 * a root view already inflated from the alert_dialog layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.shared.views.alert.model.AlertPageData;

public abstract class AlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final RecyclerView itemsRecycler;

  /**
   * Read back by getPageData. The base constructor never sets it, so it stays null until a
   * subclass assigns it.
   */
  protected AlertPageData mPageData;

  protected AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, RecyclerView itemsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.itemsRecycler = itemsRecycler;
  }

  public abstract void setPageData(@Nullable AlertPageData pageData);

  public AlertPageData getPageData() {
    return mPageData;
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull android.view.View root) {
    // Passes the default component set through DataBindingUtil, which is null if none was ever
    // set.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull android.view.View root,
      @Nullable Object bindingComponent) {
    // The cast fails if root's binding is not this type.
    return (AlertDialogBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.alert_dialog);
  }
}
