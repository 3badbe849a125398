/*
 * Binds a title block from two models: a Text for the title view and a LayoutContent for the image
 * and description views. Each setter raises its own dirty bit and requests a rebind.
 * executeBindings masks the bits so that a title change touches only the title view and a content
 * change only the image and description. A full invalidation passes both masks.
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
import com.lantetra.marche.core.network.models.home.LayoutContent;

public class TitleDescriptionV2BindingImpl extends TitleDescriptionV2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps header_container to slot 4 of the five slots mapped by the public constructor; the
        // private constructor casts that slot to the second ConstraintLayout.
        sViewsWithIds.put(R.id.header_container, 4);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public TitleDescriptionV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContent(LayoutContent Content) {
        this.content = Content;
        synchronized (this) {
            // 0x4 lies only in the content mask 0xc, so the title view is not touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setText(Text Text) {
        this.text = Text;
        synchronized (this) {
            // 0x2 lies only in the title mask 0xa, so the image and description are not touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    // execute the bindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits in one locked step lets a setter that runs mid-pass mark
        // its change for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Text text = this.text;
        LayoutContent content = this.content;
        String descriptionText = null;
        int visibility = 0;
        // Example: after setText the bits are 0x2, and 0x2 & 0xa is 0x2, so the title rebinds; 0x2
        // & 0xc is 0, so the image and description are left as they are. invalidateAll's 0x8
        // passes both masks.
        long textDirty = 0xaL & dirtyFlags;
        int textColor;
        String textTextTitle;
        // A null text gives null title text and color 0 (transparent). The same defaults fill in
        // when the title bit is clear, but then they are never applied.
        if (textDirty != 0 && text != null) {
            textColor = text.getColorValue();
            textTextTitle = text.getText();
        } else {
            textTextTitle = null;
            textColor = 0;
        }
        long contentDirty = dirtyFlags & 0xcL;
        int descriptionVisibility;
        String contentImage;
        int descriptionColor;
        if (contentDirty != 0) {
            Text description;
            if (content != null) {
                visibility = content.getImageVisibility();
                description = content.getDescription();
                descriptionVisibility = content.getDescriptionVisibility();
                contentImage = content.getImage();
            } else {
                description = null;
                contentImage = null;
                visibility = 0;
                descriptionVisibility = 0;
            }
            if (description != null) {
                descriptionColor = description.getColorValue();
                descriptionText = description.getText();
            } else {
                descriptionColor = 0;
            }
        } else {
            contentImage = null;
            descriptionColor = 0;
            descriptionVisibility = 0;
        }
        // batch finished
        if (contentDirty != 0) {
            this.image.setVisibility(visibility);
            ViewBindings.loadImage(this.image, contentImage, null, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.titleDescription, descriptionText);
            this.titleDescription.setTextColor(descriptionColor);
            this.titleDescription.setVisibility(descriptionVisibility);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.title, textTextTitle);
            this.title.setTextColor(textColor);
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
            // Assigning 0x8 drops any pending 0x2 or 0x4 bit, but 0x8 lies in both masks, so
            // nothing is skipped.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields to the base binding, so no field change triggers a
        // rebind and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    private TitleDescriptionV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.rootView.setTag(null);
        this.image.setTag(null);
        this.title.setTag(null);
        this.titleDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
