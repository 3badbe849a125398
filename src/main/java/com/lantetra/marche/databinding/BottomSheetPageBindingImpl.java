/*
 * Binds a bottom sheet page: a title with its text color, a close button and a list view located
 * by id. Text, icon source and router each come through a setter that raises its own bit. Only the
 * text bit or a full rebind changes the title, and the close button's listener is attached on the
 * full rebind that the constructor requests. A click reads the icon source and the router at that
 * moment and routes to the icon's link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;

public class BottomSheetPageBindingImpl extends BottomSheetPageBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id instead of a binding tag, so this entry places it in slot 3,
        // where the constructor reads it.
        sViewsWithIds.put(R.id.rv_cs_bs, 3);
    }

    // views
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    // runtime
    private long mDirtyFlags;

    public BottomSheetPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private BottomSheetPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[1]
        );
        //noinspection ConstantConditions
        mDirtyFlags = -1;

        closeButton.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        titleText.setTag(null);

        setRootTag(root);

        // There is one listener, for the close button, with id 1; onItemClicked ignores the id, so
        // every source routes the same way.
        mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setIconable(Iconable iconable) {
        this.mIconable = iconable;
        synchronized (this) {
            // Bit 0x2 is outside both masks in executeBindings, so a new icon source changes no
            // view and is only read on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setText(Text text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        Iconable iconable = this.mIconable;
        Router router = this.mRouter;

        // Nothing happens unless both the router and the icon source are set; whatever getLink
        // returns, null included, is passed to route unchanged.
        if (router != null && iconable != null) {
            router.route(iconable.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Text text = this.mText;

        int textColor = 0;
        String textValue = null;


        // 0xc is the text bit 0x4 plus the full-rebind bit 0x8; a null text writes null to the
        // title and sets color 0, which is fully transparent.
        if ((dirtyFlags & 0xcL) != 0) {

                if (text != null) {
                    textValue = text.getText();
                    textColor = text.getColorValue();
                }


            TextViewBindingAdapter.setText(this.titleText, textValue);
            this.titleText.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.closeButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bits with 0x8, which passes both masks in
            // executeBindings, so the title and the listener are both set again.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
