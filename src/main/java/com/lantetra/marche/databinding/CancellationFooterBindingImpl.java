/*
 * Binds a CancellationFooter, a Clickable and a Router to three views: a title TextView whose
 * text, colour and links come from the footer, and an action button whose label comes from the
 * clickable and whose tap routes to the clickable's link. Each setter stores its value, sets one
 * bit in dirtyFlags and asks for a rebind. executeBindings then takes and clears the bits under
 * the lock and updates only the views whose inputs changed. The click listener is installed on the
 * full pass that invalidateAll triggers, and it reads the router and clickable when the button is
 * tapped.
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

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.orderdetails.CancellationFooter;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

import java.util.List;

public class CancellationFooterBindingImpl extends CancellationFooterBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    /**
     * Shared click callback that wraps this binding; id 1 is passed back to onItemClicked, which
     * does not use it.
     */
    private final View.OnClickListener callback;
    /**
     * Bits: 1 router, 2 footer, 4 clickable, 8 full rebind. The field starts with every bit set,
     * but the constructor's invalidateAll replaces that with 8.
     */
    private long dirtyFlags = -1L;

    public CancellationFooterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 3 is the size of the array mapBindings fills; the constructor below reads it at
        // indexes 0 to 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private CancellationFooterBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Index 0 is the root ConstraintLayout, 1 the action button, 2 the title text.
        super(bindingComponent, view, 0, (MaterialButton) objArr[1], (ConstraintLayout) objArr[0], (TextView) objArr[2]);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the listener exists before any bind pass reads it.
        this.callback = new ClickCallbackListener(this, 1);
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
            // Assigns rather than ORs: 8 alone matches every mask in executeBindings (11, 10, 12
            // and 8), so it stands for a full rebind.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // com.lantetra.marche.databinding.CancellationFooterBinding
    public void setClickable(@Nullable Clickable clickable) {
        this.mClickable = clickable;
        synchronized (this) {
            // Bit 4 matches only mask 12, so a new clickable refreshes the button label and leaves
            // the title alone.
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.databinding.CancellationFooterBinding
    public void setFooter(@Nullable CancellationFooter cancellationFooter) {
        this.mFooter = cancellationFooter;
        synchronized (this) {
            // Bit 2 matches masks 11 and 10, so the title's text, links and colour are all
            // refreshed.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.databinding.CancellationFooterBinding
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Bit 1 matches only mask 11, so the title's links are rebuilt with the new router but
            // its colour is not reapplied.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override // com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler
    public final void onItemClicked(int viewId, View view) {
        // The fields are read at tap time, so a router or clickable set after binding still takes
        // effect; if either is null, the tap does nothing.
        Router router = this.mRouter;
        Clickable clickable = this.mClickable;
        if (router != null && clickable != null) {
            router.route(clickable.getLink());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets its bit
        // for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Router router = this.mRouter;
        CancellationFooter cancellationFooter = this.mFooter;
        Clickable clickable = this.mClickable;
        String str = null;
        int colorValue = 0;
        List hyperlinks;
        String titleString;
        // Example: after setRouter alone, j is 1 and 1 & 11 is 1, so the title and hyperlinks are
        // read here even though only the router changed, because setTextWithLinks needs all three.
        if ((j & 11) != 0) {
            Text title;
            if (cancellationFooter != null) {
                hyperlinks = cancellationFooter.getHyperlink();
                title = cancellationFooter.getTitle();
            } else {
                title = null;
                hyperlinks = null;
            }
            titleString = title != null ? title.getText() : null;
            // A null footer or title leaves colorValue at 0, which setTextColor below then
            // applies. With j = 1 the colour is not read, but the setTextColor step is skipped as
            // well.
            if ((j & 10) != 0 && title != null) {
                colorValue = title.getColorValue();
            }
        } else {
            hyperlinks = null;
            titleString = null;
        }
        if ((j & 12) != 0 && clickable != null) {
            str = clickable.getText();
        }
        if ((j & 8) != 0) {
            // Only the full-rebind bit installs the listener, so it is set on that pass and not on
            // each data change.
            this.actionButton.setOnClickListener(this.callback);
        }
        if ((j & 12) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, str);
        }
        if ((j & 10) != 0) {
            this.titleText.setTextColor(colorValue);
        }
        if ((j & 11) != 0) {
            ViewBindings.setTextWithLinks(this.titleText, titleString, hyperlinks, router);
        }
    }
}
