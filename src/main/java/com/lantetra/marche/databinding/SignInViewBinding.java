/*
 * Binding holder for signin_view that exposes a nested AppBarBinding header, a MaterialButton, a
 * container, a TextInputEditText with its TextInputLayout, and title and subtitle text views. It
 * carries two bound variables, an AuthPageModel named credentials and a Router, each set through
 * an abstract setter that a concrete subclass implements. The static bind methods wrap a root that
 * has already been inflated.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.authentication.model.AuthPageModel;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignInViewBinding extends ViewDataBinding {
  public final AppBarBinding header;

  public final MaterialButton button;

  public final ConstraintLayout container;

  public final TextInputEditText input;

  public final TextInputLayout inputLayout;

  public final TextView title;

  public final TextView subtitle;

  /**
   * This field is protected and has no public getter, so only this class and its subclasses can
   * read the credentials model once it is set.
   */
  protected AuthPageModel credentials;

  protected Router router;

  /**
   * input and inputLayout are separate arguments, so callers pass both the edit text and the
   * layout that wraps it.
   */
  protected SignInViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarBinding header, MaterialButton button, ConstraintLayout container,
      TextInputEditText input, TextInputLayout inputLayout, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.button = button;
    this.container = container;
    this.input = input;
    this.inputLayout = inputLayout;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setCredentials(@Nullable AuthPageModel credentials);

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  @NonNull
  public static SignInViewBinding bind(@NonNull View root) {
    DataBindingUtil.getDefaultComponent();
    return bind(root, /* component */ null);
  }

  public static SignInViewBinding bind(@NonNull View root,
      @Nullable Object component) {
    return (SignInViewBinding) ViewDataBinding.bind(component, root, R.layout.signin_view);
  }
}
