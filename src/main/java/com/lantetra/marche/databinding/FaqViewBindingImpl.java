/*
 * Binds a help-centre topic header: an icon taken from the topic title and a label taken from a
 * Text model. setTopic and setText each mark their own dirty bit and request a rebind.
 * executeBindings takes and clears the flags and then refreshes only the icon group or the label
 * group, depending on which bits are set. The header container and the RecyclerView are exposed by
 * id but are never bound here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.ClickableWithIcon;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.helpcenter.TopicDetails;

public class FaqViewBindingImpl extends FaqViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // 0x1: text changed, 0x2: topic changed, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    static {
        // cl_header and rv_vertical_v2 are found by id at indices 3 and 4; indices 0 to 2 come
        // from the layout's binding tags.
        sViewsWithIds.put(com.lantetra.R.id.cl_header, 3);
        sViewsWithIds.put(com.lantetra.R.id.rv_vertical_v2, 4);
    }


    public FaqViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTopic(@Nullable TopicDetails aTopic) {
        this.topic = aTopic;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable Text aText) {
        this.text = aText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so concurrent setter calls schedule a
            // new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        Text text = null;
        ClickableWithIcon title = null;
        int textColorValue = 0;
        int titleVisibility = 0;
        String textText = null;
        String titleIcon = null;
        TopicDetails topic = null;

        // field text
        text = this.text;
        // field topic
        topic = this.topic;

        // 0x5 means the text changed or a full rebind. A null Text leaves the label text null and
        // its colour 0, which is transparent.
        if ((dirtyFlags & 0x5L) != 0) {
            if (text != null) {
                // read text.getText()
                textText = text.getText();
                // read text.getColorValue()
                textColorValue = text.getColorValue();
            }
        }
        // 0x6 means the topic changed or a full rebind. A null topic or title gives visibility 0
        // (VISIBLE) and a null icon URL.
        if ((dirtyFlags & 0x6L) != 0) {
            if (topic != null) {
                // read topic.getTitleVisibility()
                titleVisibility = topic.getTitleVisibility();
                // read topic.getTitle()
                title = topic.getTitle();
            }


            if (title != null) {
                // read title.getIcon()
                titleIcon = title.getIcon();
            }
        }
        // For example, setTopic alone gives flags 0x2: the icon is refreshed and the label is left
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            this.icon.setVisibility(titleVisibility);
            ViewBindings.loadImage(this.icon, titleIcon, null, 0.0f, false, false);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.label, textText);
            this.label.setTextColor(textColorValue);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the bit that both masks include, so the next bind refreshes
            // both groups.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private FaqViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields: no model here is watched for property changes.
        super(bindingComponent, root
                , 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.topLayout.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
