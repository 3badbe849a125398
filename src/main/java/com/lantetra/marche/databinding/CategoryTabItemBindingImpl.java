/*
 * Binds a category page header: a banner layout and a timer strip included as child bindings, plus
 * a tab container, tab layout and tab title. setCategory marks bit 0x4. executeBindings then
 * applies the header's title and its banner, title and tab-layout visibilities, and on every pass
 * it also runs the child bindings. invalidateAll cascades into both children, and
 * hasPendingBindings reports pending work in either child as well as its own.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.categories.model.CategoryPageHeaderModel;
import com.lantetra.marche.categories.view.SafeTabLayout;
import com.google.android.material.textview.MaterialTextView;

public class CategoryTabItemBindingImpl extends CategoryTabItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Six slots: four views of this layout plus the two included bindings at 4 and 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The banner layout is included under slot 0, the root, and its binding is stored at slot
        // 4. The timer layout is included under slot 1, the tab container, and is stored at 5.
        INCLUDES.setIncludes(0, new String[]{"one_col_medium_stripe_banner_item"}, new int[]{4}, new int[]{R.layout.one_col_medium_stripe_banner_item});
        INCLUDES.setIncludes(1, new String[]{"hp_timer_item"}, new int[]{5}, new int[]{R.layout.hp_timer_item});
        SPARSE_VIEW_IDS = null;
    }

    private long mDirtyFlags = -1L;

    public CategoryTabItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_VIEW_IDS));
    }

    private CategoryTabItemBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                      @NonNull final View root,
                                      @NonNull final Object[] bindings) {
        super(bindingComponent, root, 2
                , (ConstraintLayout) bindings[0]
                , (OneColMediumStripeBannerItemBinding) bindings[4]
                , (HpTimerItemBinding) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (SafeTabLayout) bindings[3]
                , (MaterialTextView) bindings[2]);

        this.root.setTag(null);
        // Links each included binding to this one, so a rebind that a child requests is routed
        // through this binding.
        setContainedBinding(this.tabLayoutTop);
        setContainedBinding(this.timerStrip);
        this.tabContainer.setTag(null);
        this.tabLayout.setTag(null);
        this.tabTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCategory(@Nullable final CategoryPageHeaderModel category) {
        this.mCategory = category;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int tabLayoutTopVisibility = 0;
        int tabTitleVisibility = 0;
        int tabLayoutVisibility = 0;
        String tabTitleText = null;
        CategoryPageHeaderModel category = this.mCategory;
        // 12 is 0x4 | 0x8, so the header is re-read when the category changes or on a full rebind.
        long categoryDirtyFlags = dirtyFlags & 12L;
        if (categoryDirtyFlags != 0 && category != null) {
            tabTitleText = category.getTitle();
            tabLayoutTopVisibility = category.getBannerVisibility();
            tabTitleVisibility = category.getTitleVisibility();
            tabLayoutVisibility = category.getTabLayoutVisibility();
        }

        // Views are updated even for a null category: the text becomes null and each visibility
        // becomes 0, which is View.VISIBLE.
        if (categoryDirtyFlags != 0) {
            // The banner visibility applies to the included layout's root view, not to a view of
            // this layout.
            this.tabLayoutTop.getRoot().setVisibility(tabLayoutTopVisibility);
            this.tabLayout.setVisibility(tabLayoutVisibility);
            TextViewBindingAdapter.setText(this.tabTitle, tabTitleText);
            this.tabTitle.setVisibility(tabTitleVisibility);
        }

        // The children run on every pass, whatever this binding's own bits are.
        executeBindingsOn(tabLayoutTop);
        executeBindingsOn(timerStrip);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabLayoutTop.hasPendingBindings()) {
            return true;
        }
        if (timerStrip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8 alone, discarding a pending 0x4, since 8 falls inside the 12 mask anyway.
            mDirtyFlags = 8;
        }
        // Both children are invalidated too, because hasPendingBindings and the pass both cover
        // them.
        tabLayoutTop.invalidateAll();
        timerStrip.invalidateAll();
        requestRebind();
    }
}
