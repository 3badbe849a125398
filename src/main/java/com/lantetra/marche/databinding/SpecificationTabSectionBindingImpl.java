/*
 * Binds a specification tab section. A Text sets the title's content and color, and a
 * ProductVariant sets the image and the title's visibility. setText sets bit 0x2, setVariant sets
 * bit 0x4 and invalidateAll sets bit 0x8; executeBindings recomputes each part when its own bit or
 * the full-refresh bit is set. Both parts write to the title: visibility from the variant first,
 * then text and color.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.ProductVariant;

public class SpecificationTabSectionBindingImpl extends SpecificationTabSectionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The tab RecyclerView has an id but no binding, so it takes slot 3 of the four-slot
        // array; root, title and image fill slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_tabs, 3);
    }
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public SpecificationTabSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SpecificationTabSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingObjects) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindingObjects[0]
            , (android.widget.ImageView) bindingObjects[2]
            , (androidx.recyclerview.widget.RecyclerView) bindingObjects[3]
            , (android.widget.TextView) bindingObjects[1]
            );
        this.root.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public void setVariant(com.lantetra.marche.core.network.models.details.ProductVariant Variant) {
        this.variant = Variant;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setText(com.lantetra.marche.core.network.models.common.Text Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setter called during binding
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Text text = this.text;
        ProductVariant variant = this.variant;
        int variantTitleVisibility = 0;
        String variantImageUrl = null;
        String textValue;
        int textColor;
        // 0xa is text (0x2) or full refresh (0x8). With no Text the title gets null text and color
        // 0, which is fully transparent.
        if ((dirtyFlags & 0xaL) != 0L && text != null) {
            textValue = text.getText();
            textColor = text.getColorValue();
        } else {
            textValue = null;
            textColor = 0;
        }
        // 0xc is variant (0x4) or full refresh. With no variant the URL stays null and the
        // visibility stays 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0xcL) != 0L && variant != null) {
            variantImageUrl = variant.getImageUrl();
            variantTitleVisibility = variant.getTitleVisibility();
        }

        // For example, setVariant alone leaves the flags at 0x4, so the image and visibility
        // update while the title text and color keep their last values.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindings.loadImage(this.image, variantImageUrl, null, 0f, false, true);
            this.title.setVisibility(variantTitleVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.title, textValue);
            this.title.setTextColor(textColor);
        }
    }
}
