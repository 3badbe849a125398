/*
 * Binds the success popup shown after a review is written. The popup's title, content description
 * and image URL fill the title, message and image views. The clickable's text labels the done
 * button, and the close button shows the icon's image and routes its link on click. Setters set
 * bits 0x1 router, 0x2 popup, 0x4 icon and 0x8 clickable, and invalidateAll sets the full-rebind
 * bit 0x10. executeBindings snapshots and clears the flags, then refreshes each group of views
 * when its own bit or 0x10 is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.WriteReviewSuccessContent;
import com.lantetra.marche.core.network.models.details.WriteReviewSuccessPopup;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ClickHandler so that the single ClickCallbackListener can call back into
 * onItemClicked.
 */
public class ReviewSuccessPopupBindingImpl extends ReviewSuccessPopupBinding implements ClickCallbackListener.ClickHandler {

    /**
     * There are no includes. Only g_view gets an id-only slot, at index 6 of the 7-element
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.g_view, 6);
    }

    /**
     * Created once in the constructor and attached to the close button only on full rebinds.
     */
    private final View.OnClickListener mCallback;

    // one bit per bound variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public ReviewSuccessPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReviewSuccessPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The seven casts must match the slot order produced by
        // mapBindings.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (Group) bindings[6]
                , (ImageButton) bindings[3]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        this.doneButton.setTag(null);
        this.popupContainer.setTag(null);
        this.closeButton.setTag(null);
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the first full pass finds the listener ready to
        // attach.
        mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets bit 0x8. Only the done button's label depends on it.
     */
    @Override
    public void setClickable(Clickable clickable) {
        this.mClickable = clickable;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setPopup(WriteReviewSuccessPopup popup) {
        this.mPopup = popup;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setIconable(Iconable iconable) {
        this.mIcon = iconable;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings tests. The router is read only when the close
     * button is clicked.
     */
    @Override
    public void setRouter(Router router) {
        this.mRouter = router;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * clickHandlerId is ignored. Navigation happens only when both a router and an icon are bound;
     * otherwise the click is dropped.
     */
    @Override
    public final void onItemClicked(int clickHandlerId, View view) {
        Iconable iIcon = this.mIcon;
        Router iRouter = this.mRouter;
        if (iRouter != null && iIcon != null) {

            iRouter.route(iIcon.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setter running mid-pass leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WriteReviewSuccessPopup popup = this.mPopup;
        Iconable icon = this.mIcon;
        Clickable clickable = this.mClickable;

        String textTextValue = null;
        int textColorValue = 0;
        String contentDescriptionText = null;
        int contentDescriptionColorValueValue = 0;
        String popupIcon = null;
        String clickableTextValue = null;
        String iconIcon = null;

        // Mask 0x12 is the popup bit 0x2 | the full bit 0x10. For example, setIconable alone
        // leaves 0x4, and 0x4 & 0x12 = 0, so the popup views stay as they are.
        if ((dirtyFlags & 0x12L) != 0) {

            Text contentDescription = null;
            WriteReviewSuccessContent content = null;
            Text title = null;

            // A null popup keeps all the defaults: a null image URL, null texts and color 0.
            if (popup != null) {
                // read popup.title, popup.content, popup.icon
                title = popup.getTitle();
                content = popup.getContent();
                popupIcon = popup.getIcon();
            }

            if (title != null) {
                // read title.colorValue, title.text
                textColorValue = title.getColorValue();
                textTextValue = title.getText();
            }
            // The message text sits two levels deep, under content and then description. If either
            // level is null, the message stays null.
            if (content != null) {
                // read content.description
                contentDescription = content.getDescription();
            }
            if (contentDescription != null) {
                // read contentDescription.colorValue, contentDescription.text
                contentDescriptionColorValueValue = contentDescription.getColorValue();
                contentDescriptionText = contentDescription.getText();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {


            if (icon != null) {
                // read icon.icon
                iconIcon = icon.getIcon();
            }
        }
        // The done button's label comes from Clickable.getText().
        if ((dirtyFlags & 0x18L) != 0) {


            if (clickable != null) {
                // read clickable.text
                clickableTextValue = clickable.getText();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.doneButton, clickableTextValue);
        }
        // Tests bit 0x10 alone, so the click listener is attached once per invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            this.closeButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            ViewBindings.loadImage(this.closeButton, iconIcon, null, 0f, false, false);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            ViewBindings.loadImage(this.imageView, popupIcon, null, 0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textTextValue);
            this.titleView.setTextColor(textColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, contentDescriptionText);
            this.messageView.setTextColor(contentDescriptionColorValueValue);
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
            // Replaces any pending bits with 0x10. Every mask in executeBindings includes 0x10, so
            // all view groups refresh.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
