/*
 * Binds a strip from a TimerStrip model: an icon loaded from the banner image, a background view
 * colored from the banner, eight text views that only take the title color, and an action view
 * that also shows the title text and visibility. setTimerStrip stores the model and raises a dirty
 * bit for the next executeBindings pass, while setRouter only stores the router. The icon's click
 * listener is attached only on a full invalidation. onItemClicked reads router and model at click
 * time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.BannerWithTitle;
import com.lantetra.marche.core.network.models.listing.TimerStrip;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class TimerStripBindingImpl extends TimerStripBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Not passed to the base binding, so it is kept here and taken from slot 1 in the private
     * constructor.
     */
    @NonNull
    private final View backgroundView;

    /**
     * Built once in the constructor and attached to iconView in executeBindings.
     */
    @NonNull
    private final View.OnClickListener mCallback;
    /**
     * 0x2 marks the model and 0x4 a full invalidation. The constructor's invalidateAll replaces
     * the all-ones start value with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public TimerStripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11: eleven go to the base binding and slot 1 to
        // backgroundView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public void setTimerStrip(@Nullable TimerStrip timerStrip) {
        this.mTimerStrip = timerStrip;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so the next pass rebinds the icon image, background,
            // all text colors and the action text. Unlike a full invalidation, it leaves the
            // listener alone. No property-change notice is sent from this setter.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setRouter(@Nullable Router router) {
        // The click listener reads the router at click time, so no rebind is needed.
        this.mRouter = router;
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        final Router router = this.mRouter;
        final TimerStrip timerStrip = this.mTimerStrip;
        // when router == null
        if (router == null) {
            return;
        }
        // when timerStrip == null
        if(timerStrip == null) {
            return;
        }

        BannerWithTitle banner = timerStrip.getBanner();

        if(banner == null)
            return;

        router.route(banner.getLink());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the bits together under the lock lets a setter that runs
            // mid-pass mark its change for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null timerStrip, banner or title leaves these at 0 or null. The pass then clears the
        // image and text, sets transparent colors and leaves the action view VISIBLE.
        int timerStripTitleVisibility = 0;
        BannerWithTitle timerStripBanner = null;
        Text timerStripTitle = null;
        int timerStripBannerBackgroundColor = 0;
        int timerStripTitleColorValue = 0;
        java.lang.String timerStripBannerImage = null;
        java.lang.String timerStripTitleText = null;

        // Example: invalidateAll leaves 0x4, which passes both masks. setTimerStrip leaves 0x2,
        // which passes 0x6 but not 0x4, so the icon listener is not reattached.
        long dirtyFlagsForTimerStrip = dirtyFlags & 0x6L;
        long dirtyFlagsForRouter = dirtyFlags & 0x4L;
        if(dirtyFlagsForTimerStrip != 0) {
            TimerStrip timerStrip = this.mTimerStrip;
            if(timerStrip != null) {
                timerStripTitleVisibility = timerStrip.getTitleVisibility();
                timerStripBanner = timerStrip.getBanner();
                timerStripTitle = timerStrip.getTitle();
            }

            if(timerStripBanner != null) {
                timerStripBannerBackgroundColor = timerStripBanner.getBackgroundColor();
                timerStripBannerImage = timerStripBanner.getImage();
            }
            if(timerStripTitle != null) {
                timerStripTitleColorValue = timerStripTitle.getColorValue();
                timerStripTitleText = timerStripTitle.getText();
            }
        }

        if (dirtyFlagsForRouter != 0) {
            this.iconView.setOnClickListener(this.mCallback);
        }
        if (dirtyFlagsForTimerStrip != 0) {
            ViewBindings.loadImage(this.iconView, timerStripBannerImage, null, 0f, false, false);
            // convertColorToDrawable wraps the banner color in a ColorDrawable. A missing banner
            // gives 0, a transparent background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, androidx.databinding.adapters.Converters.convertColorToDrawable(timerStripBannerBackgroundColor));
            this.titleView.setTextColor(timerStripTitleColorValue);
            this.valueView.setTextColor(timerStripTitleColorValue);
            this.captionView.setTextColor(timerStripTitleColorValue);
            this.detailView.setTextColor(timerStripTitleColorValue);
            this.footerView.setTextColor(timerStripTitleColorValue);
            this.badgeView.setTextColor(timerStripTitleColorValue);
            this.extraView.setTextColor(timerStripTitleColorValue);
            this.highlightView.setTextColor(timerStripTitleColorValue);
            // actionView is the only text view given text and visibility; the other eight only
            // take the shared title color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, timerStripTitleText);
            this.actionView.setTextColor(timerStripTitleColorValue);
            this.actionView.setVisibility(timerStripTitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any pending 0x2, but 0x4 also falls inside the 0x6 mask, so
                // the model is still fully rebound.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private TimerStripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
        );
        this.container.setTag(null);
        this.iconView.setTag(null);
        // backgroundView is not one of the base binding's constructor arguments, so it is pulled
        // from slot 1 here before its tag is cleared.
        this.backgroundView =  (android.view.View) bindings[1];
        this.backgroundView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.captionView.setTag(null);
        this.detailView.setTag(null);
        this.footerView.setTag(null);
        this.badgeView.setTag(null);
        this.extraView.setTag(null);
        this.highlightView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the pass it schedules attaches a non-null listener.
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

}
