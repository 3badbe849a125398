/*
 * Binds a slider banner card: the root's background colour, an image with its visibility, and a
 * title text with its colour and visibility, all read from a Banner. setBanner sets bit 0x2 and
 * invalidateAll sets bit 0x4. executeBindings copies and clears the flags, then reads the values
 * and writes the views only when the 0x6 mask matches. The icon RecyclerView is only handed to the
 * base class and gets no value here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.Banner;

public class DpSliderItemBindingImpl extends DpSliderItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Only rv_icons is looked up by id, into slot 3. Slots 0 to 2 are the tagged views whose
        // tags are cleared in the constructor.
        VIEW_IDS.put(R.id.rv_icons, 3);
    }

    // dirty bits: 0x2 banner, 0x4 full rebind
    private long mDirtyFlags = -1;

    public DpSliderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private DpSliderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.bannerImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root)
        ;
        // invalidate all
        invalidateAll();
    }

    @Override
    public void setBanner(Banner banner) {
        // The field is assigned before bit 0x2 is set under the lock, so a pass that sees the bit
        // reads the new banner. Property id 68 is then notified and a rebind is scheduled.
        mBanner = banner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock, so bits set while the views below are written stay
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        Banner banner = mBanner;
        // variable declaration
        int bannerTitleVisibility = 0;
        // These defaults stand when the banner, its background or its title is null. For example,
        // with the banner null the root gets colour 0 (transparent), the image and title stay
        // visible (0 is View.VISIBLE), the title text is cleared and its colour is 0.
        Background bannerBackground = null;
        int bannerBackgroundParseColor = 0;
        Text bannerTitle = null;
        int bannerTitleColorValue = 0;
        String bannerImage = null;
        String bannerTitleText = null;
        int bannerImageVisibility = 0;
        // if variables dependent on banner
        if ((dirtyFlags & 0x6L) != 0) {
            if (banner != null) {
                // update variables
                bannerTitleVisibility = banner.getTitleVisibility();
                bannerBackground = banner.getBackground();
                bannerImage = banner.getImage();
                bannerTitle = banner.getTitle();
                bannerImageVisibility = banner.getImageVisibility();
            }
            // Background and title are checked separately, so a banner without a title still gets
            // its background colour.
            if(bannerBackground != null) {
                bannerBackgroundParseColor = bannerBackground.parseColor();
            }
            if(bannerTitle != null) {
                bannerTitleColorValue = bannerTitle.getColorValue();
                bannerTitleText = bannerTitle.getText();
            }
        } // if variables dependent on banner
        // if variables dependent on banner
        if ((dirtyFlags & 0x6L) != 0) {
            // set values
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(bannerBackgroundParseColor));
            // Visibility is set before the load, and the load runs even when the banner hides the
            // image, since both share one gate.
            this.bannerImage.setVisibility(bannerImageVisibility);
            ViewBindings.loadImage(this.bannerImage, bannerImage, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleText, bannerTitleText);
            this.titleText.setTextColor(bannerTitleColorValue);
            this.titleText.setVisibility(bannerTitleVisibility);
        } // binding of values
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
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
