/*
 * Binds one step row from a Step: the icon image, the title's text and colour, and the subtitle
 * text. setStep stores the step, sets bit 1 and requests a rebind, and invalidateAll sets bit 2
 * for a full pass. executeBindings takes and clears the flags under the lock and rewrites all four
 * view properties whenever either bit is set. The row has no click handling.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.Step;

public class StepsItemBindingImpl extends StepsItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Held here rather than in the superclass, which receives only the icon and title views.
     */
    private final ConstraintLayout rootLayout;
    private final TextView subtitleView;
    private long dirtyFlags;

    public StepsItemBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setStep(Step step) {
        this.step = step;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Step currentStep = this.step;
        String iconUrl = null;
        String subtitleValue = null;
        String titleValue = null;
        int titleColor = 0;
        // Mask 3 covers the step bit (1) and the first-pass bit (2). A null step, or a step with
        // no title, leaves titleValue null and titleColor 0, so the title shows no text in a fully
        // transparent colour; the icon and subtitle still come from the step when it exists.
        if ((flags & 3L) != 0) {
            Text title;
            if (currentStep != null) {
                title = currentStep.getTitle();
                iconUrl = currentStep.getImageUrl();
                subtitleValue = currentStep.getSubtitle();
            } else {
                title = null;
            }
            if (title != null) {
                titleColor = title.getColorValue();
                titleValue = title.getText();
            }
        }
        if ((flags & 3L) != 0) {
            ViewBindings.loadImage(this.icon, iconUrl, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleValue);
            this.title.setTextColor(titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * mapBindings yields four slots from binding tags: root at 0, icon at 1, title at 2 and
     * subtitle at 3. The -1 flag is replaced by invalidateAll at the end, after every view has
     * been assigned and its tag cleared.
     */
    private StepsItemBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
