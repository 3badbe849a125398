/*
 * Fills one review row from a ReviewContent. The location, date, user name, title, status,
 * description and read-more text go into the row's text views with their colors, the rating goes
 * into the rating bar, and the location and date views take the visibility the review computes.
 * setReview marks bit 2 and invalidateAll marks bit 4; either one requests a rebind.
 * executeBindings snapshots and clears the flags, rewrites every bound view when either bit is
 * set, and underlines the title view only on a full rebind. No listeners or nested bindings are
 * involved.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lantetra.R;

/**
 * Only one variable is bound, so any new review rewrites all nine bound views together rather than
 * field by field.
 */
public class ReviewSubItemBindingImpl extends ReviewSubItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids 9 to 12 belong to views with no binding expressions, such as the image list and the
        // two fading edges. They get slots so the base class can expose them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_review_sub_item, 9);
        sViewsWithIds.put(R.id.description_fading_edge_top, 10);
        sViewsWithIds.put(R.id.description_fading_edge, 11);
        sViewsWithIds.put(R.id.rv_images, 12);
    }

    public ReviewSubItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: 0 to 8 for tagged views and 9 to 12 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ReviewSubItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so no observable fields are tracked. Only setReview and
        // invalidateAll can schedule work.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.RatingBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.lantetra.marche.details.view.ScrollableTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the binding tags now that mapBindings has located these views.
        this.author.setTag(null);
        this.body.setTag(null);
        this.date.setTag(null);
        this.dislikes.setTag(null);
        this.likes.setTag(null);
        this.ratingBar.setTag(null);
        this.ratingContainer.setTag(null);
        this.reply.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The first pass is a full rebind, because bit 4 matches both the review block (mask 6)
        // and the underline step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assignment replaces the flags instead of ORing them, so a pending review bit is
        // cleared. Bit 4 is part of mask 6, so the review values are still reapplied.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings, so pending work means only this binding's own bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setReview(@Nullable com.lantetra.marche.core.network.models.details.ReviewContent Review) {
        // 68 is the property id announced to observers of this binding.
        this.mReview = Review;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setReview that arrives mid-pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // review.getUser()
        com.lantetra.marche.core.network.models.details.Reviewer reviewUser = null;
        // review.getReviewDate().getColorValue()
        int reviewReviewDateColorValue = 0;
        // review.getReadMore().getText()
        java.lang.String reviewReadMoreText = null;
        // review
        com.lantetra.marche.core.network.models.details.ReviewContent review = this.mReview;
        // review.getRating()
        com.lantetra.marche.core.network.models.details.ReviewerRating reviewRating = null;
        // review.getDescription().getColorValue()
        int reviewDescriptionColorValue = 0;
        // review.getLocation().getText()
        java.lang.String reviewLocationText = null;
        // review.getTitle()
        com.lantetra.marche.core.network.models.common.Text reviewTitle = null;
        // review.getReviewDate().getText()
        java.lang.String reviewReviewDateText = null;
        // review.getLocation().getColorValue()
        int reviewLocationColorValue = 0;
        // review.getDescription().getText()
        java.lang.String reviewDescriptionText = null;
        // review.getDescription()
        com.lantetra.marche.core.network.models.common.Text reviewDescription = null;
        // review.getRating().getValue()
        float reviewRatingValue = 0;
        // review.getTitle().getText()
        java.lang.String reviewTitleText = null;
        // review.getReviewDate()
        com.lantetra.marche.core.network.models.common.Text reviewReviewDate = null;
        // review.visibilityOf(review.getLocation())
        int reviewLocationJavaVisibilityImplReviewLocationVISIBLE = 0;
        // review.visibilityOf(review.getReviewDate())
        int reviewReviewDateJavaVisibilityImplReviewReviewDateVISIBLE = 0;
        // review.getUser().getStatus().getText()
        java.lang.String reviewUserStatusText = null;
        // review.getLocation()
        com.lantetra.marche.core.network.models.common.Text reviewLocation = null;
        // review.getUser().getName()
        com.lantetra.marche.core.network.models.common.Text reviewUserName = null;
        // review.getUser().getStatus()
        com.lantetra.marche.core.network.models.common.Text reviewUserStatus = null;
        // review.getTitle().getColorValue()
        int reviewTitleColorValue = 0;
        // review.getUser().getName().getColorValue()
        int reviewUserNameColorValue = 0;
        // review.getReadMore()
        com.lantetra.marche.core.network.models.common.Clickable reviewReadMore = null;
        // review.getUser().getName().getText()
        java.lang.String reviewUserNameText = null;
        // review.getUser().getStatus().getColorValue()
        int reviewUserStatusColorValue = 0;

        // Mask 6 is 2 | 4. For example, after setReview alone the flags are 2, and 2 & 6 = 2, so
        // the values are re-read. The underline step below needs bit 4 and is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // Every nested getter is guarded. A null review, or a null part of it, leaves the
                // defaults: null text, color 0 and rating 0.
                if (review != null) {
                    // read review.getRating()
                    reviewRating = review.getRating();
                    // read review.getReviewDate()
                    reviewReviewDate = review.getReviewDate();
                    // read review.getLocation()
                    reviewLocation = review.getLocation();
                    // read review.getUser()
                    reviewUser = review.getUser();
                    // read review.getDescription()
                    reviewDescription = review.getDescription();
                    // read review.getReadMore()
                    reviewReadMore = review.getReadMore();
                    // read review.getTitle()
                    reviewTitle = review.getTitle();
                }

                if (reviewRating != null) {
                    // read review.getRating().getValue()
                    reviewRatingValue = reviewRating.getValue();
                }

                // visibilityOf is called only with a non-null review. Otherwise both visibility
                // values stay 0, which equals View.VISIBLE, so the location and date views show
                // with empty text.
                if (review != null) {
                    // read review.visibilityOf(review.getReviewDate())
                    reviewReviewDateJavaVisibilityImplReviewReviewDateVISIBLE = review.visibilityOf(reviewReviewDate);
                    // read review.visibilityOf(review.getLocation())
                    reviewLocationJavaVisibilityImplReviewLocationVISIBLE = review.visibilityOf(reviewLocation);
                }

                if (reviewReviewDate != null) {
                    // read review.getReviewDate().getText()
                    reviewReviewDateText = reviewReviewDate.getText();
                    // read review.getReviewDate().getColorValue()
                    reviewReviewDateColorValue = reviewReviewDate.getColorValue();
                }

                if (reviewLocation != null) {
                    // read review.getLocation().getText()
                    reviewLocationText = reviewLocation.getText();
                    // read review.getLocation().getColorValue()
                    reviewLocationColorValue = reviewLocation.getColorValue();
                }

                // The user's name and status are read only when the user object is present.
                // Without it, both fall back to null text and color 0.
                if (reviewUser != null) {
                    // read review.getUser().getName()
                    reviewUserName = reviewUser.getName();
                    // read review.getUser().getStatus()
                    reviewUserStatus = reviewUser.getStatus();
                }

                if (reviewDescription != null) {
                    // read review.getDescription().getText()
                    reviewDescriptionText = reviewDescription.getText();
                    // read review.getDescription().getColorValue()
                    reviewDescriptionColorValue = reviewDescription.getColorValue();
                }

                if (reviewReadMore != null) {
                    // read review.getReadMore().getText()
                    reviewReadMoreText = reviewReadMore.getText();
                }

                if (reviewTitle != null) {
                    // read review.getTitle().getColorValue()
                    reviewTitleColorValue = reviewTitle.getColorValue();
                    // read review.getTitle().getText()
                    reviewTitleText = reviewTitle.getText();
                }

                if (reviewUserName != null) {
                    // read review.getUser().getName().getText()
                    reviewUserNameText = reviewUserName.getText();
                    // read review.getUser().getName().getColorValue()
                    reviewUserNameColorValue = reviewUserName.getColorValue();
                }

                if (reviewUserStatus != null) {
                    // read review.getUser().getStatus().getColorValue()
                    reviewUserStatusColorValue = reviewUserStatus.getColorValue();
                    // read review.getUser().getStatus().getText()
                    reviewUserStatusText = reviewUserStatus.getText();
                }
        }
        // This uses the same mask as the read block, so every value written here was computed in
        // this pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // The author view shows the review's location text and color, and its visibility comes
            // from visibilityOf(location).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.author, reviewLocationText);
            this.author.setTextColor(reviewLocationColorValue);
            this.author.setVisibility(reviewLocationJavaVisibilityImplReviewLocationVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.body, reviewDescriptionText);
            this.body.setTextColor(reviewDescriptionColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, reviewReviewDateText);
            this.date.setTextColor(reviewReviewDateColorValue);
            this.date.setVisibility(reviewReviewDateJavaVisibilityImplReviewReviewDateVISIBLE);
            // dislikes shows the user's name and likes shows the review title, each in its own
            // color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dislikes, reviewUserNameText);
            this.dislikes.setTextColor(reviewUserNameColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likes, reviewTitleText);
            this.likes.setTextColor(reviewTitleColorValue);
            // A missing rating leaves 0f, so the bar is set to zero stars.
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, reviewRatingValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reply, reviewUserStatusText);
            this.reply.setTextColor(reviewUserStatusColorValue);
            // The title view gets the read-more text without any color, so it keeps the color the
            // layout gives it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, reviewReadMoreText);
        }
        // The underline uses bit 4 only, so it is applied once per invalidateAll, not on each new
        // review; it does not depend on the review.
        if ((dirtyFlags & 0x4L) != 0) {

            com.lantetra.marche.core.ViewBindings.setTextUnderline(this.title, true);
        }
    }
    // dirty flags: 0x2L review, 0x4L all views
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
