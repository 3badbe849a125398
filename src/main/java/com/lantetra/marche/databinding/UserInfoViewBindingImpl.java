/*
 * Binds a Clickable's text to an action button and sends taps on that button to a Router. Each
 * setter stores its variable, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears those bits under the lock, and updates only the views whose inputs changed. Taps
 * arrive through a ClickCallbackListener with id 1 and reach onItemClicked, which reads the router
 * and clickable at tap time rather than at bind time. The constructor has to end with
 * invalidateAll so the first binding pass attaches the listener.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;

public class UserInfoViewBindingImpl extends UserInfoViewBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expression to their index in the array that
     * mapBindings fills. Index 2 is the RecyclerView and index 3 the card, matching the casts in
     * the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_user_info, 2);
        sViewsWithIds.put(R.id.cv_user_info, 3);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    /**
     * Bits: 0x1 router, 0x2 clickable, 0x4 full rebind. The field starts with every bit set until
     * the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public UserInfoViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 4 views by index: the root layout at 0, the button at 1, then the
        // two id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setClickable(Clickable clickable) {
        this.mClickable = clickable;
        // The lock keeps this update from being lost to a concurrent executeBindings, which reads
        // and clears the flags.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized(this) {
            // 0x1 marks the router as changed. No mask in executeBindings() tests it, because only onItemClicked
            // reads the router, at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * Called by the click listener, whose id comes in as position and is not needed because there
     * is only one listener. Both router and clickable must be non-null. For example, a clickable
     * set while the router is still null gives a tap that does nothing.
     */
    @Override
    public final void onItemClicked(int position, android.view.View view) {
        com.lantetra.marche.core.router.Router androidxDatabindingViewDataBindingSafeUnboxRouter = this.mRouter;
        com.lantetra.marche.core.network.models.common.Clickable clickableLink = this.mClickable;

        if ((androidxDatabindingViewDataBindingSafeUnboxRouter != null)) {

            if ((clickableLink != null)) {

                androidxDatabindingViewDataBindingSafeUnboxRouter.route(clickableLink.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step, so a setter that runs during binding
            // marks a new pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clickableText = null;
        com.lantetra.marche.core.network.models.common.Clickable clickable = this.mClickable;

        // Mask 0x6 fires on a clickable change (0x2) or a full rebind (0x4). With a null clickable
        // the text stays null and the button label is cleared below.
        if ((dirtyFlags & 0x6L) != 0) {
                if (clickable != null) {
                    // read clickable.text
                    clickableText = (clickable.getText());
                }
        }
        // The listener object never changes, so it is attached only on a full rebind (0x4, set by
        // invalidateAll()).
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, clickableText);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, including the router bit, which updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. The dropped bits are either covered by 0x4
                // or, like the router bit, tested by no mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Assigns array entries to the superclass view fields and keeps the root layout at index 0 in
     * a local field.
     */
    private UserInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views.
        this.actionButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        // Must come after clickListener is assigned, because the first pass attaches it to the
        // button.
        invalidateAll();
    }

}
