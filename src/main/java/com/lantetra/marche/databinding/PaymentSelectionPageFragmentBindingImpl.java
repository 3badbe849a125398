/*
 * Binds a PaymentsSelectionContent's view-more link onto a title text view, shown as an
 * underlined, clickable link whose text, color and visibility come from the content.
 * setPaymentsSelectionContent stores the model and sets bit 0x2. invalidateAll sets bit 0x4, and
 * only that bit attaches the underline and the click listener. A click goes through the single
 * callback into onItemClicked, which reads the router and content at click time.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.payments.PaymentsSelectionContent;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class PaymentSelectionPageFragmentBindingImpl extends PaymentSelectionPageFragmentBinding implements com.lantetra.marche.generated.callback.ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view, the pay card and the button are mapped by id to indices 2 to 4. Index
        // 0 is the container and index 1 the title.
        sViewsWithIds.put(R.id.rv_payment_selection, 2);
        sViewsWithIds.put(R.id.cv_psp_pay, 3);
        sViewsWithIds.put(R.id.b_psp, 4);
    }

    /**
     * The single click callback, created in the constructor with source id 1.
     */
    private final android.view.View.OnClickListener mCallback;
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public PaymentSelectionPageFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    @Override
    public void setPaymentsSelectionContent(@Nullable PaymentsSelectionContent paymentsSelectionContent) {
        this.paymentsSelectionContent = paymentsSelectionContent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceViewId, android.view.View view) {
        final Router routerLocal = router;
        final PaymentsSelectionContent paymentsSelectionContentLocal = paymentsSelectionContent;


        if (routerLocal != null) {
            if (paymentsSelectionContentLocal != null) {
                Clickable viewMore = paymentsSelectionContentLocal.getViewMore();
                if(viewMore != null) {
                    routerLocal.route(viewMore.getLink());
                }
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
        PaymentsSelectionContent paymentsSelectionContentLocal = paymentsSelectionContent;
        int viewMoreVisibility = 0;
        Clickable viewMore = null;
        String text = null;
        int color = 0;
        // access various fields for paymentsSelectionContent
        final boolean shouldProcessPaymentsSelectionContent = (dirtyFlags & 0x6L) != 0;
        // Mask 0x6 covers the content bit and the full-refresh bit. Example: after only
        // setPaymentsSelectionContent, dirtyFlags is 0x2, so text, color and visibility are
        // rebound but the listener is not attached again.
        if (shouldProcessPaymentsSelectionContent) {

            if (paymentsSelectionContentLocal != null) {
                viewMore = paymentsSelectionContentLocal.getViewMore();
            }

            // Without a view-more link, the text stays null and the color stays 0.
            if(viewMore != null) {
                // read color
                color = viewMore.parseColor();
                // read text
                text = viewMore.getText();
            }

            if(paymentsSelectionContentLocal != null) {
                // Visibility is asked of the content with the link, which may be null. With null
                // content it stays 0, which is View.VISIBLE.
                viewMoreVisibility = paymentsSelectionContentLocal.getVisibility(viewMore);
            }
        }

        /************** bindings **************/
        // bit set only by invalidateAll
        boolean isRouterObservable = (dirtyFlags & 0x4L) != 0;
        // Attaching the listener once, on a full refresh, is enough because the listener reads the
        // current router and content only when clicked.
        if (isRouterObservable) {
            // underline and click listener
            ViewBindings.setTextUnderline(title, true);
            title.setOnClickListener(mCallback);
        }

        // binding for viewMore
        if (shouldProcessPaymentsSelectionContent) {
            // bind text
            TextViewBindingAdapter.setText(title, text);

            // binding for TEXT_COLOR
            title.setTextColor(color);

            // TEXT_VISIBILITY
            title.setVisibility(viewMoreVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock the setters write them under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-refresh bit, which mask 0x6 also covers, so
            // content values are rebound as well.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private PaymentSelectionPageFragmentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The base constructor receives the button, container, card, recycler view and title,
        // taken from indices 4, 0, 3, 2 and 1.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (MaterialCardView) bindings[3]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        container.setTag(null);
        title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }
}
