/*
 * Binds a title Text and an optional primary button into a grid section layout, and routes button
 * taps. Each setter records its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings copies and clears the bits. It refreshes the title when the text or a full
 * rebind is pending, and the button when the button or a full rebind is pending. The button is
 * hidden when no PrimaryButton is set. A tap routes through whatever router and button are set at
 * that moment.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class TwoColGridWithTitleBindingImpl extends TwoColGridWithTitleBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * rv_content has no binding expression and takes slot 3 in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_content, 3);
    }
    // views
    private final Button mButton;

    public TwoColGridWithTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: root, title, button and rv_content.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPrimaryButton(PrimaryButton PrimaryButton) {
        this.mPrimaryButton = PrimaryButton;
        synchronized (this) {
            // Bit 3 (0x8) is inside the 0x18 mask that refreshes the button.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router Router) {
        this.mRouter = Router;
        synchronized (this) {
            // Bit 0 is in no executeBindings mask; the router is only read when the button is
            // tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setText(Text Text) {
        this.mText = Text;
        synchronized (this) {
            // Bit 2 (0x4) is inside the 0x14 mask that refreshes the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View callbackArg) {
        // position is ignored because only one listener, with id 1, exists. A missing router or
        // button turns the tap into a no-op.
        Router routerModel = this.mRouter;
        PrimaryButton primaryButtonModel = this.mPrimaryButton;
        if (routerModel != null && primaryButtonModel != null) {
            routerModel.route(primaryButtonModel.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String TextModelText = null;
        int TextModelColorValueInt = 0;
        boolean PrimaryButtonNotNull = false;
        String PrimaryButtonTitleTextModelText = null;
        Text PrimaryButtonTitleTextModel = null;
        int PrimaryButtonTitleTextModelColorValueInt = 0;
        int PrimaryButtonVisibility = View.VISIBLE;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Text TextModel = this.mText;
        PrimaryButton PrimaryButtonModel = this.mPrimaryButton;

        // 0x14 is the text bit or the full-rebind bit. After setText alone the flags are 0x4, so
        // 0x4 & 0x14 is nonzero and the title is refreshed, while 0x4 & 0x18 is 0 and the button
        // is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
                if (TextModel != null) {
                    // read text.text
                    TextModelText = TextModel.getText();
                    // read text.colorValue
                    TextModelColorValueInt = TextModel.getColorValue();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                if (PrimaryButtonModel != null) {
                    // read primaryButton.title
                    PrimaryButtonTitleTextModel = PrimaryButtonModel.getTitle();
                }
                // read primaryButton != null
                PrimaryButtonNotNull = (PrimaryButtonModel) != (null);
            if ((dirtyFlags & 0x18L) != 0) {
                if (PrimaryButtonNotNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

                if (PrimaryButtonTitleTextModel != null) {
                    // read primaryButton.title.text
                    PrimaryButtonTitleTextModelText = PrimaryButtonTitleTextModel.getText();
                    // read primaryButton.title.colorValue
                    PrimaryButtonTitleTextModelColorValueInt = PrimaryButtonTitleTextModel.getColorValue();
                }

                // Visibility depends only on whether a button is set. A button with a null title
                // still shows, with null text and color 0.
                PrimaryButtonVisibility = PrimaryButtonNotNull ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.mButton, PrimaryButtonTitleTextModelText);
            this.mButton.setTextColor(PrimaryButtonTitleTextModelColorValueInt);
            this.mButton.setVisibility(PrimaryButtonVisibility);
        }
        // The listener and the underline do not depend on any variable, so they are applied only
        // on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mButton.setOnClickListener(mClickListener);
            ViewBindings.setButtonUnderline(this.mButton, true);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, TextModelText);
            this.titleView.setTextColor(TextModelColorValueInt);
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
            // This assigns rather than ORs. 0x10 alone covers both refresh masks.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private TwoColGridWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        // The button is kept in a private field because the base class constructor takes no button
        // view.
        this.mButton = (Button) bindings[2];
        this.mButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    private final View.OnClickListener mClickListener;
    // dirty flag: bit 0 router, bit 2 text, bit 3 primaryButton, bit 4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
