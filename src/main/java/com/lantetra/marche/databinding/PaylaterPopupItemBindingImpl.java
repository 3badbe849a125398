/*
 * Binds one step of a pay-later popup to a row with an icon, a title and a description. setStep
 * sets dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2, which is this
 * binding's full-rebind bit. executeBindings takes and clears the flags under the lock and, when
 * either bit is set, loads the step's icon and writes its description and coloured title. A null
 * step, or a step with no title, gives null text and colour 0.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.Step;

public class PaylaterPopupItemBindingImpl extends PaylaterPopupItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // variables
    private long mDirtyFlags = -1L;

    public PaylaterPopupItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the icon, and the title and description TextViews; no views are
        // bound only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaylaterPopupItemBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
        super(bindings, root, 0
                , (ConstraintLayout) objects[0]
                , (ImageView) objects[1]
                , (TextView) objects[3]
                , (TextView) objects[2]
        );
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStep(@Nullable Step Step) {
        this.mStep = Step;
        synchronized (this) {
            // Bit 0x1 marks a step change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String descriptionText = null;
        Text stepTitle = null;
        String stepIcon = null;
        String titleText = null;
        int titleTextColor = 0;
        Step Step = mStep;

        // 0x3 matches a step change (0x1) or the full-rebind bit 0x2 that invalidateAll sets.
        if ((dirtyFlags & 0x3L) != 0) {


            // The local stepIcon receives the description, and the local descriptionText receives
            // the icon; the writes below pair them so the icon view gets the icon and the
            // descriptionText view gets the description.
            if (Step != null) {
                // read Step.title
                stepTitle = Step.getTitle();
                // read Step.description
                stepIcon = Step.getDescription();
                // read Step.icon
                descriptionText = Step.getIcon();
            }


            if (stepTitle != null) {
                // read Step.title.text
                titleText = stepTitle.getText();
                // read Step.title.colorValue
                titleTextColor = stepTitle.getColorValue();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon string goes to ViewBindings.loadImage with no placeholder, zero radius and
            // both boolean options false.
            ViewBindings.loadImage(this.icon, descriptionText, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.descriptionText, stepIcon);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            this.titleText.setTextColor(titleTextColor);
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
            // The full-rebind bit here is 0x2, not 0x4 as in the other bindings, to match the 0x3
            // mask above.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
