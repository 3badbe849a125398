/*
 * Binds one order line item to a card holding an image, title, subtitle, price, discount, badge,
 * rating bar, checkbox and action button. The item and router setters mark bits and request a
 * rebind. executeBindings derives every value from the item, with defaults for null parts, and
 * writes them all on an item change or a full rebind. Listeners and underlines are applied only on
 * a full rebind. Clicks on the button or the image read the current router and item and route to
 * the matching link.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.cancellation.CheckBox;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.orderdetails.FooterModel;
import com.lantetra.marche.core.network.models.orderdetails.OrderDetailsItem;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

public class OrderDetailsItemBindingImpl extends OrderDetailsItemBinding
    implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // cv_click has an id but no expression, so it is found by id into slot 10 and passed to
        // the base class as a CardView; there are 11 slots in all.
        sViewsWithIds.put(R.id.cv_click, 10);
    }
    // 0x1: click handler changed, 0x2: item changed, 0x4: full rebind
    private long mDirtyFlags = -1L;
    /**
     * mCallback2 goes on the action button and mCallback1 on the product image; their ids drive
     * the switch in onItemClicked.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public OrderDetailsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderDetailsItemBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observable fields are passed, so only setItem and setClickHandler trigger rebinds.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[6]
                , (MaterialCheckBox) bindings[9]
                , (ConstraintLayout) bindings[0]
                , (CardView) bindings[10]
                , (ImageView) bindings[1]
                , (RatingBar) bindings[8]
                , (TextView) bindings[7]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                );
        this.button.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        this.ratingBar.setTag(null);
        this.badge.setTag(null);
        this.price.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.discount.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickCallbackListener(this, 2);
        mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable OrderDetailsItem item) {
        // Property id 89 is the same id that setVariable maps to this setter.
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable Router clickHandler) {
        // No branch of executeBindings tests bit 1, so a new router changes no view; it is read
        // when a click arrives.
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailsItem itemValue = mItem;
        // These defaults apply when the item or any nested model is null: visibilities 0
        // (View.VISIBLE), colours 0, texts null and booleans false.
        int buttonVisibility = 0;
        int ratingVisibility = 0;
        boolean checkBoxChecked = false;
        int checkBoxVisibility = 0;
        String imageUrl = null;
        String descriptionText = null;
        String titleText = null;
        int titleColor = 0;
        String subtitleText = null;
        int subtitleColor = 0;
        String infoText = null;
        int infoColor = 0;
        String footerText = null;
        int footerColor = 0;
        String buttonValue = null;
        boolean buttonEnabled = false;

        if ((dirtyFlags & 0x6L) != 0) {
            Text itemTitle = null;
            CheckBox itemCheckBox = null;
            Text itemSubtitle = null;
            Text itemInfo = null;
            Clickable itemButton = null;
            FooterModel itemFooter = null;
            if(itemValue != null) {
                itemTitle = itemValue.getTitle();
                itemCheckBox = itemValue.getCheckBox();
                ratingVisibility = itemValue.getRatingVisibility();
                descriptionText = itemValue.getDescription();
                imageUrl = itemValue.getImage();
                itemSubtitle = itemValue.getSubtitle();
                itemInfo = itemValue.getInfo();
                itemButton = itemValue.getButton();
                itemFooter = itemValue.getFooter();
                buttonVisibility = itemValue.getButtonVisibility();
            }
            if (itemTitle != null) {
                titleText = itemTitle.getText();
                titleColor = itemTitle.getColorValue();
            }
            // The item computes the checkbox visibility from its own checkbox model; the value
            // stays 0 when the item is null.
            checkBoxVisibility = itemValue != null ? itemValue.getCheckBoxVisibility(itemCheckBox) : 0;
            checkBoxChecked = itemCheckBox != null ? itemCheckBox.isChecked() : false;
            if (itemSubtitle != null) {
                subtitleText = itemSubtitle.getText();
                subtitleColor = itemSubtitle.getColorValue();
            }
            if (itemInfo != null) {
                infoColor = itemInfo.getColorValue();
                infoText = itemInfo.getText();
            }
            if (itemButton != null) {
                buttonValue = itemButton.getText();
                buttonEnabled = itemButton.isEnabled();
            }
            // The badge's text and colour come from the footer's nested Text. A footer without one
            // leaves the badge text null with colour 0.
            Text footerTitle = itemFooter != null ? itemFooter.getText() : null;
            if (footerTitle != null) {
                footerText = footerTitle.getText();
                footerColor = footerTitle.getColorValue();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.button.setVisibility(buttonVisibility);
            this.button.setEnabled(buttonEnabled);
            TextViewBindingAdapter.setText(this.button, buttonValue);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkBoxChecked);
            this.checkBox.setVisibility(checkBoxVisibility);
            ViewBindings.loadImage(this.image, imageUrl, null, 0.0F, false, false);
            this.ratingBar.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.badge, footerText);
            this.badge.setTextColor(footerColor);
            // The badge reuses ratingVisibility, so it shows and hides together with the rating
            // bar.
            this.badge.setVisibility(ratingVisibility);
            TextViewBindingAdapter.setText(this.price, infoText);
            this.price.setTextColor(infoColor);
            TextViewBindingAdapter.setText(this.subtitle, subtitleText);
            this.subtitle.setTextColor(subtitleColor);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setTextColor(titleColor);
            TextViewBindingAdapter.setText(this.discount, descriptionText);
        }
        // Bit 4 comes only from invalidateAll(), so the listeners and underlines are applied once
        // per full rebind, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback2);
            ViewBindings.setButtonUnderline(this.button, true);
            this.image.setOnClickListener(mCallback1);
            ViewBindings.setTextUnderline(this.price, true);
        }
    }

    @Override
    public final void onItemClicked(int callbackId, View view) {
        switch(callbackId) {
            // action button: route to the button's link
            case 2: {
                Router clickHandler = this.mClickHandler;
                OrderDetailsItem itemValue = this.mItem;
                if (clickHandler != null && itemValue != null) {
                    Clickable itemButton = itemValue.getButton();
                    if (itemButton != null) {
                        clickHandler.route(itemButton.getLink());
                    }
                }
                break;
            }
            // product image: route to the item's link
            case 1: {
                Router clickHandler = this.mClickHandler;
                OrderDetailsItem itemValue = this.mItem;
                if (clickHandler != null && itemValue != null) {
                    clickHandler.route(itemValue.getLink());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (89 == variableId) {
            setItem((OrderDetailsItem) variable);
        }
        else if (108 == variableId) {
            setClickHandler((Router) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to accept.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any pending bits; bit 4 alone makes
                // both the item block and the listener block run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
