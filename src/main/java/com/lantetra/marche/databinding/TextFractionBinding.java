package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a text and a Float to one TextView. Bits: 0x1 text, 0x2 value, 0x4 full refresh.
 */
public class TextFractionBinding extends TextItemBinding {

    private static final ViewDataBinding.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;
    private long mDirtyFlags = -1;

    public TextFractionBinding(androidx.databinding.e bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setValue(Float Value) {
        this.value = Value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        b(72);
        super.B();
    }

    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        b(116);
        super.B();
    }

    @Override
    protected void j() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = this.text;
        Float value = this.value;
        // Computed only when the value or a full refresh is pending. Otherwise it is 0.0F, which
        // is never applied because its use below has the same mask.
        float androidxDatabindingViewDataBindingSafeUnboxValue = ((dirtyFlags & 0x6L) != 0) ? ViewDataBinding.C(value) : 0.0F;

        // Text and value update independently. After setText alone the bits are 0x1, so 0x5
        // matches and 0x6 does not, and the value isn't re-applied.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.e.e(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.e.c(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxValue);
        }
    }
    @Override
    public boolean t() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void v() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        B();
    }

    private TextFractionBinding(androidx.databinding.e bindingComponent, View root, Object[] bindings) {
        // The parent gets no views. Both views are held here, and the size of 2 covers indices 0
        // and 1.
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        G(root);
        // Invalidate all
        v();
    }
}
