/*
 * Abstract binding for the bag page header layout, exposing final references to its header,
 * content and footer containers, three icons, an item list, title texts and two nested bindings,
 * and carrying a BagPageHeader and a Router as variables. Instances come from bind, which attaches
 * an existing view to the bag_page_header_item layout. Subclasses implement setBag and setRouter.
 * The getters read the protected fields directly, so they return null until a value is stored.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.bag.model.BagPageHeader;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

public abstract class BagPageHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppBarBinding toolbar;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Holds the constructor's infoSection argument; the field name differs from the parameter.
     */
    @NonNull
    public final OneColMediumStripeBannerItemBinding iBanner;

    @NonNull
    public final ImageView iconPrimary;

    @NonNull
    public final ImageView iconSecondary;

    @NonNull
    public final ImageView iconTertiary;

    @NonNull
    public final RecyclerView itemsList;

    /**
     * Holds the constructor's actionSection argument under a different name.
     */
    @NonNull
    public final HpTimerItemBinding timerStrip;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final MaterialTextView headerTitle;

    /**
     * Three text views declared together, each assigned from the same-named constructor argument.
     */
    @NonNull
    public final TextView subtitle, label, footnote;

    @Nullable
    protected BagPageHeader bag;

    @Nullable
    protected Router router;

    protected BagPageHeaderBinding(Object component, @NonNull View root, int localFieldCount, AppBarBinding toolbar, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout, @NonNull OneColMediumStripeBannerItemBinding infoSection, @NonNull ImageView iconPrimary, @NonNull ImageView iconSecondary, @NonNull ImageView iconTertiary, @NonNull RecyclerView itemsList, @NonNull HpTimerItemBinding actionSection, @NonNull ConstraintLayout mainLayout, @NonNull MaterialTextView headerTitle, @NonNull TextView subtitle, @NonNull TextView label, @NonNull TextView footnote) {
        // Each view reference is assigned exactly once here, so none can be swapped later.
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.iBanner = infoSection;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconTertiary = iconTertiary;
        this.itemsList = itemsList;
        this.timerStrip = actionSection;
        this.mainLayout = mainLayout;
        this.headerTitle = headerTitle;
        this.subtitle = subtitle;
        this.label = label;
        this.footnote = footnote;
    }

    @NonNull
    public static BagPageHeaderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static BagPageHeaderBinding bind(@NonNull View view, Object component) {
        // Binds against the bag_page_header_item layout id; the cast fails with ClassCastException
        // if the view's binding is of another class.
        return (BagPageHeaderBinding) ViewDataBinding.bind(component, view, R.layout.bag_page_header_item);
    }

    /**
     * The implementation decides how the new bag reaches the views; getBag only reads the stored
     * field.
     */
    public abstract void setBag(@Nullable BagPageHeader bag);

    public BagPageHeader getBag() {
        // Null until a bag has been stored.
        return bag;
    }

    /**
     * Like setBag, left to the implementing class.
     */
    public abstract void setRouter(@Nullable Router router);

    public Router getRouter() {
        return router;
    }
}
