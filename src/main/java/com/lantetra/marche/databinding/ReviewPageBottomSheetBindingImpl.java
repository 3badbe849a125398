/*
 * Binds a review-writing bottom sheet: header and footer texts, two editable fields, a close
 * button with an icon, a submit button and an included feedback_view rating layout. The setters
 * store a model, OR a bit (router 0x2, popup 0x4, icon 0x8, clickable 0x10) and request a rebind,
 * and invalidateAll sets 0x20 and also invalidates the included binding. executeBindings reads the
 * popup's nested texts and values into locals, writes them to the views, attaches the text
 * watchers and close listener on full invalidation, and finally runs the included binding. Edits
 * flow back into the popup through two inverse listeners, and the close button routes through the
 * router.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.ReviewerRating;
import com.lantetra.marche.core.network.models.details.WriteReviewPopup;
import com.lantetra.marche.core.network.models.productrating.Value;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;

public class ReviewPageBottomSheetBindingImpl extends ReviewPageBottomSheetBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Click listener for closeButton, constructed with this handler and id 1 before invalidateAll,
     * so that the first pass has it to attach; onItemClicked ignores the id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // Writes the edited text of nameEdit back into the popup model
    private InverseBindingListener titleTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after the user edits etTitle. It reads the field as a string and stores it in
            // the same Value whose value and placeholder executeBindings puts into etTitle.
            String reviewTitle = TextViewBindingAdapter.getTextString(etTitle);
            com.lantetra.marche.core.network.models.details.WriteReviewPopup writeReviewPopup = ReviewPageBottomSheetBindingImpl.this.mWriteReviewPopup;

            // The popup is read at change time, so the listener follows whichever popup was set
            // last; with no popup or no Value, the edit is not stored.
            if (writeReviewPopup != null) {
                com.lantetra.marche.core.network.models.productrating.Value value = writeReviewPopup.getReviewDescription();

                if (value != null) {
                    value.setValue(reviewTitle);
                }
            }
        }
    };
    // Writes the edited text of messageEdit back into the popup model
    private InverseBindingListener descriptionTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for etDescription: it writes into the Value whose value and placeholder
            // executeBindings puts into etDescription.
            String reviewDescription = TextViewBindingAdapter.getTextString(etDescription);
            com.lantetra.marche.core.network.models.details.WriteReviewPopup writeReviewPopup = ReviewPageBottomSheetBindingImpl.this.mWriteReviewPopup;

            if (writeReviewPopup != null) {
                com.lantetra.marche.core.network.models.productrating.Value value = writeReviewPopup.getReviewTitle();

                if (value != null) {
                    value.setValue(reviewDescription);
                }
            }
        }
    };
    /**
     * -1 until the constructor's invalidateAll sets 0x20.
     */
    private long mDirtyFlags = -1L;

    public ReviewPageBottomSheetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots. Slot 8 receives the included feedback_view binding rather than a
        // View, and slots 9 to 12 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ReviewPageBottomSheetBindingImpl(@NonNull DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed to super is the number of observable local fields this binding reserves.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[12]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (FeedbackViewBinding) bindings[8]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.RatingBar) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
        );
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.etTitle.setTag(null);
        this.etDescription.setTag(null);
        // Marks ratingLayout as contained in this binding; executeBindings, hasPendingBindings and
        // invalidateAll each forward to it.
        setContainedBinding(this.ratingLayout);
        this.closeButton.setTag(null);
        // bindings[6] is the inner ConstraintLayout that holds the included feedback_view; this
        // class keeps it and clears its tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The view in slot 6 includes the feedback_view layout, whose binding is placed in slot 8.
        sIncludes.setIncludes(6, new String[]{"feedback_view"}
                , new int[]{8}, new int[]{com.lantetra.R.layout.feedback_view});
        sViewsWithIds = new SparseIntArray();
        // These four views are found by id and fill slots 9 to 12.
        sViewsWithIds.put(com.lantetra.R.id.g_view, 9);
        sViewsWithIds.put(com.lantetra.R.id.rating_view, 10);
        sViewsWithIds.put(com.lantetra.R.id.title_error, 11);
        sViewsWithIds.put(com.lantetra.R.id.description_error, 12);
    }

    @Override
    public void setClickable(@Nullable Clickable clickable) {
        this.mClickable = clickable;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setWriteReviewPopup(@Nullable com.lantetra.marche.core.network.models.details.WriteReviewPopup writeReviewPopup) {
        this.mWriteReviewPopup = writeReviewPopup;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Iconable icon) {
        this.mIcon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            // The router bit starts no view work in executeBindings; the router is read only when
            // the close button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {
        com.lantetra.marche.shared.ui.Iconable icon = this.mIcon;
        com.lantetra.marche.core.router.Router router = this.mRouter;

        // Both router and icon must be present or the click does nothing; the route target is the
        // icon's link, while the button image comes from its icon string.
        if (router != null && (icon != null)) {
            router.route(icon.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // writeReviewPopup
        WriteReviewPopup writeReviewPopup = this.mWriteReviewPopup;
        // icon
        Iconable icon = this.mIcon;
        // clickable
        Clickable clickable = this.mClickable;
        // writeReviewPopup.title.colorValue
        int writeReviewPopupTitleColorValue = 0;
        // writeReviewPopup.title.text
        java.lang.String writeReviewPopupTitleText = null;
        // writeReviewPopup.rating.placeholder.colorValue
        int writeReviewPopupRatingPlaceholderColorValue = 0;
        // writeReviewPopup.rating.placeholder.text
        java.lang.String writeReviewPopupRatingPlaceholderText = null;
        // writeReviewPopup.reviewTitle.value
        java.lang.String writeReviewPopupReviewTitleValue = null;
        // writeReviewPopup.reviewTitle.placeholder
        java.lang.String writeReviewPopupReviewTitlePlaceholder = null;
        // writeReviewPopup.reviewDescription.value
        java.lang.String writeReviewPopupReviewDescriptionValue = null;
        // writeReviewPopup.reviewDescription.placeholder
        java.lang.String writeReviewPopupReviewDescriptionPlaceholder = null;
        // icon.icon
        java.lang.String iconIcon = null;
        // clickable.text
        java.lang.String clickableText = null;

        // 0x24 covers a new popup or full invalidation. Each nested object is read only when its
        // parent is non-null, so a missing title, rating, placeholder or Value leaves the matching
        // locals at null or 0. For example, a popup with a null rating still fills both fields but
        // gives the header null text and colour 0.
        if ((dirtyFlags & 0x24L) != 0) {
            // writeReviewPopup.title
            Text writeReviewPopupTitle = null;
            // writeReviewPopup.rating
            ReviewerRating writeReviewPopupRating = null;
            // writeReviewPopup.reviewTitle
            Value writeReviewPopupReviewTitle = null;
            // writeReviewPopup.reviewDescription
            Value writeReviewPopupReviewDescription = null;
            if (writeReviewPopup != null) {
                writeReviewPopupTitle = writeReviewPopup.getTitle();
                writeReviewPopupRating = writeReviewPopup.getRating();
                writeReviewPopupReviewTitle = writeReviewPopup.getReviewTitle();
                writeReviewPopupReviewDescription = writeReviewPopup.getReviewDescription();
            }

            if (writeReviewPopupTitle != null) {
                writeReviewPopupTitleColorValue = writeReviewPopupTitle.getColorValue();
                writeReviewPopupTitleText = writeReviewPopupTitle.getText();
            }
            // writeReviewPopup.rating.placeholder
            Text writeReviewPopupRatingPlaceholder = null;
            if (writeReviewPopupRating != null) {
                writeReviewPopupRatingPlaceholder = writeReviewPopupRating.getPlaceholder();
            }
            if (writeReviewPopupReviewTitle != null) {
                writeReviewPopupReviewTitleValue = writeReviewPopupReviewTitle.getValue();
                writeReviewPopupReviewTitlePlaceholder = writeReviewPopupReviewTitle.getPlaceholder();
            }
            if (writeReviewPopupReviewDescription != null) {
                writeReviewPopupReviewDescriptionValue = writeReviewPopupReviewDescription.getValue();
                writeReviewPopupReviewDescriptionPlaceholder = writeReviewPopupReviewDescription.getPlaceholder();
            }
            if (writeReviewPopupRatingPlaceholder != null) {
                writeReviewPopupRatingPlaceholderColorValue = writeReviewPopupRatingPlaceholder.getColorValue();
                writeReviewPopupRatingPlaceholderText = writeReviewPopupRatingPlaceholder.getText();
            }
        }
        // 0x28 covers an icon change or invalidation; 0x30 below does the same for the clickable.
        if ((dirtyFlags & 0x28L) != 0 && icon != null) {
            iconIcon = icon.getIcon();
        }
        if ((dirtyFlags & 0x30L) != 0 && clickable != null) {
            clickableText = clickable.getText();
        }

        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, clickableText);
        }
        // Text is set before the watchers below are attached, so on the first pass, filling the
        // fields does not call the inverse listeners.
        if ((dirtyFlags & 0x24L) != 0) {
            this.etTitle.setHint(writeReviewPopupReviewDescriptionPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, writeReviewPopupReviewDescriptionValue);
            this.etDescription.setHint(writeReviewPopupReviewTitlePlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, writeReviewPopupReviewTitleValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, writeReviewPopupRatingPlaceholderText);
            this.headerView.setTextColor(writeReviewPopupRatingPlaceholderColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, writeReviewPopupTitleText);
            this.footerView.setTextColor(writeReviewPopupTitleColorValue);
        }
        // 0x20 is set only by invalidateAll, so the watchers and close listener are attached once
        // and not on each model change.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, titleTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, descriptionTextWatcher);
            this.closeButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The close button's image is reloaded from the icon; a null icon passes a null image
            // string.
            com.lantetra.marche.core.ViewBindings.loadImage(this.closeButton, iconIcon, null, 0f, false, false);
        }
        // Runs the included binding's pending work at the end of every pass, whatever flags were
        // set.
        executeBindingsOn(ratingLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the sheet reports pending until
        // both are bound.
        if (ratingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Propagates so the included layout rebinds along with this one.
        ratingLayout.invalidateAll();
        requestRebind();
    }
}
