/*
 * Binds one help-center entry to a single title text view. Setting the router or the item sets bit
 * 0x1 or 0x2 in a dirty mask and requests a rebind, while invalidateAll sets 0x4. executeBindings
 * later takes and clears that mask under a lock and writes only the views whose inputs changed. A
 * click on the title is sent back through onItemClicked, which routes to the item's link when both
 * router and item are present.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.network.models.helpcenter.HelpCenterItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implementing ClickHandler lets the ClickCallbackListener built in the private constructor call
 * back into onItemClicked with the id it was given.
 */
public class HelpCenterItemBindingImpl extends HelpCenterItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // listeners
    @Nullable
    private final View.OnClickListener clickListener;
    // Pending binding flags
    private long dirtyFlags = -1;

    public HelpCenterItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one view slot, and index 0 of the resulting array is the title
        // view that the private constructor casts and hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    // Routes to the item's link when the title is clicked
    @Override
    public final void onItemClicked(int position, View view) {
        // router
        Router router = this.mRouter;
        // helpCenterItem
        HelpCenterItem helpCenterItem = this.mHelpCenterItem;
        // router != null && helpCenterItem != null
        boolean routerJavaLangObjectNullHelpCenterItemJavaLangObjectNull = false;
        // helpCenterItem.link
        String helpCenterItemLink = null;

        // Both fields are copied to locals first, so the null check and the route call see the
        // same values. If either is null the click does nothing. The position argument is never
        // read because only one listener feeds this handler.
        routerJavaLangObjectNullHelpCenterItemJavaLangObjectNull = ((router) != (null)) && ((helpCenterItem) != (null));
        if (routerJavaLangObjectNullHelpCenterItemJavaLangObjectNull) {

            // read helpCenterItem.link
            helpCenterItemLink = helpCenterItem.getLink();

            router.route(helpCenterItemLink);
        }
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the same lock the setters use, so a setter that runs
        // during this pass sets its bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String helpCenterItemText = null;
        HelpCenterItem helpCenterItem = this.mHelpCenterItem;

        // 0x6 combines the item bit 0x2 and the full-refresh bit 0x4. A router-only change touches
        // no view because the router is read only on click: setRouter alone leaves mask 0x1, and
        // 0x1 & 0x6 = 0.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null item leaves the text null, which clears the title.
                if (helpCenterItem != null) {
                    // read helpCenterItem.text
                    helpCenterItemText = helpCenterItem.getText();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener never changes, so it is attached only on a full refresh.
            this.title.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.title, helpCenterItemText);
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
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending 0x1 or 0x2 bits. 0x4 alone
                // still passes both the 0x4 test and the 0x6 test.
                dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    private HelpCenterItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
        // Id 1 is what onItemClicked receives as its position argument.
        clickListener = new ClickCallbackListener(this, 1);

        invalidateAll();
    }

    @Override
    public void setHelpCenterItem(@Nullable HelpCenterItem helpCenterItem) {
        this.mHelpCenterItem = helpCenterItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of this property id before scheduling the rebind that applies the new
        // item.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

}
