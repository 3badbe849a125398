/*
 * Binds a product list item: the title view shows the primary button's title text and colour, the
 * subtitle view shows a separate Text, and a click on the title routes to the primary button's
 * link. Each setter records one dirty bit (0x1 router, 0x2 primary button, 0x4 text) and requests
 * a rebind, while invalidateAll sets 0x8. executeBindings clears the bits and updates title and
 * subtitle on separate masks, so a change to one never rewrites the other. A router change only
 * affects the next click.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.home.PrimaryButton;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class CollectionPageProductItemBindingImpl extends CollectionPageProductItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, and it goes into slot 3 of the four-slot array.
        sViewsWithIds.put(R.id.rv_collection_page_list_item, 3);
    }

    private final View.OnClickListener mCallback;

    // one bit per bound variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public CollectionPageProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CollectionPageProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.productContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Handler id 1 comes back to onItemClicked, which ignores it and always routes to the
        // primary button.
        mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setPrimaryButton(PrimaryButton primaryButton) {
        this.mPrimaryButton = primaryButton;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setText(Text text) {
        this.mText = text;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int clickHandlerId, View view) {
        Router iRouter = this.mRouter;
        PrimaryButton iPrimaryButton = this.mPrimaryButton;
        // Both values must be set; a click before setRouter and setPrimaryButton have both run
        // does nothing.
        if (iRouter != null && iPrimaryButton != null) {

            iRouter.route(iPrimaryButton.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits under the lock so that setters called while binding runs
            // queue another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrimaryButton primaryButton = this.mPrimaryButton;
        Text text = this.mText;

        int primaryButtonTitleColorValue = 0;
        String textText = null;

        int textColorValue = 0;
        String primaryButtonTitleText = null;

        // 0xa is a primary button change or a full rebind; for example setText alone gives 0x4,
        // and 0x4 & 0xa is 0, so the title is skipped while 0x4 & 0xc is 4 and the subtitle
        // rebinds.
        if ((dirtyFlags & 0xaL) != 0) {

            Text title = null;

            if (primaryButton != null) {
                // read primaryButton.title
                title = primaryButton.getTitle();
            }

            // A null button or null title leaves the text null and the colour 0, an all-zero ARGB
            // value, so the title is cleared rather than keeping old content.
            if (title != null) {
                // read title.text, title.colorValue
                primaryButtonTitleText = title.getText();
                primaryButtonTitleColorValue = title.getColorValue();
            }

        }
        // Mask 0xc is a text change or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {


            if (text != null) {
                // read text.text, text.colorValue
                textText = text.getText();
                textColorValue = text.getColorValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, primaryButtonTitleText);
            this.titleText.setTextColor(primaryButtonTitleColorValue);
        }
        // Only the full-rebind bit attaches the listener, so it is set once after construction or
        // invalidateAll, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.titleText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, textText);
            this.subtitleText.setTextColor(textColorValue);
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
            // Assigned, not ORed; both 0xa and 0xc include 0x8, so a full rebind refreshes every
            // view and attaches the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
