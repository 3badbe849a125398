/*
 * Abstract data-binding class for the membership_page_item layout. It holds public references to
 * the root, four constraint Groups, two image buttons, three images, five RecyclerViews and seven
 * text views, plus a bindable MemberShipDataModel and a Router. A subclass implements setData and
 * setRouter, the getters return the protected fields, and the static bind overloads attach an
 * inflated view of this layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.membership.MemberShipDataModel;
import com.lantetra.marche.core.router.Router;

public abstract class MembershipPageItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Group is a ConstraintLayout helper that applies visibility to its referenced views together;
   * it has no content of its own.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final Group group3;

  @NonNull
  public final Group group4;

  @NonNull
  public final ImageButton button1;

  @NonNull
  public final ImageButton button2;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView list1;

  @NonNull
  public final RecyclerView list2;

  @NonNull
  public final RecyclerView list3;

  @NonNull
  public final RecyclerView list4;

  @NonNull
  public final RecyclerView list5;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Marked Bindable so the library can report changes to them; getData and getRouter return them
   * exactly as stored.
   */
  @Bindable
  protected MemberShipDataModel data;

  @Bindable
  protected Router router;

  /**
   * Arguments are assigned by position: imageButton and imageButton2 become button1 and button2,
   * and listView becomes list5. Callers must pass views in this declared order, because swapping
   * two views of the same type still compiles but wires the wrong view to the field.
   */
  protected MembershipPageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, Group group1, Group group2, Group group3, Group group4,
      ImageButton imageButton, ImageButton imageButton2, ImageView imageView, ImageView imageView2,
      ImageView imageView3, RecyclerView list1, RecyclerView list2, RecyclerView list3,
      RecyclerView list4, RecyclerView listView, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView7, TextView textView8,
      TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.button1 = imageButton;
    this.button2 = imageButton2;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.list1 = list1;
    this.list2 = list2;
    this.list3 = list3;
    this.list4 = list4;
    this.list5 = listView;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public abstract void setData(@Nullable MemberShipDataModel data);

  public MemberShipDataModel getData() {
      return data;
  }

  public abstract void setRouter(@Nullable Router router);

  public Router getRouter() {
      return router;
  }

  /**
   * Passes a null binding component to the two-argument overload.
   */
  public static MembershipPageItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Casts the library's result for membership_page_item, so the view passed must be the root of
   * that layout.
   */
  public static MembershipPageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MembershipPageItemBinding) ViewDataBinding.bind(component, view, R.layout.membership_page_item);
  }
}
