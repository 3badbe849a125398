package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.details.AppBarDataItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

/**
 * Binds an app-bar icon with a count badge. Clicking the icon routes to the item.
 */
public class AppBarBinding extends AppBarIconItemBinding  implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = null;
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback8;
    // dirty flag
    private long mDirtyFlags = -1L;

    public AppBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);

        // listeners
        mCallback8 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything, 0x1 marks the item and 0x2 marks the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable AppBarDataItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable Router Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Only bit 0x2 is set here, and the 0x5 masks ignore it. The click handler reads the
            // listener when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // item
        AppBarDataItem item = this.item;
        // listener
        Router listener = this.listener;
        // A click before both item and listener are set does nothing.
        if (listener != null && item != null) {
            listener.handleRoute(item.getRoute());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        AppBarDataItem item = this.item;
        // item.countVisibility
        int itemCountVisibility = 0;
        // item.count
        int itemCount = 0;
        // item.icon
        String itemIcon = null;
        // String.valueOf(item.count)
        String stringValueOfItemCount = null;
        // String.valueOf(item.count).length()
        int stringValueOfItemCountLength = 0;
        // String.valueOf(item.count).length() == 1
        boolean stringValueOfItemCountLengthJavaLangObjectInt = false;
        // countViewViewDimensionCountViewViewDimensionFontMicro
        float countViewViewDimensionCountViewViewDimensionFontMicro = 0f;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, the count stays 0 and the visibility stays 0, which is
                // View.VISIBLE, so the badge shows "0".
                if (item != null) {
                    // read item.countVisibility
                    itemCountVisibility = item.getCountVisibility();
                    // read item.count
                    itemCount = item.getCount();
                    // read item.icon
                    itemIcon = item.getIcon();
                }


                // read String.valueOf(item.count)
                stringValueOfItemCount = String.valueOf(itemCount);


                // read String.valueOf(item.count).length()
                stringValueOfItemCountLength = stringValueOfItemCount.length();

                // read String.valueOf(item.count).length() == 1
                stringValueOfItemCountLengthJavaLangObjectInt = (stringValueOfItemCountLength) == (1);
            if ((dirtyFlags & 0x5L) != 0) {
                if(stringValueOfItemCountLengthJavaLangObjectInt) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read @dimen/font_micro
                countViewViewDimensionCountViewViewDimensionFontMicro = countView.getResources().getDimension(R.dimen.font_micro);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, since the callback reads item and listener at click
            // time.
            this.iconImage.setOnClickListener(mCallback8);
        }
        // The count is shown in plain decimal: 7 becomes "7", 12 becomes "12" and -3 becomes "-3".
        // The text size comes from font_micro, in the pixels that getDimension returns.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindings.loadImage(this.iconImage, itemIcon, null, 0f, false, false);
            this.countView.setVisibility(itemCountVisibility);
            TextViewBindingAdapter.setText(this.countView, stringValueOfItemCount);
            TextViewBindingAdapter.setTextSize(this.countView, countViewViewDimensionCountViewViewDimensionFontMicro);
        }
    }
}
