/*
 * Binds an Iconable item's icon URL into the dialog's image button through the shared image
 * loader. setItem sets bit 1 and invalidateAll sets bit 2. executeBindings reads and clears the
 * flags under the lock and reloads the image when either bit is set, passing a null URL when the
 * item is null. The FrameLayout found by the fl_youtube id is handed to the base class but not
 * bound here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.shared.ui.Iconable;

public class ItemListDialogBindingImpl extends ItemListDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * This starts at -1, and the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout root;

    static {
        // Slot 2 is found by id. Slots 0 and 1 are found by binding tags.
        VIEWS_WITH_IDS.put(R.id.fl_youtube, 2);
    }

    public ItemListDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemListDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 2 is the FrameLayout and slot 1 the close button, both given to the base class.
        // Slot 0, the root layout, is kept in this class.
        super(bindingComponent, view, 0, (FrameLayout) objArr[2], (ImageButton) objArr[1]);
        this.closeButton.setTag(null);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        setRootTag(view);
        // The tags are cleared and the root tag set before invalidateAll schedules the first
        // binding.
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

    @Override // com.lantetra.marche.databinding.ItemListDialogBinding
    public void setItem(@Nullable Iconable iconable) {
        this.mItem = iconable;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Iconable iconable = this.mItem;
        String str2 = null;
        // For example, setItem(null) sets bit 1, so the load below still runs, with a null URL.
        if (!((j & 3) == 0 || iconable == null)) {
            str2 = iconable.getIcon();
        }
        if ((j & 3) != 0) {
            ViewBindings.loadImage(this.closeButton, str2, null, 0.0f, false, false);
        }
    }
}
