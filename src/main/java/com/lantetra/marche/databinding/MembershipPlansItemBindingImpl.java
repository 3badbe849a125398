/*
 * Binds one membership plan row: the plan's title, price and description Text objects give text
 * and colour to three text views, and its background colour fills the root layout. setPlan and
 * invalidateAll record which parts are stale as bits in a mask. executeBindings then takes and
 * clears that mask under a lock and rewrites only the stale views. A tap on the root layout routes
 * to the plan's link through the router field, which is read at the moment of the tap.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.membership.MemberPlansFeed;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.textview.MaterialTextView;

public class MembershipPlansItemBindingImpl extends MembershipPlansItemBinding implements ClickCallbackListener.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * One listener is kept for the life of the binding. It is attached to the root layout only on
     * passes that carry bit 4, and it calls back into onItemClicked.
     */
    private final View.OnClickListener clickListener;
    /**
     * Bit 2 marks a new plan and bit 4 a full rebind. The constructor's invalidateAll() call
     * replaces this starting value with 4.
     */
    private long mDirtyFlags = -1;

    public MembershipPlansItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from this layout. The private constructor casts slot
        // 0 as a ConstraintLayout and slots 1 to 3 as text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPlan(MemberPlansFeed plan) {
        this.plan = plan;
        // The bit is set under the same lock executeBindings uses. A change made while a pass runs
        // therefore lands in the next pass instead of being cleared with the current one.
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(45);
        // This only schedules executeBindings; no view is touched here.
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int which, View view) {
        Router router = this.router;
        MemberPlansFeed plan = this.plan;
        if (router != null && plan != null) {
            router.route(plan.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        int backgroundColor;
        Text name;
        Text price;
        int nameColor;
        Text offer;
        int offerColor;
        long dirtyFlags;
        // Copying and zeroing the mask in one locked step makes hasPendingBindings false as soon
        // as the pass starts, and each bit is consumed by one pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MemberPlansFeed plan = this.plan;
        String nameText = null;
        // These defaults stand in for a missing plan or Text. A null plan clears every text, sets
        // every text colour to 0 (transparent), and makes the background a colour-0 drawable.
        backgroundColor = 0;
        name = null;
        price = null;
        int priceTextColor = 0;
        String priceText = null;
        nameColor = 0;
        offer = null;
        offerColor = 0;
        String offerText = null;
        // Mask 6 covers bit 2 from setPlan and bit 4 from invalidateAll. After setPlan alone the
        // mask is 2, and 2 & 6 = 2, so the views are rewritten; 2 & 4 = 0, so the listener step is
        // skipped.
        if ((dirtyFlags & 6) != 0) {
            if (plan != null) {
                backgroundColor = plan.getBackgroundColor();
                name = plan.getTitle();
                price = plan.getPrice();
                offer = plan.getDescription();
            }
            if (name != null) {
                nameColor = name.getColorValue();
                nameText = name.getText();
            }
            if (price != null) {
                priceTextColor = price.getColorValue();
                priceText = price.getText();
            }
            if (offer != null) {
                offerText = offer.getText();
                offerColor = offer.getColorValue();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // Converters wraps the colour int in a drawable because setBackground takes a
            // drawable.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.nameView, nameText);
            this.nameView.setTextColor(nameColor);
            TextViewBindingAdapter.setText(this.priceView, priceText);
            this.priceView.setTextColor(priceTextColor);
            TextViewBindingAdapter.setText(this.featureView, offerText);
            this.featureView.setTextColor(offerColor);
        }
        // The click listener is set once, on the pass that follows invalidateAll().
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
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
            // This assigns rather than ORs, so earlier bits are dropped. Bit 4 alone still passes
            // both the mask-6 and the mask-4 tests, so every view and the listener are set again.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    private MembershipPlansItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        // This clears the tags mapBindings read to locate each view; setRootTag then ties the root
        // view to this binding.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.featureView.setTag(null);
        setRootTag(root);
        // The listener is created before invalidateAll() so the first executeBindings() attaches a non-null listener.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
