/*
 * Binds a Topics section title to a text view above a vertical list; this binding gives the list
 * no bound values. setTopics, which setVariable also reaches with id 34, sets bit 0x1, and
 * invalidateAll sets 0x2. executeBindings snapshots and clears the flags. If either bit was set,
 * it copies the title text, its color and the section's title visibility into titleView.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.helpcenter.Topics;

public class TopicViewBindingImpl extends TopicViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the list, found by id only; slot 1, the title view, is found by its binding
        // tag.
        sViewsWithIds.put(R.id.rv_vertical_v2, 2);
    }

    // one bit per bound variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public TopicViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TopicViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x2, so the first pass binds the title.
        invalidateAll();
    }

    @Override
    public void setTopics(Topics topics) {
        this.mTopics = topics;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Topics topics = this.mTopics;

        int titleVisibility = 0;

        int topicsTitleColorValue = 0;
        String topicsTitleText = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 = 0x2, so the title is rebound even
        // when no Topics was ever set.
        if ((dirtyFlags & 0x3L) != 0) {

            Text title = null;

            if (topics != null) {
                // read topics.title, topics.titleVisibility
                title = topics.getTitle();
                titleVisibility = topics.getTitleVisibility();
            }

            // With null topics the text stays null, the color 0 and the visibility 0
            // (View.VISIBLE); a non-null topics with a null title still applies its own title
            // visibility.
            if (title != null) {
                // read title.text, title.colorValue
                topicsTitleText = title.getText();
                topicsTitleColorValue = title.getColorValue();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, topicsTitleText);
            this.titleView.setTextColor(topicsTitleColorValue);
            this.titleView.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 34 is refused with false; a value for 34 that is not a Topics makes
        // the cast throw ClassCastException.
        if (variableId == 34) {
            setTopics((Topics) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field-change events never mark anything dirty.
        return false;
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
