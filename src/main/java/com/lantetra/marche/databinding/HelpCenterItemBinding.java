/*
 * Abstract data-binding base for a help-center row. The title MaterialTextView is fixed at
 * construction, and the two bindable fields can only be filled through the abstract setters that a
 * subclass implements.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.network.models.helpcenter.HelpCenterItem;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a title view plus a bindable help-center item and router. It declares no bind helpers, so
 * subclasses supply them.
 */
public abstract class HelpCenterItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView title;

  /**
   * These m-prefixed fields have no public getter in this class, so outside code cannot read back
   * what was set.
   */
  @Bindable
  protected HelpCenterItem mHelpCenterItem;

  @Bindable
  protected Router mRouter;

  protected HelpCenterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  public abstract void setHelpCenterItem(@Nullable HelpCenterItem helpCenterItem);

  public abstract void setRouter(@Nullable Router router);
}
