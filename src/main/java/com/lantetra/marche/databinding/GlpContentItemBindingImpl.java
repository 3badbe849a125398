/*
 * Binds a clickable icon-with-text model to a container, an icon image and a label, and routes
 * taps on the container to the model's link. setClickable and setRouter store their value, set a
 * dirty bit and request a rebind. executeBindings reads the model under mask 6 and wires the
 * listener only on the full-rebind bit 4. The router is used only at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class GlpContentItemBindingImpl extends GlpContentItemBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; invalidateAll in the constructor lowers it to 4.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback;

    public GlpContentItemBindingImpl(androidx.databinding.DataBindingComponent context,
            View root) {
        // Three slots, all found by tag because no ids or includes are given: 0 container, 1
        // label, 2 icon.
        this(context, root, ViewDataBinding.mapBindings(context, root, 3, sIncludes, sViewsWithIds));
    }
    private GlpContentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first bind can attach it to the container.
        this.mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textLabel = null;
        java.lang.String itemIcon = null;
        com.lantetra.marche.core.network.models.common.ClickableWithIcon item = mClickable;

        // Mask 6 is the clickable bit (2) or the full-rebind bit (4). A null item leaves text and
        // icon null, which clears both views.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.text
                    textLabel = item.getText();
                    // read item.icon
                    itemIcon = item.getIcon();
                }
        }
        // The listener is set only on a full rebind because it never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.lantetra.marche.core.ViewBindings.loadImage(this.icon, itemIcon, null, 0.0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, textLabel);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        // item
        com.lantetra.marche.core.network.models.common.ClickableWithIcon item = mClickable;
        // router
        com.lantetra.marche.core.router.Router router = this.mRouter;
        // router != null
        boolean routerJavaLangObjectNull = false;



        // Taps do nothing until router and item are both set. The link is read at tap time, so a
        // later setClickable changes where taps go without rewiring the listener.
        routerJavaLangObjectNull = (router) != (null);
        if (routerJavaLangObjectNull && (item) != (null)) {



                router.route(item.getLink());
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: bit 4 alone covers both the data block and the
                // listener block.
                mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setClickable(com.lantetra.marche.core.network.models.common.ClickableWithIcon Clickable) {
        this.mClickable = Clickable;
        synchronized(this) {
            // Bit 2 reruns the text and icon update but not the listener wiring, because 2 & 4 ==
            // 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setRouter(com.lantetra.marche.core.router.Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // executeBindings never tests bit 1, so a new router takes effect only at the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
}
