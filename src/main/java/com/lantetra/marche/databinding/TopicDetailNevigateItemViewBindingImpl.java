/*
 * Binds a QAndA entry to a clickable row that shows an icon and a title, and sends clicks to a
 * Router. setQAndA and setRouter each set their own dirty bit (2 and 1) and schedule a rebind;
 * invalidateAll sets bit 4. executeBindings attaches the click listener only on a full rebind, and
 * reloads the icon and title when the QAndA bit or the full bit is set. The click handler reads
 * router and qAndA when the click happens, so a router change needs no rebind.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.helpcenter.QAndA;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class TopicDetailNevigateItemViewBindingImpl extends TopicDetailNevigateItemViewBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES = null;
        SPARSE_VIEW_IDS = new SparseIntArray();
        // There are four slots; slot 3 is the constraintLayout view, found by id and carrying no
        // bound expression.
        SPARSE_VIEW_IDS.put(R.id.constraintLayout, 3);
    }

    // handler
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    public TopicDetailNevigateItemViewBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_VIEW_IDS));
    }

    private TopicDetailNevigateItemViewBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                 @NonNull final View root,
                                 @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]);

        // views
        this.root.setTag(null);
        this.arrowIcon.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);

        // handler
        this.mCallback = new ClickCallbackListener(this, 1);

        invalidateAll();
    }

    @Override
    public void setQAndA(@Nullable QAndA qAndA) {
        this.qAndA = qAndA;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.router = router;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(final int position, @Nullable final View view) {
        Router _router = router;
        QAndA _qAndA = qAndA;
        if (_router != null && _qAndA!= null) {
            _router.route(_qAndA.getAction());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        QAndA qAndA = this.qAndA;

        String qAndAIconUrl = null;
        String title = null;

        // Example: after only setRouter the flags are 1, and 1 & 6 = 0, so neither the icon nor
        // the title is reloaded.
        long dirtyFlagsQAndA = dirtyFlags & 6;
        if (dirtyFlagsQAndA != 0 && qAndA != null) {
            qAndAIconUrl = qAndA.getIcon();
            title = qAndA.getTitle();
        }

        // handler, only set on a full rebind
        if ((dirtyFlags & 4) != 0) {
            // Binding Adapters.
            this.root.setOnClickListener(mCallback);
        }

        // A null qAndA passes a null URL and a null title, which clears both views.
        if (dirtyFlagsQAndA != 0) {
            com.lantetra.marche.core.ViewBindings.loadImage(arrowIcon, qAndAIconUrl, null, 0f, false, false);
            TextViewBindingAdapter.setText(this.titleView, title);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }
}
