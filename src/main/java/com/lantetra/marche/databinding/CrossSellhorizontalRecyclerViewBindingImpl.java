/*
 * Binds one cross-sell item to a card layout that shows a title, a footer with price, MRP and
 * subtitle, and a right-hand button. Each setter stores its value, sets a dirty bit and schedules
 * a rebind. executeBindings later copies text and colors from the item into the views for
 * whichever bits are set. The router is not read while binding; it is read only when the button's
 * click callback fires, and it routes to the footer button's link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.crossselling.CSItemData;
import com.lantetra.marche.core.network.models.details.crossselling.CSItemFooter;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class CrossSellhorizontalRecyclerViewBindingImpl extends CrossSellhorizontalRecyclerViewBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // These views are found by id rather than by binding tag. The numbers are their slots in
        // the bindings array that the private constructor unpacks, so the recycler comes from slot
        // 6 and the divider from slot 7.
        viewIdMap.put(R.id.rv_cross_sell_recycler, 6);
        viewIdMap.put(R.id.v_divider, 7);
    }

    // bit 0: router, bit 1: item, bit 2: full rebind
    private long dirtyFlags = -1L;

    /**
     * A single listener for the button that forwards clicks to onItemClicked. It is created once
     * in the constructor and attached only on a full rebind.
     */
    private final View.OnClickListener clickListener;

    public CrossSellhorizontalRecyclerViewBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the view tree and fills an array of 8 views, which the private
        // constructor then casts by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, viewIdMap));
    }

    @Override
    public void setItem(CSItemData item) {
        this.item = item;
        synchronized (this) {
            // The lock keeps this read-modify-write from racing with executeBindings, which reads
            // and clears the flags under the same lock.
            dirtyFlags |= 0b10L;
        }
        // Tells observers that property id 68 changed, then schedules executeBindings instead of
        // binding right away.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            // Bit 0 is set here, but executeBindings tests only bits 1 and 2. A new router
            // therefore changes no view and takes effect at the next click.
            dirtyFlags |= 0b01L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }


    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Both fields are read once into locals so the checks and the route call see the same
        // objects. Nothing is routed unless the router, item, footer and right button are all
        // present.
        Router router = this.router;
        CSItemData item = this.item;

        if (router != null && item != null) {
            CSItemFooter footer = item.getFooter();

            if (footer != null) {
                Clickable clickable = footer.getRightButton();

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
            // The flags are snapshotted and cleared under the lock, so a setter called during
            // binding sets fresh bits that lead to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CSItemData item = this.item;

        String titleText = null;
        String priceText = null;
        String mrpText = null;
        int priceColor = 0;
        int mrpTextColor = 0;
        int footerTitleColor = 0;
        int titleColor = 0;
        String buttonTextLabel = null;
        String footerTitleText = null;
        boolean rightButtonEnabled = false;

        // Bits 1 and 2 mean the item changed or a full rebind is due. Right after construction
        // invalidateAll leaves 0b100, and 0b100 & 0b110 is nonzero, so every text and color is
        // bound.
        long dirtyFlagsSpan0 = dirtyFlags & 0b110;

        if (dirtyFlagsSpan0 != 0) {

            Text title = null;
            CSItemFooter footer = null;

            // With a null item every text stays null, every color stays 0 (fully transparent in
            // ARGB) and the button stays disabled. These defaults are still written to the views
            // below.
            if (item != null) {
                title = item.getTitle();
                footer = item.getFooter();
            }

            if (title != null) {
                titleText = title.getText();
                titleColor = title.getColorValue();
            }

            Text footerTitle = null;
            Clickable rightButton = null;
            Text mrp = null;
            Text price = null;

            if (footer != null) {
                footerTitle = footer.getTitle();
                rightButton = footer.getRightButton();
                mrp = footer.getMrp();
                price = footer.getPrice();
            }

            if (footerTitle != null) {
                footerTitleText = footerTitle.getText();
                footerTitleColor = footerTitle.getColorValue();
            }

            if (rightButton != null) {
                buttonTextLabel = rightButton.getText();
                // The button is enabled only when the right button reports a link, which matches
                // the click handler that routes to that link.
                rightButtonEnabled = rightButton.hasLink();
            }

            if (mrp != null) {
                mrpText = mrp.getText();
                mrpTextColor = mrp.getColorValue();
            }

            if (price != null) {
                priceText = price.getText();
                priceColor = price.getColorValue();
            }

        }

        if (dirtyFlagsSpan0 != 0) {
            button.setEnabled(rightButtonEnabled);
            TextViewBindingAdapter.setText(button, buttonTextLabel);
            TextViewBindingAdapter.setText(discountText, mrpText);
            discountText.setTextColor(mrpTextColor);
            TextViewBindingAdapter.setText(this.priceText, priceText);
            this.priceText.setTextColor(priceColor);
            TextViewBindingAdapter.setText(subtitleText, footerTitleText);
            subtitleText.setTextColor(footerTitleColor);
            TextViewBindingAdapter.setText(this.titleText, titleText);
            this.titleText.setTextColor(titleColor);
        }

        // The listener and the strike-through on the MRP text never depend on data, so they are
        // applied only on a full rebind, not on each item change.
        if ((dirtyFlags & 0b0100) != 0) {
            button.setOnClickListener(clickListener);
            ViewBindings.setStrikeThrough(discountText, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because the full-rebind bit alone reaches every
            // binding: the item mask 0b110 includes it.
            dirtyFlags = 0b0100;
        }
        requestRebind();
    }


    private CrossSellhorizontalRecyclerViewBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
        , (MaterialButton) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (View) bindings[7]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.button.setTag(null);
        this.container.setTag(null);
        this.discountText.setTag(null);
        this.priceText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Source id 1 is handed back to onItemClicked. invalidateAll runs last so the first bind
        // finds the listener already created.
        this.clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

}
