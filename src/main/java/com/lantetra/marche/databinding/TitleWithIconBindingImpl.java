/*
 * Binds a TitleWithIcon model to a layout holding a circular image and a text view. The model's
 * icon URL is handed to ViewBindings.loadImage, and its title Text supplies the string and color
 * of the title view. setTitleWithIcon stores the model, sets dirty bit 0x2 and requests a rebind,
 * and invalidateAll sets 0x4. executeBindings swaps the flags to zero under the lock and touches
 * the views only when either bit is present. The constructor ends with invalidateAll, so the first
 * pass binds everything even before a model is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.TitleWithIcon;

import de.hdodenhof.circleimageview.CircleImageView;

public class TitleWithIconBindingImpl extends TitleWithIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public TitleWithIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are filled. sViewsWithIds and sIncludes are null, so no slot is found by
        // view id and no layout is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitleWithIcon(TitleWithIcon TitleWithIcon) {
        this.mTitleWithIcon = TitleWithIcon;
        synchronized (this) {
            // Set under the lock shared with executeBindings, which reads and clears mDirtyFlags
            // in one step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleWithIcon titleWithIconModel = this.mTitleWithIcon;

        String TitleWithIconIconUrl = null;
        Text TitleWithIconTitleTextModel = null;
        String TitleWithIconTitleTextModelText = null;
        int TitleWithIconTitleTextModelColorValueInt = 0;
        // Mask 0x6 is the model bit 0x2 plus the full bit 0x4. A null model, or a model with a
        // null title, leaves the URL and text null and the color 0. Clearing the model therefore
        // blanks the icon request and title instead of keeping the old content.
        if ((dirtyFlags & 0x6L) != 0) {
                if (titleWithIconModel != null) {
                    // read titleWithIcon.icon
                    TitleWithIconIconUrl = titleWithIconModel.getIcon();
                    // read titleWithIcon.title
                    TitleWithIconTitleTextModel = titleWithIconModel.getTitle();
                }

                if (TitleWithIconTitleTextModel != null) {
                    // read titleWithIcon.title.colorValue
                    TitleWithIconTitleTextModelColorValueInt = TitleWithIconTitleTextModel.getColorValue();
                    // read titleWithIcon.title.text
                    TitleWithIconTitleTextModelText = TitleWithIconTitleTextModel.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The four arguments after the URL are constants here, so only the URL varies between
            // binds.
            ViewBindings.loadImage(this.icon, TitleWithIconIconUrl, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.title, TitleWithIconTitleTextModelText);
            this.title.setTextColor(TitleWithIconTitleTextModelColorValueInt);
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
            // Overwrites rather than ORs, so a pending 0x2 is folded into the full rebind; 0x4
            // alone still passes the 0x6 mask.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags is declared below, but its all-ones initializer runs right after super(...)
     * returns. invalidateAll() at the end of this body therefore still replaces it with 0x4.
     */
    private TitleWithIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag: bit 1 titleWithIcon, bit 2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
