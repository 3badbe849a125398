/*
 * Abstract binding that exposes the layout's RecyclerView as the public final list field, which
 * the constructor sets once from the view its subclass passes in.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class UserAccountViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  protected UserAccountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }
}
