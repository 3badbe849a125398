/*
 * Binds a title and a subtitle string to two TextViews in a layout whose divider and horizontal
 * RecyclerView are located by id but never updated here. Each setter stores its string, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under
 * the lock and rewrites only the TextView whose bit, or the full-rebind bit 4, is set. The value
 * given to setTitle is kept in mSubtitle and shown in titleView3, while setSubtitle's value is
 * kept in mTitle and shown in textView.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;

public class HorizontalRvWithTitleBindingImpl extends HorizontalRvWithTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_divider, 3);
        sViewsWithIds.put(R.id.rv_horizontal, 4);
    }

    /**
     * Starts with every bit set so that a binding is pending from construction; the constructor's
     * invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout container;
    private final TextView titleView3;

    public HorizontalRvWithTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HorizontalRvWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[1], (View) bindings[3]);
        container = (ConstraintLayout) bindings[0];
        container.setTag(null);
        titleView3 = (TextView) bindings[2];
        titleView3.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(String title) {
        this.mSubtitle = title;

        synchronized(this) {
            // Bit 1 selects titleView3 in executeBindings; the lock keeps this update from racing
            // the swap-and-clear in executeBindings.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(88);

        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mTitle = subtitle;

        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(119);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String title = this.mSubtitle;
        String subTitle = this.mTitle;

        // Mask 6 is bit 2 (setSubtitle) or bit 4 (full rebind); for example flags 1 give 1 & 6 =
        // 0, so textView is left untouched.
        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, subTitle);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView3, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
