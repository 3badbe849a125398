/*
 * Binds a title string and a Router to an app bar's icon button. The button is shown only when a
 * title is set, and clicking it hands the title to the router. The router is read at click time,
 * so its setter only records a dirty bit. One ClickCallbackListener with id 1 is created in the
 * constructor and attached on the first full rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class AppBarBindingImpl extends AppBarBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the icon list's id at slot 2 of the three-slot array so the base class receives it.
        sViewsWithIds.put(R.id.rv_app_bar_icon,  2);
    }

    private long mDirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public AppBarBindingImpl(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AppBarBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageButton) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.container.setTag(null);
        this.iconButton.setTag(null);
        setRootTag(root);
        // Must be created before invalidateAll, whose rebind attaches it to the button.
        clickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 1 marks the title, which controls the button's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // Bit 2 marks the router; no view update depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int flag, View eventData) {
        // Both fields are read at click time, so the latest title and router apply. A null router
        // ignores the click, and a null title is passed to the router as is.
        String eventTitle = mTitle;
        Router eventRouter = mRouter;
        if (eventRouter != null) {
            eventRouter.route(eventTitle);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. The title (the back route) shows the back
        // button; without one it takes no room. The router's 0x2 flag triggers no view update.
        if ((dirtyFlags & 0x4L) != 0) {
            this.iconButton.setOnClickListener(clickListener);
        }
        // Mask 5 is the title bit (1) or the full-rebind bit (4). For example, setTitle alone
        // gives flags 1, and 1 & 5 is non-zero, so visibility is recomputed.
        if ((dirtyFlags & 0x5L) != 0) {
            this.iconButton.setVisibility(mTitle != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns whether there are pending updates for this binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Invalidates all binding expressions and requests a new rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-rebind bit, whose checks cover both
                // the listener and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
