/*
 * Colors and fills a timer strip card from a TimerStrip model. The banner supplies the icon image
 * and the divider color. The title supplies one text color that every label, value and text view
 * shares; only the price view also receives the title's text and its visibility. setTimerStrip
 * sets dirty bit 0x2 and invalidateAll sets 0x4. executeBindings copies and clears the bits and
 * rebinds everything when either bit is set. The router is only stored, and no click listener is
 * attached.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.listing.TimerStrip;
import com.lantetra.marche.core.router.Router;

public class HpTimerItemBindingImpl extends HpTimerItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Holds 0 until the constructor sets all bits, and then invalidateAll replaces it with 0x4.
     */
    private long dirtyFlag;

    public HpTimerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sized 17 for slots 0 to 16; the two highest slots come from the id table in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private HpTimerItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (Group) bindings[15]
                , (Group) bindings[16]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (TextView) bindings[14]
                , (TextView) bindings[3]
                , (View) bindings[1]);
        this.dirtyFlag = -1L;
        // Drops the tags that let mapBindings find each tagged view; the two Group views in slots
        // 15 and 16 are found by id, and their tags are not cleared here.
        this.timerRoot.setTag(null);
        this.timerIcon.setTag(null);
        this.daysLabel.setTag(null);
        this.hoursLabel.setTag(null);
        this.minutesLabel.setTag(null);
        this.secondsLabel.setTag(null);
        this.daysValue.setTag(null);
        this.hoursValue.setTag(null);
        this.minutesValue.setTag(null);
        this.secondsValue.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.ctaText.setTag(null);
        this.priceText.setTag(null);
        this.divider.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    static {
        INCLUDES = null;
        // Maps the views with ids c_days and c_seconds to slots 15 and 16, which the constructor
        // casts to Group.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.c_days, 15);
        VIEWS_WITH_IDS.put(R.id.c_seconds, 16);
    }

    /**
     * Bit 0x2 falls inside the 0x6 mask, so the next pass rebinds every view from the new model.
     */
    @Override
    public void setTimerStrip(@Nullable TimerStrip Model) {
        this.timerStrip = Model;
        synchronized (this) {
            dirtyFlag |= 0x2;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Stores the router only, with no dirty bit and no rebind request; executeBindings never reads
     * it.
     */
    @Override
    public void setRouter(@Nullable Router Router) {
        this.router = Router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag;
        // Copy and clear under the setter's lock, so a model set while this pass runs is bound on
        // the next pass.
        synchronized (this) {
            dirtyFlag = this.dirtyFlag;
            this.dirtyFlag = 0L;
        }
        TimerStrip timerStrip = this.timerStrip;
        int textColor = 0;
        String value = null;
        // Non-zero for a model change (0x2) or a full refresh (0x4). Both branches below assign
        // visibility, color and bannerImage, because Java requires these locals to be definitely
        // assigned before they are read.
        long timerStripFlags = dirtyFlag & 0x6;
        int visibility;
        int color;
        String bannerImage;
        if (timerStripFlags != 0) {
            BannerWithTitle banner;
            Text text;
            // With no model, visibility 0 keeps the price view shown. With no banner, color 0
            // gives the divider a transparent background. With no title, text color 0 draws every
            // text transparent and the price text is cleared.
            if (timerStrip != null) {
                visibility = timerStrip.getTitleVisibility();
                banner = timerStrip.getBanner();
                text = timerStrip.getTitle();
            } else {
                banner = null;
                text = null;
                visibility = 0;
            }
            if (banner != null) {
                color = banner.getBackgroundColor();
                bannerImage = banner.getImage();
            } else {
                bannerImage = null;
                color = 0;
            }
            if (text != null) {
                textColor = text.getColorValue();
                value = text.getText();
            }
        } else {
            bannerImage = null;
            visibility = 0;
            color = 0;
        }
        if (timerStripFlags != 0) {
            ViewBindings.loadImage(this.timerIcon, bannerImage, null, 0.0f, false, false);

            this.daysLabel.setTextColor(textColor);

            this.hoursLabel.setTextColor(textColor);

            this.minutesLabel.setTextColor(textColor);

            this.secondsLabel.setTextColor(textColor);

            this.daysValue.setTextColor(textColor);

            this.hoursValue.setTextColor(textColor);

            this.minutesValue.setTextColor(textColor);

            this.secondsValue.setTextColor(textColor);

            this.titleText.setTextColor(textColor);

            this.subtitleText.setTextColor(textColor);

            this.ctaText.setTextColor(textColor);
            TextViewBindingAdapter.setText(this.priceText, value);

            this.priceText.setTextColor(textColor);
            this.priceText.setVisibility(visibility);

            // The banner's background color reaches the divider as a ColorDrawable.
            ViewBindingAdapter.setBackground(this.divider, Converters.convertColorToDrawable(color));
        }
    }

    /**
     * Only 0x2 and 0x4 can be set after construction, so this is true until a pass follows a model
     * change or a full refresh.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlag != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns 0x4, which lies inside the 0x6 mask, so a pending 0x2 bit is still covered.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlag = 0x4;
        }
        requestRebind();
    }
}
