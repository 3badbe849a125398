/*
 * Binds a cancellation item row to its model: an image, title, subtitle, status description, a
 * struck-through footer and a checkbox. Setters mark dirty bits and request a rebind.
 * executeBindings applies one-time wiring on the full-rebind bit and writes model values when the
 * item or full-rebind bit is set. Tapping the icon reaches onItemClicked through a
 * ClickCallbackListener, which routes the item's link with whichever router and item are current
 * at that moment.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.cancellation.CancellationContentItem;
import com.lantetra.marche.core.network.models.cancellation.CheckBox;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class CancellationItemBindingImpl extends CancellationItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two layout views have no binding expression, so they are located by id into slots 7 and
        // 8 of the nine-slot array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_not_eligible_static, 7);
        sViewsWithIds.put(R.id.b_wlp_item_atc, 8);
    }
    @Nullable
    private final View.OnClickListener mCallback1;
    // bit 0: router, bit 1: item, bit 2: first binding
    private long mDirtyFlags = -1L;

    public CancellationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CancellationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.icon.setTag(null);
        this.description.setTag(null);
        this.checkBox.setTag(null);
        this.footerView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setItem((CancellationContentItem) variable);
        }
        else if (108 == variableId) {
            setRouter((Router) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CancellationContentItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router Router) {
        this.router = Router;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        Router router = this.router;
        CancellationContentItem item = this.item;
        // A tap with no router or no item does nothing.
        if ((router != null) && (item != null)) {
            router.route(item.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CancellationContentItem item = this.item;
        int statusColor = 0;
        String statusText = null;
        int strikeThroughVisibility = 0;
        String titleText = null;
        boolean enabled = false;
        boolean checked = false;
        int strikeThroughColor = 0;
        int subtitleColor = 0;
        String subtitleText = null;
        String image = null;
        String strikeThroughText = null;

        // Mask 0x6 means the item changed or a full rebind is pending. A router-only change (0x1)
        // skips both blocks, because the router is read only at click time.
        if ((dirtyFlags & 0x6L) != 0) {
            Boolean itemEnabled = null;
            Text itemStatus = null;
            CheckBox itemCheckBox = null;
            Text itemStrikeThrough = null;
            Text itemSubtitle = null;
            // When the item or any nested Text or CheckBox is null, the matching locals keep their
            // defaults: null text, 0 color, 0 visibility and false flags.
            if (item != null) {
                itemEnabled = item.getEnabled();
                image = item.getImage();
                strikeThroughVisibility = item.getStrikeThroughVisibility();
                itemStatus = item.getStatus();
                titleText = item.getTitle();
                itemCheckBox = item.getCheckBox();
                itemStrikeThrough = item.getStrikeThroughText();
                itemSubtitle = item.getSubtitle();
            }
            // safeUnbox turns a null Boolean into false, so the checkbox is disabled when the item
            // or its enabled value is missing.
            enabled = ViewDataBinding.safeUnbox(itemEnabled);
            if (itemStatus != null) {
                statusText = itemStatus.getText();
                statusColor = itemStatus.getColorValue();
            }
            checked = itemCheckBox != null ? itemCheckBox.isChecked() : false;
            if (itemStrikeThrough != null) {
                strikeThroughText = itemStrikeThrough.getText();
                strikeThroughColor = itemStrikeThrough.getColorValue();
            }
            if (itemSubtitle != null) {
                subtitleText = itemSubtitle.getText();
                subtitleColor = itemSubtitle.getColorValue();
            }
        }
        // Runs only on a full rebind, so the click listener and the strike-through style on the
        // footer are set once and are not redone for item changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(mCallback1);
            ViewBindings.setStrikeThrough(this.footerView, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.loadImage(this.icon, image, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.description, statusText);
            // When there is no status, the color is 0, a fully transparent ARGB value, so the
            // description text is drawn invisibly.
            this.description.setTextColor(statusColor);
            this.checkBox.setEnabled(enabled);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            TextViewBindingAdapter.setText(this.footerView, strikeThroughText);
            // The footer's visibility comes directly from the item's getStrikeThroughVisibility
            // value, with 0 (View.VISIBLE) when the item is null.
            this.footerView.setVisibility(strikeThroughVisibility);
            this.footerView.setTextColor(strikeThroughColor);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
            this.subtitleView.setTextColor(subtitleColor);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
}
