/*
 * Binds a Text model's string and color to the page title view and keeps the included app bar
 * binding in step. setText sets bit 2 and requests a rebind. executeBindings updates the title
 * when bit 2 or the full-rebind bit 4 is set, then always runs the app bar's pending bindings.
 * invalidateAll and hasPendingBindings also reach into the app bar, so the two bindings act as one
 * unit.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;

public class GpPageTitleBindingImpl extends GpPageTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] includedLayoutProperties0 = {"app_bar"};
        int[] includedLayoutIds0 = {2};
        int[] includedLayoutLayouts0 = {R.layout.app_bar};
        // The include sits under slot 0, the root, and its app_bar binding is stored at slot 2.
        sIncludes.setIncludes(0, includedLayoutProperties0, includedLayoutIds0, includedLayoutLayouts0);
        sViewsWithIds = null;
    }

    public GpPageTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are no id-only views, so the three slots come from tags and the include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setText(Text Text) {
        this.mTitleText = Text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Text TextModel = this.mTitleText;

        String TextModelText = null;
        int TextModelColorValueInt = 0;
        // Mask 6 is the text bit (2) or full rebind (4). A null Text clears the title and sets its
        // color to 0, which is transparent.
        if ((dirtyFlags & 0x6L) != 0) {
                if (TextModel != null) {
                    // read text.text
                    TextModelText = TextModel.getText();
                    // read text.colorValue
                    TextModelColorValueInt = TextModel.getColorValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, TextModelText);
            this.titleView.setTextColor(TextModelColorValueInt);
        }
        // This runs outside the dirty check, so app bar changes are applied even when the title is
        // unchanged.
        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the app bar counts as pending work here as well.
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The app bar is invalidated too, so a full rebind redraws both bindings.
        appBar.invalidateAll();
        requestRebind();
    }

    private GpPageTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]);
        setContainedBinding(this.appBar);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Field initializers, including mDirtyFlags declared below, run before this constructor
        // body, so the 4 written here is not replaced by the all-ones start value.
        invalidateAll();
    }

    // dirty flag: bit 1 text, bit 2 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
