/*
 * Binds a membership alert dialog. It loads the Iconable's icon into a close button, and a tap on
 * that button routes to the Iconable's link through the Router. Each setter stores its variable,
 * sets a dirty bit and requests a rebind. executeBindings takes and clears the bits under lock and
 * applies only what they cover. The recycler view is mapped by ID, and no binding here writes to
 * it.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;

public class MembershipAlertDialogBindingImpl extends MembershipAlertDialogBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // rv_content is mapped by ID into slot 2. Slot 0 is the root and slot 1 is the close
        // button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 2);
    }

    private final android.view.View.OnClickListener mCallback;
    @NonNull
    private final ConstraintLayout mRoot;
    /**
     * Bits: 0x1 iconable, 0x2 router, 0x8 full invalidate. All bits start set until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MembershipAlertDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    @Override
    public void setIconable(@Nullable Iconable iconable) {
        this.iconable = iconable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.router = router;
        synchronized (this) {
            // No mask in executeBindings includes 0x2, so a router change updates no view; the
            // router is read when the close button is tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int intentExtra, View view) {
        final Router routerLocal = router;
        final Iconable iconableLocal = iconable;

        // A tap does nothing until both the router and the iconable are set.
        if (routerLocal != null) {
            if (iconableLocal != null) {
                routerLocal.route(iconableLocal.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String iconVal = null;
        Iconable iconableInst = iconable;
        // access icon
        final boolean shouldProcessIcon = (dirtyFlags & 0x9L) != 0;
        // 0x9 matches setIconable (0x1) or a full invalidate (0x8). A null iconable leaves iconVal
        // null, and that null is still passed to loadImage.
        if (shouldProcessIcon) {
            if (iconableInst != null) {
                // read icon
                iconVal = iconableInst.getIcon();
            }
        }

        /************** bindings **************/
        // bit set only by invalidateAll
        boolean isRouterObservable = (dirtyFlags & 0x8L) != 0;
        // So the listener is attached on the first pass after construction and again after each
        // later invalidateAll.
        if (isRouterObservable) {
            // icon listener
            closeIcon.setOnClickListener(mCallback);
        }

        // binding for icon
        if (shouldProcessIcon) {
            // bind icon view
            ViewBindings.loadImage(closeIcon, iconVal, null, 0.0f, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    private MembershipAlertDialogBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (RecyclerView) bindings[2]
        );
        closeIcon.setTag(null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        // mCallback is assigned before invalidateAll requests the first pass, and that pass
        // attaches it to closeIcon.
        invalidateAll();
    }
}
