/*
 * Binds a product-listing page layout whose only bound inputs are a filter icon model and a
 * router. The filter view is shown with the icon's image when an icon is set, and hidden when it
 * is null. A click on it routes to the icon's link. Setters set bits in mDirtyFlags, and
 * executeBindings snapshots and clears them. The 0x20 bit set by invalidateAll attaches the click
 * listener and forces every update.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import com.lantetra.R;

public class ProductListingPageBindingImpl extends com.lantetra.marche.databinding.ProductListingPageBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found by id to slots 2 to 4; slot 0 is the root and slot 1 the filter
     * button, both found by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.srl_item, 2);
        sViewsWithIds.put(R.id.rv_lp_content, 3);
        sViewsWithIds.put(R.id.b_scroll_to_top, 4);
    }
    /**
     * Bits: 0x1 router, 0x4 filter icon, 0x20 full rebind; 0x40 and 0x80 are only ever set on
     * executeBindings' local copy.
     */
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener filterIconClickListener;

    public ProductListingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductListingPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lantetra.marche.home.view.ScrollToTopBottom) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.filterLayout.setTag(null);
        // The root is not passed to the superclass, so it is kept in this class's own field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        filterIconClickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        // Starts with the full-rebind bit so the listener is attached on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, including the initial -1.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFilterIcon(com.lantetra.marche.core.network.models.listingfilters.FilterIcon FilterIcon) {
        this.mFilterIcon = FilterIcon;
        synchronized(this) {
            // 0x4 lies inside the 0x24 mask, so a new icon updates visibility and image on the
            // next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // The router bit matches no mask in executeBindings; the router is read only when the
            // filter view is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int filterIconVisibility = 0;
        com.lantetra.marche.core.network.models.listingfilters.FilterIcon filterIcon = this.mFilterIcon;
        boolean filterIconJavaLangObjectNull = false;
        java.lang.String filterIconIcon = null;

        // Example: setFilterIcon(null) sets 0x4, the test passes, visibility becomes View.GONE and
        // the URL stays null. With a non-null icon, visibility is View.VISIBLE and the URL comes
        // from getIcon().
        if ((dirtyFlags & 0x24L) != 0) {
            filterIconJavaLangObjectNull = (filterIcon) == (null);
            if(filterIconJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }

            // read filterIcon.icon
            if (!filterIconJavaLangObjectNull) {

                filterIconIcon = filterIcon.getIcon();
            }
            // read filterIcon == null ? View.GONE : View.VISIBLE
            filterIconVisibility = ((filterIconJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener object never changes, so it is attached only on a full rebind.
            this.filterLayout.setOnClickListener(filterIconClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.filterLayout.setVisibility(filterIconVisibility);
            // loadImage still runs with a null URL when the icon is null.
            com.lantetra.marche.core.ViewBindings.loadImage(this.filterLayout, filterIconIcon, null, 0.0f, false, false);
        }
    }

    /**
     * sourceId is ignored because only one listener exists; the click routes only when both router
     * and filterIcon are non-null.
     */
    @Override
    public final void onItemClicked(int sourceId , android.view.View view) {
        // router != null
        boolean routerJavaLangObjectNull = false;
        // filterIcon != null
        boolean filterIconJavaLangObjectNull = false;
        // router
        com.lantetra.marche.core.router.Router router = this.mRouter;
        // filterIcon
        com.lantetra.marche.core.network.models.listingfilters.FilterIcon filterIcon = this.mFilterIcon;



        // Despite their names, both flags are true when the value is non-null.
        routerJavaLangObjectNull = (router) != (null);
        filterIconJavaLangObjectNull = (filterIcon) != (null);
        if (routerJavaLangObjectNull && filterIconJavaLangObjectNull) {

            router.route(filterIcon.getLink());
        }
    }
}
