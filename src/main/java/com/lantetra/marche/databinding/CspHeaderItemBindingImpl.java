/*
 * Binds a CSPContentItem header, which is an icon plus a title and a subtitle Text, onto a
 * ConstraintLayout. The model is the single variable: setModel, or setVariable with id 34, marks
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings runs the view updates when either bit
 * is set. The image view and the subtitle view are private fields taken from the bindings array,
 * while the root and title views come from the superclass. No observable fields are tracked, so
 * only setter calls or invalidateAll trigger a refresh.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.checkoutstatus.model.CSPContentItem;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;

public class CspHeaderItemBindingImpl extends CspHeaderItemBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views

    private final ImageView imageView;

    /**
     * Shows the model's subtitle, not its title; the title goes to the superclass's title view.
     */
    private final TextView titleView;
    // bit 0: model, bit 1: first binding
    private long mDirtyFlags = -1L;

    public CspHeaderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 0 and 1 go to the superclass, and slots 2 and 3 are cast into this class's own fields.
     */
    private CspHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );

        this.rootView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2. Because the bind mask is 0x3, a model bit
                // dropped here is still covered.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this layout has no such variable.
        if (34 == variableId) {
            setModel((CSPContentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CSPContentItem Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CSPContentItem model = this.model;
        int subtitleColor = 0;
        String subtitleText = null;
        String titleText = null;
        int titleColor = 0;
        String icon = null;

        // With a null model, or a null title or subtitle, the text stays null and the color stays
        // 0. That clears the views and makes the text color fully transparent.
        if ((dirtyFlags & 0x3L) != 0) {
                Text modelTitle = null;
                Text modelSubtitle = null;

                if (model != null) {
                    modelTitle = model.getTitle();
                    modelSubtitle = model.getSubtitle();
                    icon = model.getIcon();
                }


                if (modelTitle != null) {
                    titleText = modelTitle.getText();
                    titleColor = modelTitle.getColorValue();
                }
                if (modelSubtitle != null) {
                    subtitleText = modelSubtitle.getText();
                    subtitleColor = modelSubtitle.getColorValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImage(this.imageView, icon, null, 0.0f, false, false);
            // titleView receives the subtitle's text and color, while title receives the title's.
            TextViewBindingAdapter.setText(this.titleView, subtitleText);
            this.titleView.setTextColor(subtitleColor);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setTextColor(titleColor);
        }
    }
}
