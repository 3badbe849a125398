/*
 * Binds a title/subtitle header for a layout of sliding products: two text views get their text
 * and colour from a LayoutContent, and the other views are only located, not bound.
 * setLayoutContent and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock, then pushes the values onto the
 * views. The constructor ends with invalidateAll, so the first pass always runs, even before any
 * content is set.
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
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.LayoutContent;

public class ProductFeatureSliderBindingImpl extends ProductFeatureSliderBinding {

    /**
     * No included layouts, so mapBindings gets null here; VIEW_IDS maps the ids of views without
     * expressions to binding slots 3 to 7.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rv_products, 3);
        VIEW_IDS.put(R.id.iv_backward, 4);
        VIEW_IDS.put(R.id.iv_forward, 5);
        VIEW_IDS.put(R.id.rv_dot_indicator, 6);
        VIEW_IDS.put(R.id.rv_capacity, 7);
    }

    // views
    private final ConstraintLayout mRoot;
    // dirty bits: 0x1 layoutContent, 0x2 full rebind
    private long mDirtyFlags = -1;

    public ProductFeatureSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 8 slots. Slot 0 is the root, slots 1 and 2 are the two text views found by
        // their binding tags, and slots 3 to 7 come from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private ProductFeatureSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts go in the superclass constructor's parameter order, not slot order. Slot 4
        // comes first, so swapping two of them would hand the wrong view to a field.
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views, once they are held in fields.
        this.mRoot.setTag(null);
        this.textViewTitle.setTag(null);
        this.textViewSubtitle.setTag(null);
        setRootTag(root)
        ;
        // invalidate all
        invalidateAll();
    }

    @Override
    public void setLayoutContent(LayoutContent layoutContent) {
        // The field is set before the dirty bit and the rebind request, so the next
        // executeBindings reads the new object.
        mLayoutContent = layoutContent;
        synchronized (this) {
            // OR keeps a pending 0x2 full-rebind bit. After invalidateAll, the flags become 0x2 |
            // 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        // Only schedules executeBindings; the views do not change inside this call.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a copy and clears the flags in one locked step. A setter that runs during
            // binding then sets its bit again for a later pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declaration
        LayoutContent layoutContent = mLayoutContent;
        // variable declaration
        int layoutContentTitleColorValue = 0;
        Text subtitle = null;
        String layoutContentSubtitleText = null;
        Text title = null;
        String layoutContentTitleText = null;
        int layoutContentSubtitleColorValue = 0;
        // if variables dependent on layoutContent
        if ((dirtyFlags & 0x3L) != 0) {
            // With null content, title and subtitle stay null, so the views get null text and
            // colour 0.
            if (layoutContent != null) {
                // update fields
                title = layoutContent.getTitle();
                subtitle = layoutContent.getSubtitle();
            }
            // update variables
            if(title != null) {
                layoutContentTitleColorValue = title.getColorValue();
                layoutContentTitleText = title.getText();
            }
            if(subtitle != null) {
                layoutContentSubtitleText = subtitle.getText();
                layoutContentSubtitleColorValue = subtitle.getColorValue();
            }
        } // if variables dependent on layoutContent
        // if variables dependent on layoutContent
        if ((dirtyFlags & 0x3L) != 0) {
            // set values
            TextViewBindingAdapter.setText(this.textViewTitle, layoutContentTitleText);
            // Colour 0 is fully transparent, so a title without a Text object shows no visible
            // text.
            this.textViewTitle.setTextColor(layoutContentTitleColorValue);
            TextViewBindingAdapter.setText(this.textViewSubtitle, layoutContentSubtitleText);
            this.textViewSubtitle.setTextColor(layoutContentSubtitleColorValue);
        } // binding of values
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which drops any earlier 0x1. 0x2 alone still passes the
            // 0x3 mask, so everything is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
