/*
 * Binds a slider's action button from a PrimaryButton and routes taps through a Router. setButton
 * sets bit 2, setRouter sets bit 1 and invalidateAll sets bit 4. executeBindings updates text,
 * text color, background tint and enabled state when bit 2 or 4 is set, and attaches the click
 * listener only on bit 4. No mask tests the router bit, since onItemClicked reads the router at
 * tap time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class SliderWithButtonBindingImpl extends SliderWithButtonBinding implements ClickCallbackListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets 4.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener onClickListener;

    @Override
    public void setButton(PrimaryButton button) {
        this.button = button;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        Router router = this.router;
        PrimaryButton button = this.button;

        if (router != null && button != null) {
            router.route(button.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        PrimaryButton button;
        String text = null;
        int colorValue = 0;
        int backgroundColor = 0;
        boolean hasLink = false;

        synchronized (this) {
            // Copies and clears the bits under the lock, so a setter called during binding
            // triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        button = this.button;

        // Mask 6 covers bits 2 and 4. For example, setButton(null) gives 2, so the button is bound
        // with null text, color 0, tint 0 and disabled.
        long buttonDirty = dirtyFlags & 6L;
        if (buttonDirty != 0L) {
            if (button != null) {
                hasLink = button.hasLink();
                Text title = button.getTitle();
                backgroundColor = button.getBackgroundColor();
                // A button with no title still sets its background color and link flag; its text
                // stays null and its color 0.
                if (title != null) {
                    text = title.getText();
                    colorValue = title.getColorValue();
                }
            }
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            this.actionButton.setOnClickListener(this.onClickListener);
        }
        if (buttonDirty != 0L) {
            TextViewBindingAdapter.setText(this.actionButton, text);
            this.actionButton.setTextColor(colorValue);
            ViewBindings.setBackgroundTint(this.actionButton, backgroundColor);
            // Only a button whose hasLink is true is enabled, and a disabled view does not deliver
            // taps to its click listener.
            this.actionButton.setEnabled(hasLink);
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
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    public SliderWithButtonBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Uses three slots: the container at 0, the action button at 1 and the id-only
        // RecyclerView at 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private SliderWithButtonBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] type) {
        super(dataBindingComponent, view, 0, (MaterialButton) type[1], (ConstraintLayout) type[0], (RecyclerView) type[2]);
        this.actionButton.setTag(null);
        this.container.setTag(null);
        this.setRootTag(view);
        this.onClickListener = new ClickCallbackListener(this, 1);
        this.invalidateAll();
    }

    static {
        // Both statics are assigned at class initialization, before any constructor passes them to
        // mapBindings.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.rv_slider_with_button, 2);
    }
}
