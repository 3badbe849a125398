/*
 * Binds an alert's two call-to-action buttons to an MSAlertContent and routes their clicks through
 * a Router. Each setter records which input changed in a bit mask and asks for a rebind.
 * executeBindings later takes and clears that mask under the lock, then pushes button text and
 * visibility from the content. The two click callbacks are built once in the private constructor
 * and are attached only on a full rebind. Each click reads the router and content at the moment it
 * happens, so changing the router needs no view update.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertContent;
import com.google.android.material.button.MaterialButton;

public class MsAlertCtaItemBindingImpl extends MsAlertCtaItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The callbacks report fixed source ids to onItemClicked: mCallback12 reports id 1 for button1
     * and mCallback13 reports id 2 for button2. Because they are final, the same listener objects
     * are reused on every rebind.
     */
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback13;
    // Bit 1: router changed, bit 2: content changed, bit 4: full rebind.
    private long mDirtyFlags;

    public MsAlertCtaItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers 3 views into an array. The private constructor then reads index 0 as
        // the container and indexes 1 and 2 as the two buttons.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setContent(MSAlertContent content) {
        this.mContent = content;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mClickHandler = router;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int i, View view) {
        Clickable clickable;
        if (i != 1) {
            if (i == 2) {
                Router router = this.mClickHandler;
                MSAlertContent content = this.mContent;
                if (router != null && content != null) {
                    clickable = content.getSecondaryButton();
                    if (clickable != null) {
                        router.route(clickable.getLink());
                    }
                }
            }
        } else {
            Router router = this.mClickHandler;
            MSAlertContent content = this.mContent;
            if (router != null && content != null) {
                clickable = content.getPrimaryButton();
                if (clickable != null) {
                    router.route(clickable.getLink());
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MSAlertContent content = this.mContent;
        int primaryVisibility = 0;
        int secondaryVisibility = 0;
        String primaryText = null;
        String secondaryText = null;
        // Mask 6 covers a content change (2) and a full rebind (4). A router-only change gives 1 &
        // 6 = 0, so no view is touched.
        if ((dirtyFlags & 6) != 0) {
            Clickable primaryButton = null;
            Clickable secondaryButton = null;
            // With null content both visibilities stay 0 (View.VISIBLE) and both texts stay null,
            // so both buttons are shown with no text.
            if (content != null) {
                primaryButton = content.getPrimaryButton();
                secondaryVisibility = content.getSecondaryButtonVisibility();
                primaryVisibility = content.getPrimaryButtonVisibility();
                secondaryButton = content.getSecondaryButton();
            }
            if (primaryButton != null) {
                primaryText = primaryButton.getText();
            }
            if (secondaryButton != null) {
                secondaryText = secondaryButton.getText();
            }
        }
        if ((6 & dirtyFlags) != 0) {
            this.button1.setVisibility(primaryVisibility);
            TextViewBindingAdapter.setText(this.button1, primaryText);
            this.button2.setVisibility(secondaryVisibility);
            TextViewBindingAdapter.setText(this.button2, secondaryText);
        }
        // The listeners and the underline on button2 do not depend on any bound value, so they are
        // set only on a full rebind. A content change alone gives 2 & 4 = 0 and skips this block.
        if ((dirtyFlags & 4) != 0) {
            this.button1.setOnClickListener(this.mCallback12);
            this.button2.setOnClickListener(this.mCallback13);
            ViewBindings.setButtonUnderline(this.button2, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 instead of or-ing it in replaces any pending router or content bits. The
            // full-rebind bit already passes every check those bits would.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private MsAlertCtaItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (MaterialButton) bindings[1], (MaterialButton) bindings[2], (ConstraintLayout) bindings[0]);
        // The -1 start value is overwritten by invalidateAll at the end of this constructor, which
        // leaves only the full-rebind bit set.
        this.mDirtyFlags = -1;
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        // The ids given here must match the branches in onItemClicked: 2 goes to the listener
        // placed on button2 and 1 to the one placed on button1.
        this.mCallback13 = new ClickCallbackListener(this, 2);
        this.mCallback12 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
