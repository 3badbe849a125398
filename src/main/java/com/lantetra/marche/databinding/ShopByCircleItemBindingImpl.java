/*
 * Binds a clickable circle tile: a ClickableImage supplies the icon, title and subtitle, and a
 * Router handles taps. setItem sets bit 0x2, setRouter sets 0x1 and invalidateAll sets 0x4, and
 * each requests a rebind. executeBindings reads the item fields when 0x2 or 0x4 is set and
 * attaches the click listener only on a 0x4 pass. A tap goes through ClickCallbackListener back to
 * onItemClicked, which reads the router and item current at that moment.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.ClickableImage;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopByCircleItemBindingImpl extends ShopByCircleItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no id table, all four views, from the root in slot 0 to slot 3, are found by their
        // binding tags.
        sViewsWithIds = null;
    }

    /**
     * Created once in the constructor and reused, so every full pass attaches the same listener
     * instance.
     */
    private final View.OnClickListener mCallback;

    // one bit per bound variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public ShopByCircleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShopByCircleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        // All four views are untagged once mapBindings has used their tags to place them in slots.
        this.root.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Handler id 1 is passed back as clickHandlerId, which onItemClicked does not inspect.
        mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(ClickableImage item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized (this) {
            // The router bit lies outside both masks in executeBindings, so a router change alone
            // rebinds nothing. Clicks still see the new router because onItemClicked reads mRouter
            // when tapped.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int clickHandlerId, View view) {
        Router iRouter = this.mRouter;
        ClickableImage iItem = this.mItem;
        // Taps do nothing until both a router and an item are set. The link is read at click time,
        // so a newer item routes to its own link without reattaching the listener.
        if (iRouter != null && iItem != null) {

            iRouter.route(iItem.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so setters called during the pass
            // mark bits for a following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClickableImage item = this.mItem;

        Text subtitle = null;
        String iconIcon = null;
        int subtitleVisibility = 0;
        Text title = null;
        String subtitleText = null;
        int subtitleColorValueValue = 0;
        int titleColorValueValue = 0;
        int titleVisibility = 0;
        String titleText = null;

        // Mask 0x6 covers the item bit 0x2 and the full bit 0x4. For example, flags of 0x1 from
        // setRouter alone give 0x1 & 0x6 = 0 and skip all reads.
        if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                // read item.titleVisibility, item.title, item.icon, item.subtitleVisibility, item.subtitle
                titleVisibility = item.getTitleVisibility();
                title = item.getTitle();
                iconIcon = item.getIcon();
                subtitleVisibility = item.getSubtitleVisibility();
                subtitle = item.getSubtitle();
            }

            // A missing title or subtitle leaves its text null and its color 0, a fully
            // transparent ARGB value.
            if (title != null) {
                // read title.text, title.colorValue
                titleText = title.getText();
                titleColorValueValue = title.getColorValue();
            }
            if (subtitle != null) {
                // read subtitle.text, subtitle.colorValue
                subtitleText = subtitle.getText();
                subtitleColorValueValue = subtitle.getColorValue();
            }

        }
        // Only the full-rebind bit attaches the listener. setItem passes (0x2) leave the listener
        // from an earlier full pass in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imageView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindings.loadImage(this.imageView, iconIcon, null, 0f, false, false);
            // Visibility falls back to 0, which is View.VISIBLE, when the item is null.
            this.titleView.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
            this.titleView.setTextColor(titleColorValueValue);
            this.subtitleView.setVisibility(subtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setTextColor(subtitleColorValueValue);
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
        synchronized (this) {
            // Overwrites any pending item or router bits with the full bit, which still satisfies
            // both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
