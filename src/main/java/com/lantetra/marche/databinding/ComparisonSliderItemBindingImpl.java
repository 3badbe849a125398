/*
 * Binds a Banner onto a comparison slider row made of a root ConstraintLayout and two image views;
 * a FrameLayout, a SeekBar and a line view are located by id but get no values here. setBanner
 * records the banner, ORs a dirty bit and requests a rebind. executeBindings later takes and
 * clears the bits under the lock, reads the banner's two image URLs and one visibility, and hands
 * the URLs to ViewBindings.loadImage. The router is kept in a field, but nothing in this class
 * reads it.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.details.Banner;
import com.lantetra.marche.core.router.Router;

public class ComparisonSliderItemBindingImpl extends ComparisonSliderItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the untagged views' ids to their slots in the bindings array; slots 0 to 2 are filled
     * from views the layout tags for binding.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fl_container, 3);
        VIEW_IDS.put(R.id.v_line, 4);
        VIEW_IDS.put(R.id.sb_slide, 5);
    }

    // views
    private final ConstraintLayout mRoot;
    // dirty bits: 0x2 banner, 0x4 full rebind
    private long mDirtyFlags = -1;

    public ComparisonSliderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six is the size of the bindings array, one slot for each index 0 to 5 used by the casts
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private ComparisonSliderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (SeekBar) bindings[5]
                , (View) bindings[4]
        );
        // Clearing the binding tags once the views are captured keeps them from being matched
        // again as tagged views.
        this.previousImage.setTag(null);
        this.nextImage.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root)
        ;
        // invalidate all
        invalidateAll();
    }

    @Override
    public void setBanner(Banner banner) {
        mBanner = banner;
        // The lock pairs with executeBindings, which reads and zeroes the flags under the same
        // monitor, so a bit set here can't be lost between that read and that reset.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the given property id are notified before the rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    // the router is stored only; it does not trigger a rebind
    @Override
    public void setRouter(Router router) {
        mRouter = router;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear in one locked step: any change that arrives during the view writes
        // below sets a fresh bit and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        Banner banner = mBanner;
        // variable declaration
        String bannerComparisonImage = null;
        int bannerImageVisibility = 0;
        String bannerImage = null;
        // if variables dependent on banner
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null banner the defaults stay in place: both images are loaded with a null
            // URL, and previousImage gets visibility 0, which is View.VISIBLE.
            if (banner != null) {
                // update variables
                bannerComparisonImage = banner.getComparisonImage();
                bannerImageVisibility = banner.getImageVisibility();
                bannerImage = banner.getImage();
            }
        } // if variables dependent on banner
        // if variables dependent on banner
        if ((dirtyFlags & 0x6L) != 0) {
            // set values
            this.previousImage.setVisibility(bannerImageVisibility);
            // previousImage shows the banner's main image and nextImage shows its comparison
            // image, both with the same fixed loader arguments.
            ViewBindings.loadImage(this.previousImage, bannerImage, null, 0.0f, false, false);
            ViewBindings.loadImage(this.nextImage, bannerComparisonImage, null, 0.0f, false, false);
        } // binding of values
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, so this reports pending work from construction until the
            // first executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing is enough, because 0x4 alone passes the 0x6 mask that
            // guards every view write.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
