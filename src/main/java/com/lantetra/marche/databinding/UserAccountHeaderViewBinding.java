/*
 * Binds an account header with these views: a root and a header layout, two ConstraintLayout
 * Groups (groupLoggedIn and groupGuest), an avatar, seven MaterialTextViews for name, email,
 * phone, member, points, address and tier, and a divider. A UserAccountContent and a Router arrive
 * through abstract setters that a subclass implements, and neither has a getter here. Static bind
 * methods attach an instance to a view using the user_account_header_view layout id and pass the
 * default binding component along.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.useraccount.UserAccountContent;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

public abstract class UserAccountHeaderViewBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout headerLayout;

  /**
   * As ConstraintLayout Groups, each of these toggles the visibility of all the views it
   * references with one call.
   */
  public final Group groupLoggedIn;

  public final Group groupGuest;

  public final ImageView avatarImage;

  public final MaterialTextView nameText;

  public final MaterialTextView emailText;

  public final MaterialTextView phoneText;

  public final MaterialTextView memberText;

  public final MaterialTextView pointsText;

  public final MaterialTextView addressText;

  public final MaterialTextView tierText;

  public final View divider;

  @Bindable
  protected UserAccountContent userAccount;

  @Bindable
  protected Router router;

  /**
   * Takes thirteen views after the base arguments and assigns each to the final field of the same
   * name.
   */
  protected UserAccountHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout headerLayout, Group groupLoggedIn,
      Group groupGuest, ImageView avatarImage, MaterialTextView nameText,
      MaterialTextView emailText, MaterialTextView phoneText, MaterialTextView memberText,
      MaterialTextView pointsText, MaterialTextView addressText, MaterialTextView tierText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.groupLoggedIn = groupLoggedIn;
    this.groupGuest = groupGuest;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.memberText = memberText;
    this.pointsText = pointsText;
    this.addressText = addressText;
    this.tierText = tierText;
    this.divider = divider;
  }

  /**
   * The account may be null.
   */
  public abstract void setUserAccount(@Nullable UserAccountContent userAccount);

  /**
   * The router has no getter in this class, so it can only be written here.
   */
  public abstract void setRouter(@Nullable Router router);

  @NonNull
  public static UserAccountHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserAccountHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding for user_account_header_view is not of this type.
    return (UserAccountHeaderViewBinding)bind(component, view, R.layout.user_account_header_view);
  }
}
