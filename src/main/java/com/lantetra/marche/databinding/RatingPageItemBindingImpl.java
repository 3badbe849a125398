/*
 * Binds a RatingPageResponse to a product rating screen: the product image, title and subtitle,
 * the review heading, the review title and description fields with their hints and values, and a
 * submit label, plus included bindings for an app bar and a feedback view. Edits in the two
 * EditTexts flow back into the review's Value objects through inverse listeners installed on a
 * full rebind. Clicking the photo routes to the product's link. Bit 2 is the router, bit 3 the
 * rating page and bit 4 a full rebind. The router is passed down to reviewCard, and both included
 * bindings are executed, checked and invalidated together with this one.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.productrating.FiledValue;
import com.lantetra.marche.core.network.models.productrating.RatingPageProduct;
import com.lantetra.marche.core.network.models.productrating.RatingPageResponse;
import com.lantetra.marche.core.network.models.productrating.Value;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

public class RatingPageItemBindingImpl extends RatingPageItemBinding implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Writes the text of etDescription back into the review description value.
    private androidx.databinding.InverseBindingListener titleAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String title = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDescription);
            RatingPageResponse ratingPage = mRatingPage;
            // When the page, its review or the description Value is null, the edit is dropped
            // without error.
            if (ratingPage != null) {
                FiledValue review = ratingPage.getReview();
                if (review != null) {
                    Value reviewDescription = review.getReviewDescription();
                    if (reviewDescription != null) {
                        reviewDescription.setValue(title);
                    }
                }
            }
        }
    };
    // Writes the text of etTitle back into the review title value.
    private androidx.databinding.InverseBindingListener descriptionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String description = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etTitle);
            RatingPageResponse ratingPage = mRatingPage;
            // Same null chain as above: with no page, review or title Value, the text from
            // etTitle is not stored anywhere.
            if (ratingPage != null) {
                FiledValue review = ratingPage.getReview();
                if (review != null) {
                    Value reviewTitle = review.getReviewTitle();
                    if (reviewTitle != null) {
                        reviewTitle.setValue(description);
                    }
                }
            }
        }
    };
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    static {
        // 17 slots in all: app_bar is included under the root (index 0) at slot 10, feedback_view
        // is included under the view at slot 9 at slot 11, and five views found only by id take
        // slots 12 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[] { "app_bar" }, new int[] { 10 }, new int[] { com.lantetra.R.layout.app_bar });
        sIncludes.setIncludes(9, new String[] { "feedback_view" }, new int[] { 11 }, new int[] { com.lantetra.R.layout.feedback_view });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lantetra.R.id.tv_order_details_price, 12);
        sViewsWithIds.put(com.lantetra.R.id.rating_view, 13);
        sViewsWithIds.put(com.lantetra.R.id.v_divider, 14);
        sViewsWithIds.put(com.lantetra.R.id.title_error, 15);
        sViewsWithIds.put(com.lantetra.R.id.description_error, 16);
    }

    public RatingPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void setRatingPage(@Nullable RatingPageResponse ratingPage) {
        this.mRatingPage = ratingPage;
        synchronized (this) {
            // Bit 3 (0x8) marks the rating page. It is in the 0x18 mask that redraws the page
            // views but not in 0x14, so reviewCard is not given the router again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(@Nullable Router router) {
        this.mRouter = router;
        synchronized (this) {
            // Bit 2 (0x4) marks the router. It is only in the 0x14 mask, so a router change passes
            // the router to reviewCard without redrawing any text or image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, android.view.View view) {
        final Router router = mRouter;
        final RatingPageResponse ratingPage = mRatingPage;

        // The router, the page and the product must all be present; otherwise the photo click does
        // nothing.
        if (router == null) {
            return;
        }

        if(ratingPage == null) {
            return;
        }

        RatingPageProduct ratingPageProduct = ratingPage.getProduct();
        if(ratingPageProduct != null) {
            router.route(ratingPageProduct.getLink());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Router router = mRouter;
        RatingPageResponse ratingPage = mRatingPage;
        java.lang.String ratingPageTitle = null;
        java.lang.String descriptionPlaceholder = null;
        java.lang.String descriptionValue = null;
        java.lang.String titlePlaceholder = null;
        java.lang.String titleValue = null;
        java.lang.String reviewHeadingText = null;
        int reviewHeadingColorValue = 0;
        java.lang.String productSubtitleText = null;
        int productSubtitleColorValue = 0;
        java.lang.String productTitleText = null;
        int productTitleColorValue = 0;
        java.lang.String ratingProductImage = null;

        // Example: after setRouter alone the flags are 0x4. Then 0x14 & 0x4 = 4, which updates
        // reviewCard, and 0x18 & 0x4 = 0, which skips every view write. After invalidateAll the
        // flags are 0x10, and both masks match.
        long dirtyFlagsForReview = dirtyFlags & 0x14L;
        long dirtyFlagsForRatingPage = dirtyFlags & 0x18L;
        if(dirtyFlagsForRatingPage != 0) {
            FiledValue review = null;
            RatingPageProduct ratingProduct = null;
            Value reviewDescription = null;
            Text reviewHeading = null;
            Value reviewTitle = null;
            Text productSubtitle = null;
            Text productTitle = null;
            // Each link of the chain is read only when its parent is non-null. Any null leaves its
            // strings null and its colors 0, which clears the texts and hints and makes the text
            // transparent.
            if(ratingPage != null) {
                review = ratingPage.getReview();
                ratingProduct = ratingPage.getProduct();
                ratingPageTitle = ratingPage.getTitle();
            }
            if(review != null) {
                reviewDescription = review.getReviewDescription();
                reviewHeading = review.getTitle();
                reviewTitle = review.getReviewTitle();
            }
            if(ratingProduct != null) {
                productSubtitle = ratingProduct.getSubtitle();
                productTitle = ratingProduct.getTitle();
                ratingProductImage = ratingProduct.getImage();
            }
            if(reviewDescription != null) {
                descriptionPlaceholder = reviewDescription.getPlaceholder();
                descriptionValue = reviewDescription.getValue();
            }
            if(reviewHeading != null) {
                reviewHeadingColorValue = reviewHeading.getColorValue();
                reviewHeadingText = reviewHeading.getText();
            }
            if(reviewTitle != null) {
                titleValue = reviewTitle.getValue();
                titlePlaceholder = reviewTitle.getPlaceholder();
            }
            if(productSubtitle != null) {
                productSubtitleColorValue = productSubtitle.getColorValue();
                productSubtitleText = productSubtitle.getText();
            }
            if(productTitle != null) {
                productTitleColorValue = productTitle.getColorValue();
                productTitleText = productTitle.getText();
            }
        }

        if (dirtyFlagsForReview != 0) {
            this.reviewCard.setRouter(router);
        }

        if (dirtyFlagsForRatingPage != 0) {
            // Each field gets its hint first and then its value. ratingProductImage stays null
            // when there is no product and is passed to loadImage unchanged.
            this.etDescription.setHint(descriptionPlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDescription, descriptionValue);
            this.etTitle.setHint(titlePlaceholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, titleValue);
            ViewBindings.loadImage(this.photoView, ratingProductImage, null, 0f, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewDishText, productSubtitleText);
            this.reviewDishText.setTextColor(productSubtitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameLabel, productTitleText);
            this.nicknameLabel.setTextColor(productTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewLabel, reviewHeadingText);
            this.reviewLabel.setTextColor(reviewHeadingColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitText, ratingPageTitle);
        }
        // The watchers, the photo click listener and the strike-through are set only on a full
        // rebind. The watchers read mRatingPage when they fire, so a later setRatingPage needs no
        // reinstall.
        if ((dirtyFlags & 0x10L) != 0) {
            // titleAttrChanged goes on etDescription and descriptionAttrChanged on etTitle, which
            // matches the view each listener reads from.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDescription, null, null, null, titleAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTitle, null, null, null, descriptionAttrChanged);
            photoView.setOnClickListener(mCallback);
            // The strike-through goes on the productTitleText view field, not on the local string
            // of the same name.
            ViewBindings.setStrikeThrough(this.productTitleText, true);
        }
        // The included bindings run on every pass, not only when this binding's own bits are set.
        ViewDataBinding.executeBindingsOn(reviewCard);
        ViewDataBinding.executeBindingsOn(headerSection);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if this binding or either included binding has work.
        if (reviewCard.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-rebind bit; on the first call, from the
                // constructor, this overwrites the -1 from the field initializer.
                mDirtyFlags = 0x10L;
        }
        reviewCard.invalidateAll();
        headerSection.invalidateAll();
        requestRebind();
    }

    private RatingPageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.lantetra.marche.databinding.AppBarBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.lantetra.marche.databinding.FeedbackViewBinding) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RatingBar) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[14]
        );
        // Both included bindings are registered as contained before invalidateAll requests the
        // first rebind.
        setContainedBinding(this.reviewCard);
        this.contentLayout.setTag(null);
        this.etTitle.setTag(null);
        this.etDescription.setTag(null);
        setContainedBinding(this.headerSection);
        this.photoView.setTag(null);
        // rootLayout is bindings[9], the view that hosts the included feedback_view, not the root
        // at index 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.rootLayout.setTag(null);
        this.productTitleText.setTag(null);
        this.reviewDishText.setTag(null);
        this.nicknameLabel.setTag(null);
        this.reviewLabel.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so that the first full rebind can attach it to photoView.
        mCallback = new com.lantetra.marche.generated.callback.ClickCallbackListener(this, 1);
        invalidateAll();
    }

}
