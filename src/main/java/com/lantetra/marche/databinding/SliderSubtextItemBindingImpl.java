/*
 * Binds a slider item's subtitle and call-to-action button from a Text and a PrimaryButton, with a
 * Router used on click. Each setter stores its value, sets one dirty bit (0x1 router, 0x2 text,
 * 0x4 primary button) and requests a rebind; invalidateAll sets 0x8. executeBindings first
 * computes values from the current text and button, then writes them to the views, reattaching the
 * click listener and the underline only on a full refresh. The router bit feeds no mask, because
 * the click handler reads the router only when the button is tapped.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class SliderSubtextItemBindingImpl extends SliderSubtextItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions fill slots 3 to 5 of the six-slot array; slots 0
     * to 2 hold the root, the subtitle and the button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_slider_with_subtext, 3);
        sViewsWithIds.put(R.id.sb_track, 4);
        sViewsWithIds.put(R.id.sb_bar, 5);
    }

    // views
    @NonNull
    private final Button mButton;
    /**
     * Created once in the constructor and attached again on each full refresh.
     */
    private final View.OnClickListener mCallback;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public SliderSubtextItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPrimaryButton(@Nullable PrimaryButton primaryButton) {
        this.primaryButton = primaryButton;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.router = router;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setText(@Nullable Text text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int intentExtra, View view) {
        // The source id is ignored. Routing happens only when both router and primary button are
        // set at tap time, so a later setRouter takes effect without rebinding.
        final Router routerLocal = router;
        final PrimaryButton primaryButtonLocal = primaryButton;

        if (routerLocal != null) {
            if (primaryButtonLocal != null) {
                routerLocal.route(primaryButtonLocal.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so setters called mid-pass schedule another
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        String textValue = null;
        int intColor = 0;
        int buttonVisibility = 0;
        String buttonTitleText = null;
        int buttonTitleColor = 0;

        // access text fields
        Text textInst = text;
        // 0xa is text (0x2) or full refresh (0x8). With no Text the subtitle ends up with null
        // text and color 0, which is fully transparent.
        final boolean shouldProcessText = (dirtyFlags & 0xaL) != 0;
        if (shouldProcessText && textInst != null) {
            textValue = textInst.getText();
            intColor = textInst.getColorValue();
        }

        // access primaryButton fields
        PrimaryButton primaryButtonInst = primaryButton;
        // 0xc is primary button (0x4) or full refresh. For example, setPrimaryButton(null) gives
        // 0x4, so the button is bound with null title, color 0 and GONE.
        final boolean shouldProcessPrimaryButton = (dirtyFlags & 0xcL) != 0;
        if (shouldProcessPrimaryButton) {
            Text temp = null;
            if (primaryButtonInst != null) {
                temp = primaryButtonInst.getTitle();
            }
            // A button with a null title is still shown, with null text and color 0.
            boolean shouldShowBtn = primaryButtonInst != null;

            if (shouldProcessPrimaryButton) {
                dirtyFlags |= shouldShowBtn ? 32L : 16L;
            }

            if (temp != null) {
                buttonTitleText = temp.getText();
                buttonTitleColor = temp.getColorValue();
            }

            buttonVisibility = shouldShowBtn ? View.VISIBLE : View.GONE;
        }

        /************** bindings. ********************/

        if (shouldProcessPrimaryButton) {
            // binding for button title
            TextViewBindingAdapter.setText(mButton, buttonTitleText);

            // binding for button TEXT_COLOR
            mButton.setTextColor(buttonTitleColor);

            // binding for visibility
            mButton.setVisibility(buttonVisibility);
        }

        // bit set only by invalidateAll
        boolean isRouterObservable = (dirtyFlags & 0x8L) != 0;
        if (isRouterObservable) {
            mButton.setOnClickListener(mCallback);

            // Applied together with the listener, so the underline is set once per full refresh
            // and not on every button change.
            ViewBindings.setButtonUnderline(mButton, true);
        }

        // binding for text
        if (shouldProcessText) {
            TextViewBindingAdapter.setText(subtitleView, textValue);
            // binding for color
            subtitleView.setTextColor(intColor);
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

    private SliderSubtextItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (View) bindings[5]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[1]
        );
        rootLayout.setTag(null);
        // The button is not a field of the base class, so it is taken from slot 2 here, before the
        // callback and the first invalidateAll.
        mButton = (Button) bindings[2];
        mButton.setTag(null);

        subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
