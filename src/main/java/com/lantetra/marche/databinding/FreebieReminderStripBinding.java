/*
 * Abstract data-binding class for the freebie_reminder_strip layout. It exposes that layout's
 * views as final public fields and holds one bindable string, the title. A subclass looks up the
 * views and passes them, with the binding component, root and local field count, to this
 * constructor, which hands the last three to ViewDataBinding. Callers get an instance through
 * bind, which binds an existing view against R.layout.freebie_reminder_strip and casts the result.
 * setTitle is left to the subclass, and getTitle returns mTitle, which this class never writes.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lantetra.R;
import com.lantetra.marche.categories.view.SafeTabLayout;

public abstract class FreebieReminderStripBinding extends ViewDataBinding{
  // views
    @NonNull
    public final ConstraintLayout action;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout strip;
    @NonNull
    public final SafeTabLayout tabLayout;
    @NonNull
    public final TextView tvCurrent;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView titleSubtitleLabel;
    @NonNull
    public final ViewPager2 pager;
  // variables
    @Nullable
    protected String mTitle;

    protected FreebieReminderStripBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ConstraintLayout action, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout strip, @NonNull SafeTabLayout tabLayout, @NonNull TextView title, @NonNull TextView titleLabel, @NonNull TextView titleSubtitleLabel, @NonNull ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.action = action;
        this.contentLayout = contentLayout;
        this.strip = strip;
        this.tabLayout = tabLayout;
        // The constructor's title argument is stored in tvCurrent, not titleLabel, so a subclass
        // must pass the views in this parameter order for each field to get the right view.
        this.tvCurrent = title;
        this.titleLabel = titleLabel;
        this.titleSubtitleLabel = titleSubtitleLabel;
        this.pager = viewPager;
    }

    public abstract void setTitle(@Nullable String title);

    public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static FreebieReminderStripBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    public static FreebieReminderStripBinding bind(@NonNull View view, @Nullable Object component) {
        return (FreebieReminderStripBinding) ViewDataBinding.bind(component, view, R.layout.freebie_reminder_strip);
    }
}
