/*
 * Binds the write-review bottom sheet. It copies a WriteReviewPopup's header, rating title and
 * title/description Values into the sheet's views, writes what the user types back into those
 * Values, and routes the close button's icon link through the Router. Each setter stores its
 * variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears the bits and updates only the views whose source bit, or the full-rebind bit 32, is set.
 * The included feedback layout is a nested binding that is invalidated, checked for pending work
 * and executed together with this one.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.details.ReviewerRating;
import com.lantetra.marche.core.network.models.details.WriteReviewPopup;
import com.lantetra.marche.core.network.models.productrating.Value;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;

/**
 * Bits in mDirtyFlags are 2 router, 4 writeReviewPopup, 8 icon, 16 clickable and 32 full rebind.
 * No mask in executeBindings tests bit 2, because mRouter is read only in onItemClicked.
 */
public class ReviewPageBottomSheetBindingV26Impl extends ReviewPageBottomSheetBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Index 6, the inner ConstraintLayout, hosts the feedback_view include. That include's
        // binding is placed at index 8 of the 13-slot bindings array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(6, new String[]{"feedback_view"}, new int[]{8}, new int[]{R.layout.feedback_view});
        // Views that have ids but no binding expressions get slots 9 to 12, so the base class can
        // still hand them to the generated fields.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.g_view, 9);
        VIEWS_WITH_IDS.put(R.id.rating_view, 10);
        VIEWS_WITH_IDS.put(R.id.title_error, 11);
        VIEWS_WITH_IDS.put(R.id.description_error, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * One listener instance is created in the constructor and attached on full rebinds. It
     * forwards clicks to onItemClicked with id 1.
     */
    @NonNull
    private final View.OnClickListener clickCallback;
    /**
     * Each text change in etTitle is copied into writeReviewPopup.getTitleValue(). When the popup
     * or its title Value is null, the typed text stays only in the view.
     */
    @NonNull
    private androidx.databinding.InverseBindingListener titleWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of nameEdit.getText().toString()
            String review = TextViewBindingAdapter.getTextString(etTitle);
            // Set it to the variable
            WriteReviewPopup writeReviewPopup = ReviewPageBottomSheetBindingV26Impl.this.mWriteReviewPopup;
            if (writeReviewPopup != null) {
                Value name = writeReviewPopup.getTitleValue();
                if (name != null) {
                    name.setValue(review);
                }
            }
        }
    };

    /**
     * Mirrors titleWatcher for etDescription and getDescriptionValue(), with the same null guards.
     */
    @NonNull
    private androidx.databinding.InverseBindingListener descriptionWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of messageEdit.getText().toString()
            String description = TextViewBindingAdapter.getTextString(etDescription);
            // Set it to the variable
            WriteReviewPopup writeReviewPopup = ReviewPageBottomSheetBindingV26Impl.this.mWriteReviewPopup;
            if (writeReviewPopup != null) {
                Value comment = writeReviewPopup.getDescriptionValue();
                if (comment != null) {
                    comment.setValue(description);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 32 before
     * the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ReviewPageBottomSheetBindingV26Impl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                       @NonNull final View root) {
        // mapBindings walks the inflated tree once and returns the 13 views at the indices
        // declared by tags, INCLUDES and VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private ReviewPageBottomSheetBindingV26Impl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent,
                                        @NonNull final View root,
                                        @NonNull final Object[] bindings) {
        // The 1 is the local field count passed to ViewDataBinding. Each cast must match the slot
        // its view was mapped into, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
                , (MaterialButton) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[12]
                , (EditText) bindings[5]
                , (EditText) bindings[4]
                , (FeedbackViewBinding) bindings[8]
                , (Group) bindings[9]
                , (ImageButton) bindings[2]
                , (RatingBar) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
        );

        // Clearing the tags removes the inflation markers that mapBindings used to find these
        // views.
        this.submitButton.setTag(null);
        this.container.setTag(null);
        this.etTitle.setTag(null);
        this.etDescription.setTag(null);
        // Registers the feedback include as a child binding, so its rebind requests are forwarded
        // to this binding.
        setContainedBinding(ratingLayout);
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[6];
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);

        // listeners
        this.clickCallback = new ClickCallbackListener(this, 1);

        // Makes the first pass a full rebind, which also attaches the text watchers and the
        // close-button listener.
        invalidateAll();
    }

    /**
     * Every setter follows the same pattern. The bit is set under the lock that executeBindings
     * uses for its snapshot, so a change made during a pass is kept for the next one. 21 is the
     * property id announced to observers.
     */
    @Override
    public void setClickable(@Nullable final Clickable clickable) {
        this.mClickable = clickable;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setWriteReviewPopup(@Nullable final WriteReviewPopup writeReviewPopup) {
        this.mWriteReviewPopup = writeReviewPopup;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable final Iconable icon) {
        this.mIcon = icon;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * position is ignored. Navigation happens only when both a router and an icon are bound, using
     * the icon's link; otherwise the click does nothing.
     */
    @Override
    public final void onItemClicked(final int position, @Nullable final View view) {
        Iconable _icon = mIcon;
        Router _router = mRouter;
        if (_router != null && _icon != null) {
            _router.route(_icon.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshotting and then clearing means a setter that runs during this pass re-dirties the
        // flags for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        WriteReviewPopup writeReviewPopup = this.mWriteReviewPopup;
        Iconable icon = this.mIcon;
        Clickable clickable = this.mClickable;

        int titleTextColor = 0;
        String title = null;
        int placeholderColor = 0;
        String placeholder = null;
        String name = null;
        String namePlaceholder = null;
        String feedbackIconUrl = null;
        String messagePlaceholder = null;
        String description = null;
        String submitButtonTitle = null;
        // Mask 36 is 4 | 32. For example, after setIcon alone the flags are 8, and 8 & 36 = 0, so
        // the edit texts are not overwritten.
        long dirtyFlagsWriteReviewPopup = dirtyFlags & 36;

        // Parse Values.
        if (dirtyFlagsWriteReviewPopup != 0) {
            Text titleText = null;
            ReviewerRating reviewerRating = null;
            Value name1 = null;
            Value message1 = null;

            // If the popup or any nested object is null, the defaults stay: null text and color 0,
            // which setTextColor treats as fully transparent.
            if (writeReviewPopup != null) {
                titleText = writeReviewPopup.getHeader();
                reviewerRating = writeReviewPopup.getReviewerRating();
                message1 = writeReviewPopup.getDescriptionValue();
                name1 = writeReviewPopup.getTitleValue();
            }

            if (titleText != null) {
                titleTextColor = titleText.getColorValue();
                title = titleText.getText();
            }

            Text placeholderText = null;
            if (reviewerRating != null) {
                placeholderText = reviewerRating.getTitle();
            }

            if (message1 != null) {
                description = message1.getValue();
                messagePlaceholder = message1.getPlaceholder();
            }

            if (name1 != null) {
                name = name1.getValue();
                namePlaceholder = name1.getPlaceholder();
            }

            if (placeholderText != null) {
                placeholderColor = placeholderText.getColorValue();
                placeholder = placeholderText.getText();
            }
        }

        // Mask 40 is 8 | 32 and mask 48 is 16 | 32, so the close icon and the button title each
        // refresh on their own bit or on a full rebind.
        long dirtyFlagsIcon = dirtyFlags & 40;
        if (dirtyFlagsIcon != 0 && icon != null) {
            feedbackIconUrl = icon.getIcon();
        }

        long dirtyFlagsClickable = dirtyFlags & 48;
        if (dirtyFlagsClickable != 0 && clickable != null) {
            submitButtonTitle = clickable.getTitle();
        }


        // Set Views.
        if (dirtyFlagsClickable != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonTitle);
        }

        if (dirtyFlagsWriteReviewPopup != 0) {
            // On the first full pass these texts are set before the watchers below are attached.
            this.etTitle.setHint(namePlaceholder);
            TextViewBindingAdapter.setText(this.etTitle, name);
            this.etDescription.setHint(messagePlaceholder);
            TextViewBindingAdapter.setText(this.etDescription, description);
            // headerView shows the reviewer rating's title and footerView shows the popup header,
            // each in its own color.
            TextViewBindingAdapter.setText(this.headerView, placeholder);
            this.headerView.setTextColor(placeholderColor);
            TextViewBindingAdapter.setText(this.footerView, title);
            this.footerView.setTextColor(titleTextColor);
        }

        // One-time setup, only done on a full rebind
        if ((dirtyFlags & 32) != 0) {
            // Binding Adapters.
            TextViewBindingAdapter.setTextWatcher(this.etTitle, null, null, null, titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etDescription, null, null, null, descriptionWatcher);

            this.closeButton.setOnClickListener(clickCallback);
        }

        if (dirtyFlagsIcon != 0) {
            // The close button's image comes from the icon. With no icon bound, the URL argument
            // is null.
            com.lantetra.marche.core.ViewBindings.loadImage(closeButton, feedbackIconUrl, null, 0f, false, false);
        }

        // Runs the nested feedback binding on every pass, whichever bits were set.
        executeBindingsOn(ratingLayout);
    }

    /**
     * Work is pending if this binding has dirty bits or the nested feedback binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ratingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32;
        }
        // The nested binding is invalidated as well, so a full rebind here also fully rebinds the
        // feedback layout.
        ratingLayout.invalidateAll();
        requestRebind();
    }
}
