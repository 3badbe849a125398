/*
 * Binds a Clickable and a Text to a layout of a text view, an image button, a material button and
 * a recycler view, and routes image-button clicks through a Router. executeBindings snapshots and
 * clears mDirtyFlags under the lock, then updates only the views whose bits are set. Bit 0x10
 * marks everything stale, and the constructor calls invalidateAll once all view references are in
 * place.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class ClickableListBindingImpl extends ClickableListBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x10.
     */
    private long mDirtyFlags = -1L;

    @Override
    public final void onItemClicked(int sourceId, View view) {
        // The fields are copied to locals so one click sees a consistent pair; sourceId is unused,
        // and the title string itself is passed as the route.
        Router router = this.router;
        String title = this.title;

        if (router != null) {
            router.route(title);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        Clickable clickable;
        Text text;
        int colorValue = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        clickable = this.clickable;
        text = this.text;
        String buttonText = null;
        String titleText = null;

        // Mask 0x14 pairs the full-rebind bit 0x10 with 0x04, so flags 0x10 or 0x04 refresh the
        // button text while 0x08 alone does not.
        long clickableDirty = dirtyFlags & 0x14L;
        if (clickableDirty != 0L) {
            if (clickable != null) {
                buttonText = clickable.getText();
            }
        }
        long textDirty = dirtyFlags & 0x18L;
        if (textDirty != 0L) {
            if (text != null) {
                titleText = text.getText();
                // With a null text, titleText stays null and colorValue stays 0, which is fully
                // transparent.
                colorValue = text.getColorValue();
            }
        }
        if (clickableDirty != 0L) {
            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.imageButton.setOnClickListener(this.clickListener);
        }
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.textView, titleText);
            this.textView.setTextColor(colorValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    public ClickableListBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ClickableListBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] type) {
        super(dataBindingComponent, view, 0, (MaterialButton) type[3], (ImageButton) type[2], (RecyclerView) type[4], (TextView) type[1]);
        this.button.setTag(null);
        this.imageButton.setTag(null);
        this.rootLayout = (ConstraintLayout) type[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view has an id rather than a binding tag, so mapBindings finds it through
        // this table and stores it at slot 4 of five; for that reason it gets no setTag(null).
        sViewsWithIds.put(R.id.rv_cs_bs, 4);
    }
}
