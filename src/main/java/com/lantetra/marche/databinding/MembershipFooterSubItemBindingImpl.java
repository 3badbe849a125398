/*
 * Shows a MemberFooter's suffix and value in a title and a subtitle text view. setMemberFooter
 * stores the footer, sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings clears the bits under lock and rewrites both texts when either bit is set. The
 * two recycler views are mapped by ID, and no binding here writes to them.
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
import com.lantetra.marche.core.network.models.membership.MemberFooter;

public class MembershipFooterSubItemBindingImpl extends MembershipFooterSubItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    private long dirtyFlags = -1L;

    static {
        // Both puts go into the same map: rv_plans_feed goes to slot 3 and rv_perks_feed to slot
        // 4.
        SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        viewsWithIds.put(R.id.rv_plans_feed, 3);
        VIEWS_WITH_IDS.put(R.id.rv_perks_feed, 4);
    }

    public MembershipFooterSubItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private MembershipFooterSubItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0 is the container and slots 1 and 2 are the text views. The recycler views are
        // passed perks (slot 4) before plans (slot 3).
        super(bindingComponent, view, 0, (ConstraintLayout) objArr[0], (RecyclerView) objArr[4], (RecyclerView) objArr[3], (TextView) objArr[2], (TextView) objArr[1]);
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // com.lantetra.marche.databinding.MembershipFooterSubItemBinding
    public void setMemberFooter(@Nullable MemberFooter memberFooter) {
        this.mMemberFooter = memberFooter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String str2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MemberFooter memberFooter = this.mMemberFooter;
        String str3 = null;
        // Mask 3 covers the setter bit (1) and the full invalidate (2). With a null footer both
        // strings stay null, so both text views are cleared.
        if (!((j & 3) == 0 || memberFooter == null)) {
            str3 = memberFooter.getValue();
            str2 = memberFooter.getSuffix();
        } else {
            str2 = null;
        }
        if ((j & 3) != 0) {
            // titleView gets the suffix and subtitleView the value. For example, after
            // setMemberFooter alone j is 1, 1 & 3 is 1, and both lines run.
            TextViewBindingAdapter.setText(this.titleView, str2);
            TextViewBindingAdapter.setText(this.subtitleView, str3);
        }
    }
}
