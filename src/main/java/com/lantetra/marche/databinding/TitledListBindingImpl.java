/*
 * Binds a screen made of an included app bar, a RecyclerView and a title text view. The title's
 * string and color come from the Text held in the superclass field text. Pending work is tracked
 * in dirtyFlags, and the included app-bar binding (header) is kept in step with it: invalidateAll
 * invalidates it, hasPendingBindings asks it, and executeBindings runs its bindings after the
 * title is written.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.google.android.material.textview.MaterialTextView;

public class TitledListBindingImpl extends TitledListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;


    // dirty flag
    private long dirtyFlags = -1;

    static {
        // The root in slot 0 includes layout app_bar, whose binding is placed in bindings[2]. The
        // array has four slots in all.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"app_bar"}, new int[]{2}, new int[]{R.layout.app_bar});


        // rv_generic_page is found by its id and stored at bindings[3].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_generic_page, 3);
    }

    public TitledListBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {

        long numFlags;

        synchronized (this) {
            numFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        @ColorInt
        int textColor = 0;
        @Nullable
        String text = null;
        Text item = this.text;
        // Mask 6 covers bits 0x2 and 0x4. In this class only invalidateAll sets a bit (0x4). A
        // null Text yields null text and color 0.
        long flags = numFlags & 6;
        if (flags != 0) {
            if (item != null) {
                text = item.getText();
                textColor = item.getColorValue();
            }
        }
        if ((numFlags & 6) != 0) {
            TextViewBindingAdapter.setText(title, text);
            title.setTextColor(textColor);
        }
        // Runs whatever this binding's own flags are, so a change inside the app bar is applied
        // even when the title is untouched.
        executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included app bar counts as pending for this binding too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The included binding is invalidated as well, so a full rebind also covers the app bar.
        header.invalidateAll();
        requestRebind();
    }

    private TitledListBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view,
                               @NonNull final Object[] bindings) {
        super(component, view, 1, (AppBarBinding) bindings[2], (RecyclerView) bindings[3],
                (MaterialTextView) bindings[1]);
        // Registers header as contained in this binding. This needs header already set by the
        // superclass constructor, and invalidateAll() below depends on that too, because it calls
        // header.invalidateAll().
        setContainedBinding(header);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        title.setTag(null);
        setRootTag(view);

        invalidateAll();
    }
}
