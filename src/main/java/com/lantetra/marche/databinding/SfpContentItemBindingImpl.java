/*
 * Binds a support-form section: a title into titleView and a subtitle into viewAllView, with an
 * included feedback_view binding and an input-field list below. The title and subtitle setters set
 * dirty bits 0x8 and 0x4 and request a rebind, while the SFP fields and router setters only store
 * their values. Every executeBindings() pass also runs the included binding, and
 * hasPendingBindings() and invalidateAll() pass through to it too, so the section and its child
 * stay in step.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.support.SFPFields;
import com.lantetra.marche.core.router.Router;

public class SfpContentItemBindingImpl extends SfpContentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The feedback_view layout is included in the view at slot 3 and its binding takes slot 4.
        // The input list is found by id in slot 5, which gives the six slots sized above.
        sIncludes.setIncludes(3, new String[]{"feedback_view"}, new int[]{4}, new int[]{R.layout.feedback_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_input_field, 5);
    }

    @NonNull
    private final ConstraintLayout formContainer;

    @NonNull
    private final ConstraintLayout bottomContainer;

    // variables
    private long mDirtyFlags = -1L;

    public SfpContentItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SfpContentItemBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
        super(bindings, root, 1
                , (FeedbackViewBinding) objects[4]
                , (RecyclerView) objects[5]
                , (TextView) objects[2]
                , (TextView) objects[1]
        );
        // Registering the included binding as contained lets its rebind requests go through this
        // binding.
        setContainedBinding(listingView);
        this.formContainer = (ConstraintLayout) objects[0];
        this.formContainer.setTag(null);
        this.bottomContainer = (ConstraintLayout) objects[3];
        this.bottomContainer.setTag(null);
        this.titleView.setTag(null);
        this.viewAllView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSfpFields(@Nullable SFPFields SfpFields) {
        this.sfpFields = SfpFields;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router Router) {
        this.router = Router;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the title and subtitle ids are accepted and any other id returns false; a null
        // value is passed on and binds null text.
        if (38 == variableId) {
            setTitle((String) variable);
        } else if (119 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        String title = this.title;

        // Mask 0x28 is title (0x8) or full rebind (0x20), and 0x24 is subtitle (0x4) or full
        // rebind. For example, setSubtitle() alone gives 0x4, so only viewAllView is rebound.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.viewAllView, subtitle);
        }
        // Runs on every pass whatever the flags, so pending changes in the feedback view are
        // applied along with this one.
        executeBindingsOn(this.listingView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The included binding is reset too, so a full rebind here also redraws it.
        listingView.invalidateAll();
        requestRebind();
    }

}
