/*
 * Binding for a QR code bottom sheet that has no variables: it maps five views found by id plus
 * the root, and a rebind only clears the dirty flag.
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

import com.lantetra.R;

public class QrCodeBottomSheetBindingImpl extends QrCodeBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts =
            null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // The five views are found by id at indices 1 to 5; index 0 is the root, which is kept in
        // rootLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_root, 1);
        viewsWithIds.put(R.id.iv_close, 2);
        viewsWithIds.put(R.id.tv_username, 3);
        viewsWithIds.put(R.id.tv_static, 4);
        viewsWithIds.put(R.id.iv_qr_code, 5);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public QrCodeBottomSheetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                includedLayouts, viewsWithIds));
    }

    private QrCodeBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is cl_root, a ConstraintLayout found by id, distinct from the root view at index
        // 0.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No values are bound, so a rebind only clears the flag; after that,
            // hasPendingBindings returns false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single full-rebind bit; when the constructor calls this, it replaces the -1 from
            // the field initializer.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
