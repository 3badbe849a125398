/*
 * Binds a search page whose floating action button shows a filter icon and, when tapped, routes to
 * that icon's link. The icon and router setters set dirty bits 4 and 1 and request a rebind.
 * executeBindings() attaches the click listener only on a full rebind (bit 8), and reloads the
 * icon image when the icon changes or on a full rebind. The click handler reads the router and
 * icon when the tap happens, not when bindings last ran.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.listingfilters.FilterIcon;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public class SearchPageFragmentBindingImpl extends SearchPageFragmentBinding implements ClickCallbackListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    /**
     * Bit 1: router, bit 4: filter icon, bit 8: full rebind.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        // The search field, auto-complete view and list take slots 2 to 4. executeBindings() never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_search, 2);
        sViewsWithIds.put(R.id.auto_view, 3);
        sViewsWithIds.put(R.id.rv_search, 4);
    }

    public SearchPageFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
        @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[3]
            , (FloatingActionButton) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextInputLayout) bindings[2]
        );

        this.dirtyFlags = -1L;
        this.fabButton.setTag(null);
        // Slot 0 is the root layout, held here because the base class takes only slots 1 to 4.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is assigned before invalidateAll() so the listener exists when a full rebind attaches it to the
        // fab.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setFilterIcon(@Nullable FilterIcon filterIcon) {
        this.mFilterIcon = filterIcon;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        // Router changes set bit 1, which no branch of executeBindings() checks; the router is
        // read only at click time.
        this.mRouter = router;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        Router router = this.mRouter;
        FilterIcon filterIcon = this.mFilterIcon;
        // Nothing happens if either the router or the icon is still null when the button is
        // tapped.
        if (router != null && filterIcon != null) router.route(filterIcon.getLink());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FilterIcon filterIcon = this.mFilterIcon;
        String filterIcon_icon = null;
        // Mask 12 is the icon bit 4 plus the full-rebind bit 8. A router-only change (bit 1) gives
        // 0 here, so the image is not reloaded; a null icon passes a null image to loadImage().
        long dirtyFlagsFilter = dirtyFlags & 12L;
        if (dirtyFlagsFilter != 0L) {
            if (filterIcon != null) filterIcon_icon = filterIcon.getIcon();
        }
        // The listener is fixed for the binding's life, so it is attached only on a full rebind.
        if ((dirtyFlags & 8L) != 0L) this.fabButton.setOnClickListener(this.clickListener);
        if (dirtyFlagsFilter != 0L) ViewBindings.loadImage(this.fabButton, filterIcon_icon, null, 0.0f, false, false);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }
}
