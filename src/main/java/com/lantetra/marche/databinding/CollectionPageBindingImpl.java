/*
 * Binds a HomePageDataModel to a collection page layout: the floating image button's visibility
 * and icon, and the root's background colour. Each setter stores its variable, sets its dirty bit
 * under the object lock and requests a rebind. executeBindings later takes and clears the bits and
 * pushes only the affected values to the views. A click on the image reaches onItemClicked through
 * ClickCallbackListener, which reads data and router at click time and routes to the button's
 * link. The bits are 0x1 for router, 0x2 for data and 0x4 for a full rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.home.HomePageDataModel;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.home.view.ScrollToTopBottom;
import com.lantetra.marche.shared.ui.Iconable;

public class CollectionPageBindingImpl extends CollectionPageBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places the list in slot 2 and the scroll button in slot 3 of the bindings array; the root
     * and image take slots 0 and 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_vertical, 2);
        sViewsWithIds.put(R.id.b_scroll_to_top, 3);
    }

    // views
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener scrollToTopListener;

    public CollectionPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has four slots: root, image, list and scroll button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CollectionPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollToTopBottom) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Handler id 1 comes back to onItemClicked as sourceId, which this class does not check.
        scrollToTopListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
    /**
     * All bits start set; the constructor's invalidateAll then replaces this value with the
     * full-rebind bit 0x4.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only 0x4 remains; the 0x6 mask in executeBindings still
            // treats this as a data change.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setData(HomePageDataModel Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized (this) {
            // Router only sets 0x1, which no binding step reads, so a new router takes effect on
            // the next click and changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        // Copies both fields into locals so the null checks and the routing call see the same
        // objects.
        HomePageDataModel item = data;
        Router router = this.router;
        if (item != null && router != null) {
            Iconable itemFloatingActionButton = item.getFloatingActionButton();
            if (itemFloatingActionButton != null) {
                router.route(itemFloatingActionButton.getLink());
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setter that runs during binding
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomePageDataModel item = data;
        int itemFloatingActionButtonVisibility = 0;
        // 0x6 covers a data change (0x2) and a full rebind (0x4); for example setData alone gives
        // 0x2, so the image and background update but the listener is not attached again.
        long dataDirtyFlags = 0x6L & dirtyFlags;
        int itemBackgroundColor;
        String itemFloatingActionButtonIcon;

        if (dataDirtyFlags != 0L) {
            Iconable itemFloatingActionButton;
            if (item != null) {
                itemFloatingActionButton = item.getFloatingActionButton();
                itemFloatingActionButtonVisibility = item.getFloatingActionButtonVisibility();
                itemBackgroundColor = item.getBackgroundColor();
            } else {
                // With no model the icon is null and the background colour is 0, while visibility
                // keeps its initial 0, which is View.VISIBLE.
                itemFloatingActionButton = null;
                itemBackgroundColor = 0;
            }
            itemFloatingActionButtonIcon = itemFloatingActionButton != null ? itemFloatingActionButton.getIcon() : null;
        } else {
            itemFloatingActionButtonIcon = null;
            itemBackgroundColor = 0;
        }
        // The click listener is attached once, on the full-rebind pass set by invalidateAll().
        if ((dirtyFlags & 0x4L) != 0L) {
            this.image.setOnClickListener(scrollToTopListener);
        }
        if (dataDirtyFlags != 0L) {
            this.image.setVisibility(itemFloatingActionButtonVisibility);
            ViewBindings.loadImage(this.image, itemFloatingActionButtonIcon, null, 0.0f, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor));
        }
    }
}
