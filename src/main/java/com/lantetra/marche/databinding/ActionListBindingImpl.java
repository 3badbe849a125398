/*
 * Data binding for an action-list layout: a Clickable's text goes into a button, a Text's string
 * and colour go into a text view, and image-button clicks go to the Router. Setters mark dirty
 * bits. executeBindings snapshots and clears those bits under the lock, then updates only the
 * views whose bits are set. The constructor ends with invalidateAll, so the first pass sets
 * everything, including the click listener.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;

public class ActionListBindingImpl extends ActionListBinding implements ClickCallbackListener.ClickHandler {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    @Nullable
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has an id rather than a binding tag, so mapBindings finds it by id and
        // stores it in slot 4.
        sViewsWithIds.put(R.id.rv_cs_bs, 4);
    }

    public ActionListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout's binding indices: 0 is the root, 1 the text view, 2 the image
        // button, 3 the button and 4 the list. The 0 reserves no observed-field slots.
        super(bindingComponent, root, 0, (MaterialButton) bindings[3], (ImageButton) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[1]);
        // mapBindings located these views by their binding tags; once the views are stored, the
        // tags are cleared.
        button.setTag(null);
        imageButton.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        // Wraps this binding as the ClickHandler with id 1; executeBindings attaches it to the
        // image button.
        mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }


    @Override
    public final void onItemClicked(int pos, @Nullable View view) {
        // The fields are read once into locals. Without a router the click is ignored, and a null
        // title is passed on unchanged.
        Router localRouter = this.router;
        String localTitle = this.title;
        if (localRouter != null) {
            localRouter.route(localTitle);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Clickable clickable = this.clickable;
        String clickableText = null;
        Text text = this.text;
        int textColorValue = 0;
        String textText = null;
        // 0x14 is the clickable bit 0x4 plus the full-rebind bit 0x10, so the button text is
        // recomputed on either one; 0x18 does the same for text, using 0x8.
        if ((dirtyFlags & 0x14L) != 0) {
            if (clickable != null) {
                // read clickable.text
                clickableText = clickable.getText();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (text != null) {
                // read text.text
                textText = text.getText();
                // read text.colorValue
                textColorValue = text.getColorValue();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.button, clickableText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full rebind, because mCallback is final and never
            // changes.
            this.imageButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.textView, textText);
            // When text is null the colour stays 0, which Android treats as fully transparent.
            this.textView.setTextColor(textColorValue);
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }


}
