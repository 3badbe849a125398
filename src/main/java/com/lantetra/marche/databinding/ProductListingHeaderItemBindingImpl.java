/*
 * Binds a product-listing header layout to four variables (a banner, a header model, a title
 * string and a router) and routes clicks on its button and divider. Each setter stores its value,
 * sets one bit in dirtyFlags and requests a rebind. executeBindings then takes a snapshot of the
 * bits, clears them, and updates only the groups of views whose inputs are flagged. The first pass
 * after construction or invalidateAll uses bit 0x40, which attaches the click listeners and covers
 * every group. The two included bindings, headerView and sectionView, are invalidated, checked for
 * pending work and executed together with this one.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.BannerWithLayout;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.listing.LPHeader;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.views.video_item.CustomVideoView;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ClickHandler so both ClickCallbackListener instances call back into onItemClicked
 * with their own ids.
 */
public class ProductListingHeaderItemBindingImpl extends ProductListingHeaderItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten binding slots: 0 to 6 are tagged views, 7 and 8 hold the included layouts (app_bar
        // inside slot 0, hp_timer_item inside slot 2), and 9 is the view located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                0
                , new String[]{"app_bar"}
                , new int[]{7}
                , new int[]{R.layout.app_bar});
        sIncludes.setIncludes(
                2
                , new String[]{"hp_timer_item"}
                , new int[]{8}
                , new int[]{R.layout.hp_timer_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vv_sb_content, 9);
    }

    /**
     * Both are created once in the constructor and attached only on a full rebind; mCallback1
     * carries id 2 for the button and mCallback2 id 1 for the divider.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // 0x4: router, 0x8: bannerWithLayout, 0x10: lpHeader, 0x20: headerTitle, 0x40: full rebind
    private long dirtyFlags = -1;

    public ProductListingHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 10-element array indexed by the slots
        // declared above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ProductListingHeaderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppBarBinding) bindings[7]
                , (MaterialButton) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[6]
                , (HpTimerItemBinding) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[4]
                , (View) bindings[3]
                , (CustomVideoView) bindings[9]
        );
        // Registers the included app bar binding as a child of this binding.
        setContainedBinding(this.headerView);
        // Clears the tags that mapBindings used to locate each view.
        this.button.setTag(null);
        this.container.setTag(null);
        this.image.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.sectionView);
        this.bannerLayout.setTag(null);
        this.label.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // The id given here is what onItemClicked switches on, so the button gets 2 and the
        // divider gets 1.
        mCallback1 = new ClickCallbackListener(this, 2);
        mCallback2 = new ClickCallbackListener(this, 1);
        // Starts from the full-rebind bit, so the first pass sets listeners and every view.
        invalidateAll();
    }

    @Override
    public void setBannerWithLayout(BannerWithLayout BannerWithLayout) {
        this.bannerWithLayout = BannerWithLayout;
        // Locked because executeBindings reads and clears the same field under the same monitor,
        // so a bit set in between is not lost.
        synchronized (this) {
            dirtyFlags |= 8;
        }
        // Notifies property observers with this variable's id before scheduling the rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLpHeader(LPHeader LpHeader) {
        this.lpHeader = LpHeader;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setHeaderTitle(String HeaderTitle) {
        this.headerTitle = HeaderTitle;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            // No mask in executeBindings covers 0x4 alone, so this triggers no view update; the
            // new router is read on the next click.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Reads router and lpHeader at click time, so it always uses the latest values. If either is
     * null, or the nested banner or button is null, the click does nothing.
     */
    @Override
    public final void onItemClicked(int provider, View view) {
        switch (provider) {
            case 1: {
                Router router = this.router;
                LPHeader lpHeader1 = this.lpHeader;
                if (router != null && lpHeader1 != null) {
                    // The divider's target comes from lpHeader's banner, not from the
                    // bannerWithLayout variable that supplies the image.
                    BannerWithLayout lpHeaderB = lpHeader1.getBanner();
                    if (lpHeaderB != null) {
                        router.route(lpHeaderB.getLink());
                    }
                }
                break;
            }
            case 2: {
                Router router = this.router;
                LPHeader lpHeader = this.lpHeader;
                if (router != null && lpHeader != null) {
                    Clickable lpHeaderA = lpHeader.getButton();
                    if (lpHeaderA != null) {
                        router.route(lpHeaderA.getLink());
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BannerWithLayout bannerWithLayout = this.bannerWithLayout;
        LPHeader lpHeader = this.lpHeader;
        String headerTitle = this.headerTitle;
        String buttonText = null;
        // Example: after only setBannerWithLayout the flags are 0x8. 0x8 & 0x48 is nonzero, so the
        // URL is read and the image reloaded. 0x8 & 0x50 and 0x8 & 0x60 are zero, so the texts,
        // list and constraints stay untouched.
        String bannerImageUrl = (dirtyFlags & 0x48L) != 0 && bannerWithLayout != null
                ? bannerWithLayout.getImageUrl() : null;
        int listVisibility = 0;
        String lpHeaderTitle = null;

        // When lpHeader or its button is null, the defaults stay: visibility 0 (View.VISIBLE) and
        // null texts.
        if ((dirtyFlags & 0x50L) != 0) {
            Clickable lpHeaderA = null;
            if (lpHeader != null) {
                listVisibility = lpHeader.getListVisibility();
                lpHeaderTitle = lpHeader.getTitle();
                lpHeaderA = lpHeader.getButton();
            }
            if (lpHeaderA != null) {
                buttonText = lpHeaderA.getText();
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind because the callback objects never change.
            this.button.setOnClickListener(mCallback1);
            this.divider.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.recyclerView.setVisibility(listVisibility);
            TextViewBindingAdapter.setText(this.label, lpHeaderTitle);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // Rerun whenever headerTitle changes or on a full rebind.
            ViewBindings.applyConstraints(this.container, headerTitle, R.id.vv_sb_content, R.id.iv_banner, R.id.v_scrim);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            ViewBindings.loadImage(this.image, bannerImageUrl, null, 0.0f, false, false);
        }
        // Included bindings are executed after this binding's own views on every pass, even when
        // no local bit is set.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.sectionView);
    }

    /**
     * Reports pending work if this binding has any dirty bit or either included binding is still
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        if (this.sectionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags with 0x40, which every mask in executeBindings includes. It also
     * invalidates both included bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        this.headerView.invalidateAll();
        this.sectionView.invalidateAll();
        requestRebind();
    }
}
