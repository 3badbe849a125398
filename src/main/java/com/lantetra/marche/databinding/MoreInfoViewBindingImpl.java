/*
 * Binds a more-info header from a MoreInfo. Its title and subtitle fill two text views; its
 * call-to-action gives an icon URL for the image view and a title for a third text view; and the
 * info's icon visibility drives the image view. setInfo and invalidateAll set bits in a mask, and
 * executeBindings takes and clears the mask under a lock before rewriting the views.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.ClickableWithIcon;
import com.lantetra.marche.core.network.models.helpcenter.MoreInfo;

public class MoreInfoViewBindingImpl extends MoreInfoViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The header and the vertical list have ids but no bindings, so mapBindings places them by id
     * in slots 5 and 6 of its seven-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_header, 5);
        sViewsWithIds.put(R.id.rv_vertical_v2, 6);
    }

    private long mDirtyFlags = -1L;

    /**
     * The slot-4 text view has no field in the base class, so this binding keeps it. It receives
     * the info's subtitle.
     */
    private final TextView labelView;

    public MoreInfoViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MoreInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[0], (ImageView) bindings[1], (RecyclerView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        contentContainer.setTag(null);
        icon.setTag(null);
        labelView = (TextView) bindings[4];
        labelView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setInfo(MoreInfo info) {
        this.mInfo = info;

        synchronized(this) {
            // Bit 1 marks a new info and bit 2, set by invalidateAll, a full rebind;
            // executeBindings tests both with mask 3.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(34);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MoreInfo info = this.mInfo;
        int iconVisibility = 0;
        ClickableWithIcon icon = null;
        String subTitle = null;
        String title = null;
        String iconText = null;
        String iconUrl = null;

        if ((dirtyFlags & 3L) != 0L) {
            if (info != null) {
                iconVisibility = info.getIconVisibility();
                icon = info.getCta();
                title = info.getTitle();
                subTitle = info.getSubtitle();
            }
        }
        // This step runs on every pass, but icon stays null unless the branch above read it. In
        // that case the title and URL stay null, and the write step is skipped anyway.
        if (icon != null) {
            iconText = icon.getTitle();
            iconUrl = icon.getIcon();
        }

        if ((dirtyFlags & 3L) != 0L) {
            // A null info leaves visibility 0 (View.VISIBLE), so the image view stays shown while
            // loadImage gets a null URL.
            this.icon.setVisibility(iconVisibility);
            ViewBindings.loadImage(this.icon, iconUrl, null, 0.0f, false, false);
            // labelView receives the subtitle and subtitleView the call-to-action title. For an
            // info with subtitle S and a cta titled C, labelView shows S and subtitleView shows C.
            TextViewBindingAdapter.setText(this.labelView, subTitle);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, iconText);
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
            // This assigns rather than ORs. 2 & 3 = 2, so the next pass rewrites every bound view.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
