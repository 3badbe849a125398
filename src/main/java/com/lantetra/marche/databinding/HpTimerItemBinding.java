/*
 * Binds a countdown strip with these views: two ConstraintLayout groups, a root, an icon, separate
 * label and value texts for days, hours, minutes and seconds, title, subtitle, call-to-action and
 * price texts, and a divider. Data arrives as a TimerStrip and a Router through abstract setters
 * that a subclass implements, and both can be read back through getters. The static bind methods
 * attach an instance to a view via the hp_timer_item layout id. Nothing here computes the
 * countdown; the class only holds the views and values.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.listing.TimerStrip;
import com.lantetra.marche.core.router.Router;

public abstract class HpTimerItemBinding extends ViewDataBinding {
  /**
   * groupTimer and groupExpired are ConstraintLayout Groups, so one visibility change on either
   * applies to every view it references.
   */
  public final Group groupTimer;

  public final Group groupExpired;

  public final ConstraintLayout timerRoot;

  public final ImageView timerIcon;

  /**
   * Labels and values are separate fields for each unit: daysLabel pairs with daysValue, and so on
   * through secondsLabel and secondsValue.
   */
  public final TextView daysLabel;

  public final TextView hoursLabel;

  public final TextView minutesLabel;

  public final TextView secondsLabel;

  public final TextView daysValue;

  public final TextView hoursValue;

  public final TextView minutesValue;

  public final TextView secondsValue;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView ctaText;

  public final TextView priceText;

  public final View divider;

  @Bindable
  protected TimerStrip timerStrip;

  @Bindable
  protected Router router;

  /**
   * Takes seventeen views in a fixed order after the three base arguments; each parameter is
   * assigned to the field of the same name.
   */
  protected HpTimerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupTimer, Group groupExpired, ConstraintLayout timerRoot, ImageView timerIcon,
      TextView daysLabel, TextView hoursLabel, TextView minutesLabel, TextView secondsLabel,
      TextView daysValue, TextView hoursValue, TextView minutesValue, TextView secondsValue,
      TextView titleText, TextView subtitleText, TextView ctaText, TextView priceText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTimer = groupTimer;
    this.groupExpired = groupExpired;
    this.timerRoot = timerRoot;
    this.timerIcon = timerIcon;
    this.daysLabel = daysLabel;
    this.hoursLabel = hoursLabel;
    this.minutesLabel = minutesLabel;
    this.secondsLabel = secondsLabel;
    this.daysValue = daysValue;
    this.hoursValue = hoursValue;
    this.minutesValue = minutesValue;
    this.secondsValue = secondsValue;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ctaText = ctaText;
    this.priceText = priceText;
    this.divider = divider;
  }

  public abstract void setTimerStrip(@Nullable TimerStrip timerStrip);

  /**
   * Returns the TimerStrip held in the field, or null before any assignment.
   */
  public TimerStrip getTimerStrip() {
      return timerStrip;
  }

  public abstract void setRouter(@Nullable Router router);

  /**
   * Returns the stored router, or null while the field is unassigned.
   */
  public Router getRouter() {
      return router;
  }

  @NonNull
  public static HpTimerItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static HpTimerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to HpTimerItemBinding fails with ClassCastException if the binding for
    // hp_timer_item is of another type.
    return (HpTimerItemBinding)bind(component, view, R.layout.hp_timer_item);
  }
}
