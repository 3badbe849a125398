/*
 * Binds a BagPageFooter and a Router to a bag page: the checkout button's text, visibility and
 * click, plus an included price-detail binding that is rebound together with this one. setRouter
 * marks bit 2 and setBagModel bit 4. invalidateAll marks bit 8 and also invalidates the included
 * binding. executeBindings updates the button and then runs the included binding's pending work,
 * while the router and footer are read again at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;
import com.lantetra.marche.bag.model.BagPageFooter;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class BagPageBindingImpl extends BagPageBinding implements ClickCallbackListener.ClickHandler{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    private final View.OnClickListener clickListener;

    private long dirtyFlags;

    static {
        // Seven slots. The included price_detail_cardview layout sits inside slot 1, the
        // container, and its binding fills slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
            new String[]{"price_detail_cardview"},
            new int[]{3},
            new int[]{R.layout.price_detail_cardview});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_item, 4);
        sViewsWithIds.put(R.id.rv_bagPage_content, 5);
        sViewsWithIds.put(R.id.cv_checkout, 6);
    }

    public BagPageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BagPageBindingImpl(DataBindingComponent bindingComponent, View root,
        @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (MaterialCardView) bindings[6]
            , (ItemBindingBase) bindings[3]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
        );

        this.dirtyFlags = -1L;
        this.button.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the included binding as a child, so this binding drives its rebinds through
        // executeBindingsOn.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // This is assigned before invalidateAll() so the listener already exists when a full rebind attaches
        // it to the button.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setBagModel(@Nullable BagPageFooter bagModel) {
        this.mBagModel = bagModel;
        synchronized (this) {
            // Bit 4 marks the footer; it is ORed so any other pending bits are kept.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Bit 2 is recorded, but no view update tests it, because the router is read only in
            // onItemClicked.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    // Routes to the link of the footer's call to action.
    @Override
    public final void onItemClicked(int position, View view) {
        Router router = this.mRouter;
        // Both fields are read at click time; a null router, footer or call to action makes the
        // click do nothing.
        BagPageFooter bagModel = this.mBagModel;
        if (router != null && bagModel != null) {
            Clickable cta = bagModel.getCta();
            if (cta != null) router.route(cta.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BagPageFooter bagModel = this.mBagModel;
        String ctaText = null;
        int ctaVisibility = 0;
        // Mask 12 is the footer bit (4) or the full-rebind bit (8). For example, after only
        // setBagModel the flags are 4, and 4 & 12 is non-zero, so the button's text and visibility
        // are recomputed.
        long dirtyFlagsFilter = dirtyFlags & 12L;
        if (dirtyFlagsFilter != 0L) {
            Clickable cta = null;
            if (bagModel != null) {
                cta = bagModel.getCta();
                // With a null footer ctaVisibility stays 0, which equals View.VISIBLE, and the
                // text stays null.
                ctaVisibility = bagModel.getCtaVisibility();
            }
            if (cta != null) ctaText = cta.getText();
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 8L) != 0L) this.button.setOnClickListener(this.clickListener);
        if (dirtyFlagsFilter != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, ctaText);
            this.button.setVisibility(ctaVisibility);
        }
        // Runs after this binding's own views so the price card catches up in the same pass.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
        }
        // Reports pending work when either this binding or the included one has unflushed changes.
        if (this.toolbar.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidates the included binding first, so its full rebind is already pending when this
        // binding's rebind calls executeBindingsOn.
        this.toolbar.invalidateAll();
        requestRebind();
    }
}
