/*
 * Shows a title in a TextView, optionally with parts turned into links, and routes the title
 * string when the layout is tapped. Each setter stores its value, ORs its bit (router 1, items 2,
 * title 4, text 8) and requests a rebind; invalidateAll sets 16. executeBindings takes the flags
 * and adds an internal bit for whether title is null (64 if null, 32 if not). It sets plain text
 * and colour when text or invalidation is dirty, then passes a string, the items and the router to
 * ViewBindings.setTextWithLinks.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

import java.util.List;

public class ResizableTitleBindingImpl extends ResizableTitleBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback;
    private long dirtyFlags;

    public ResizableTitleBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ResizableTitleBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // Built before invalidateAll so the first pass has a listener to attach to rootLayout.
        this.mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItems(List list) {
        this.items = list;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setTitle(String str) {
        this.title = str;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setRouter(Router router) {
        this.router = router;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setText(Text text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String textValue;
        int color;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Router router = this.router;
        List list = this.items;
        String title = this.title;
        Text text = this.text;
        // 31 is the union of the five input bits, so any setter or invalidateAll enters this
        // branch; bits 32 and 64 exist only inside this pass.
        long changed = flags & 31;
        boolean titleIsNull = false;
        if (changed != 0) {
            if (title == null) {
                titleIsNull = true;
            }
            if (changed != 0) {
                flags |= titleIsNull ? 64 : 32;
            }
        }
        String fallbackText = null;
        // 24 selects text changes and invalidation; otherwise color and textValue fall back to 0
        // and null.
        long textChanged = flags & 24;
        if (textChanged != 0 && text != null) {
            color = text.getColorValue();
            textValue = text.getText();
        } else {
            color = 0;
            textValue = null;
        }
        // When title is null, the text's string is read even if only another input changed.
        // Example: setTitle(null) alone gives flags 4, textChanged is 0 and bit 64 is added, so
        // textValue becomes text.getText() here.
        if ((flags & 64) != 0 && text != null) {
            textValue = text.getText();
        }
        // The string for setTextWithLinks is the text's string when title is null, and otherwise
        // fallbackText, which stays null. Example: setTitle("x") alone gives flags 4; title is not
        // null, so null is passed along with the items and router.
        String charSequence = (flags & 31) != 0 && titleIsNull ? textValue : fallbackText;
        // Bit 16 comes only from invalidateAll, so the click listener is attached once rather than
        // on each setter.
        if ((flags & 16) != 0) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
        // Plain text and colour are written before setTextWithLinks, which runs in the same pass
        // whenever any input bit is set.
        if (textChanged != 0) {
            TextViewBindingAdapter.setText(this.titleView, textValue);
            this.titleView.setTextColor(color);
        }
        if ((flags & 31) != 0) {
            ViewBindings.setTextWithLinks(this.titleView, charSequence, list, router);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final void onItemClicked(int i, View view) {
        String str = this.title;
        Router router = this.router;
        if (router != null) {
            // The title may be null here; it is passed to route unchanged.
            router.route(str);
        }
    }
}
