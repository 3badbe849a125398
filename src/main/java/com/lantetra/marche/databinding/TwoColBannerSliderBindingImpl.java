package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.LayoutContent;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.details.view.AutoScrollPager;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class TwoColBannerSliderBindingImpl extends TwoColBannerSliderBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Lists the views that carry no binding tag, so mapBindings finds them by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager goes to slot 5, the track card to 6 and the bar card to 7. Slots 0 to 4 are
        // filled from layout tags.
        sViewsWithIds.put(R.id.asp_slider, 5);
        sViewsWithIds.put(R.id.sb_track, 6);
        sViewsWithIds.put(R.id.sb_bar, 7);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final TextView copyrightView;
    private final MaterialButton actionButton;
    // listeners
    private final View.OnClickListener mCallback5;
    // variables
    private long mDirtyFlags = -1L;

    public TwoColBannerSliderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in total: the five tagged views plus the three id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TwoColBannerSliderBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
        super(bindings, root, 0
                , (AutoScrollPager) objects[5]
                , (ImageView) objects[1]
                , (MaterialCardView) objects[7]
                , (MaterialCardView) objects[6]
                , (TextView) objects[2]
        );
        // Clears the tags mapBindings used to find these views. The id-mapped views are left
        // alone.
        this.backgroundImage.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.copyrightView = (TextView) objects[3];
        this.copyrightView.setTag(null);
        this.actionButton = (MaterialButton) objects[4];
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // listeners
        this.mCallback5 = new ClickCallbackListener(this, 1);
        // Starts the first pass with only the setup bit. That pass fills every view and attaches
        // the button's underline and listener.
        invalidateAll();
    }

    @Override
    public void setLayoutContent(@Nullable LayoutContent LayoutContent) {
        this.layoutContent = LayoutContent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers about the changed property, then schedules the rebind.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router Router) {
        this.router = Router;
        synchronized (this) {
            // 0x1 is outside both masks below. Setting a Router redraws nothing and only affects
            // the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Router
        Router Router = router;
        // layoutContent
        LayoutContent layoutContent = this.layoutContent;

        // Routing requires a Router, a LayoutContent and a button. If any of them is missing, the
        // click is ignored.
        if (!(Router == null) && !(layoutContent == null)) {

            // read layoutContent.button
            PrimaryButton layoutContentButton = layoutContent.getButton();
            if (layoutContentButton != null) {
                Router.route(layoutContentButton.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the bits under the lock, so a setter that runs during this pass
            // re-marks the binding for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrimaryButton layoutContentButton = null;
        String layoutContentIconIcon = null;
        Text layoutContentSubtitle = null;
        String layoutContentSubtitleText = null;
        Text layoutContentButtonTitle = null;
        int layoutContentButtonVisibility = 0;
        int layoutContentIconIconVisibility = 0;
        int layoutContentCopyrightColor = 0;
        String layoutContentButtonTitleTitle = null;
        LayoutContent layoutContent = this.layoutContent;
        int layoutContentCopyrightVisibility = 0;
        String layoutContentCopyright = null;
        Text layoutContentCopyrightTitle = null;
        int layoutContentButtonTitleColor = 0;
        int layoutContentSubtitleTextColor = 0;

        // Runs when the layout content changed or on the setup pass, and reads every value in one
        // go.
        if ((dirtyFlags & 0x6L) != 0) {


            if (layoutContent != null) {
                // read layoutContent.buttonVisibility
                layoutContentButtonVisibility = layoutContent.getButtonVisibility();
                // read layoutContent.copyrightVisibility
                layoutContentCopyrightVisibility = layoutContent.getCopyrightVisibility();
                // read layoutContent.copyright
                layoutContentCopyrightTitle = layoutContent.getCopyright();
                // read layoutContent.button
                layoutContentButton = layoutContent.getButton();
                // read layoutContent.iconVisibility
                layoutContentIconIconVisibility = layoutContent.getIconVisibility();
                // read layoutContent.subtitle
                layoutContentSubtitle = layoutContent.getSubtitle();
                // read layoutContent.icon
                layoutContentIconIcon = layoutContent.getIcon();
            }


            if (layoutContentCopyrightTitle != null) {
                // read layoutContent.copyright.colorValue
                layoutContentCopyrightColor = layoutContentCopyrightTitle.getColorValue();
                // read layoutContent.copyright.text
                layoutContentCopyright = layoutContentCopyrightTitle.getText();
            }
            if (layoutContentButton != null) {
                // read layoutContent.button.title
                layoutContentButtonTitle = layoutContentButton.getTitle();
            }
            if (layoutContentSubtitle != null) {
                // read layoutContent.subtitle.text
                layoutContentSubtitleText = layoutContentSubtitle.getText();
                // read layoutContent.subtitle.colorValue
                layoutContentSubtitleTextColor = layoutContentSubtitle.getColorValue();
            }
            if (layoutContentButtonTitle != null) {
                // read layoutContent.button.title.colorValue
                layoutContentButtonTitleColor = layoutContentButtonTitle.getColorValue();
                // read layoutContent.button.title.text
                layoutContentButtonTitleTitle = layoutContentButtonTitle.getText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon's visibility comes from getIconVisibility, independent of whether getIcon
            // returned a URL.
            this.backgroundImage.setVisibility(layoutContentIconIconVisibility);
            ViewBindings.loadImage(this.backgroundImage, layoutContentIconIcon, null, 0.0f, false, false);
            this.copyrightView.setVisibility(layoutContentCopyrightVisibility);
            TextViewBindingAdapter.setText(this.copyrightView, layoutContentCopyright);
            this.copyrightView.setTextColor(layoutContentCopyrightColor);
            this.actionButton.setVisibility(layoutContentButtonVisibility);
            TextViewBindingAdapter.setText(this.actionButton, layoutContentButtonTitleTitle);
            this.actionButton.setTextColor(layoutContentButtonTitleColor);
            // The title view has no visibility binding. It is always shown, with the subtitle's
            // text and color.
            TextViewBindingAdapter.setText(this.titleView, layoutContentSubtitleText);
            this.titleView.setTextColor(layoutContentSubtitleTextColor);
        }
        // Underline and listener do not depend on data, so they are set once, on the setup pass.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewBindings.setButtonUnderline(this.actionButton, true);
            this.actionButton.setOnClickListener(mCallback5);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from any setter or invalidateAll until the next executeBindings clears the
                // bits.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 falls inside both masks, so a full invalidation both refreshes the data
            // views and reapplies the underline and listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
