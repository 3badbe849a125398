/*
 * Binds one product-rating page to its views: a header include, a feedback card include, two
 * editable text fields, a photo and several labels. The setters store the router or page and set a
 * dirty bit, then request a rebind. executeBindings later reads those bits, walks the page model
 * null-safely and pushes text, hints, colours and the image into the views. The first full pass
 * also attaches watchers that copy each edit back into the page's review values, so the model and
 * the fields share state in both directions. A photo tap routes to the product's link through the
 * router.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.productrating.FiledValue;
import com.lantetra.marche.core.network.models.productrating.RatingPageProduct;
import com.lantetra.marche.core.network.models.productrating.RatingPageResponse;
import com.lantetra.marche.core.network.models.productrating.Value;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.textview.MaterialTextView;

public class RatingPageItemBindingV26Impl extends RatingPageItemBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Seventeen binding slots: slot 0 hosts the app_bar include, bound into slot 10, and slot
        // 9 hosts the feedback_view include, bound into slot 11.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(
            0
            , new String[] {"app_bar"}
            , new int[] {10}
            , new int[] {R.layout.app_bar});
        includes.setIncludes(
                9
                , new String[]{"feedback_view"}
                , new int[]{11}
                , new int[]{R.layout.feedback_view});

        // These views have ids but no binding tags, so they are found by id and placed in slots 12
        // to 16.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_order_details_price, 12);
        viewIdMap.put(R.id.rating_view, 13);
        viewIdMap.put(R.id.v_divider, 14);
        viewIdMap.put(R.id.title_error, 15);
        viewIdMap.put(R.id.description_error, 16);
    }

    private final ConstraintLayout container;
    // inverse binding
    private InverseBindingListener titleInverseListener = new InverseBindingListener() {
        // Attached to etTitle during a full pass; each text change stores the field's current text
        // into the review description, the same value that executeBindings shows in etTitle.
        @Override
        public void onChange() {
            // writes the edited text back into the review description
            java.lang.String callbackArgTitleTrim = TextViewBindingAdapter.getTextString(etTitle);
            // ratingPage
            RatingPageResponse ratingPage = mRatingPage;
            // ratingPage.getReview()
            FiledValue review = null;
            // review.getReviewDescription()
            Value valueWrapperValue = null;

            // If the page, its review or the description is null, the edit stays only in the view
            // and the model is not updated.
            if (ratingPage != null) {
                review = ratingPage.getReview();
                if (review != null) {
                    valueWrapperValue = review.getReviewDescription();
                    if (valueWrapperValue != null) {
                        valueWrapperValue.setValue(callbackArgTitleTrim);
                    }
                }
            }
        }
    };
    /**
     * Attached to etDescription; stores each edit into the review title, the value that
     * executeBindings shows in that field.
     */
    private InverseBindingListener descriptionInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into the review title
            java.lang.String callbackArgTitleTrim = TextViewBindingAdapter.getTextString(etDescription);
            // ratingPage
            RatingPageResponse ratingPage = mRatingPage;
            // ratingPage.getReview()
            FiledValue review = null;
            // review.getReviewTitle()
            Value valueWrapperValue = null;

            if (ratingPage != null) {
                review = ratingPage.getReview();
                if (review != null) {
                    valueWrapperValue = review.getReviewTitle();
                    if (valueWrapperValue != null) {
                        valueWrapperValue.setValue(callbackArgTitleTrim);
                    }
                }
            }
        }
    };
    /**
     * Click callback with source id 1 that forwards to onItemClicked; it is set on photoView.
     */
    private final View.OnClickListener mCallback4;
    /**
     * Bits: 0x4 router changed, 0x8 page changed, 0x10 full invalidation; guarded by this object's
     * lock.
     */
    private long mDirtyFlags;

    public RatingPageItemBindingV26Impl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 17 slots using the include table
        // and id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIdMap));
    }

    private RatingPageItemBindingV26Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local observable field count passed to the base binding; the casts depend
        // on the slot layout of the tables above.
        super(bindingComponent, root, 2
                , (AppBarBinding) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[16]
                , (EditText) bindings[8]
                , (EditText) bindings[7]
                , (FeedbackViewBinding) bindings[11]
                , (ImageView) bindings[2]
                , (RatingBar) bindings[13]
                , (TextView) bindings[15]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (View) bindings[14]
        );
        // The all-ones value is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Registers the include as a child binding so it is tied to this binding's lifecycle.
        setContainedBinding(this.headerSection);
        // Clears the layout tag that mapBindings used to find this view.
        this.contentLayout.setTag(null);
        this.etTitle.setTag(null);
        this.etDescription.setTag(null);
        setContainedBinding(this.reviewCard);
        this.photoView.setTag(null);
        // Slot 9 holds the view hosting the feedback_view include; it is kept here rather than
        // passed to the base class.
        this.container = (ConstraintLayout) bindings[9];
        this.container.setTag(null);
        this.descriptionError.setTag(null);
        this.titleError.setTag(null);
        this.reviewDishText.setTag(null);
        this.submitText.setTag(null);
        this.productTitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallbackListener(this, 1);
        // Schedules the first full pass, which also attaches the watchers and the click listener.
        invalidateAll();
    }

    @Override
    public void setRatingPage(com.lantetra.marche.core.network.models.productrating.RatingPageResponse ratingPage) {
        // The field is written before the bit is set, so the pass triggered by requestRebind reads
        // the new page.
        this.mRatingPage = ratingPage;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells property observers of this binding that the page property changed.
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void setRouter(com.lantetra.marche.core.router.Router router) {
        // Only the header include reads the router during binding; onItemClicked reads it again
        // when the photo is tapped.
        this.mRouter = router;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackView) {
        // router
        com.lantetra.marche.core.router.Router router = mRouter;
        // product
        com.lantetra.marche.core.network.models.productrating.RatingPageProduct product = null;
        // router != null
        boolean routerJavaLangObjectNull = false;
        // router != null && ratingPage != null
        boolean routerJavaLangObjectNullThisRatingPageJavaLangObjectNull = false;
        // product != null
        boolean productJavaLangObjectNull = false;
        // ratingPage
        com.lantetra.marche.core.network.models.productrating.RatingPageResponse ratingPage = mRatingPage;
        // product.getLink()
        java.lang.String productGetLink = null;
        // ratingPage != null
        boolean ratingPageJavaLangObjectNull = false;



        routerJavaLangObjectNull = (router) != (null);
        ratingPageJavaLangObjectNull = (ratingPage) != (null);
        routerJavaLangObjectNullThisRatingPageJavaLangObjectNull = (routerJavaLangObjectNull) && (ratingPageJavaLangObjectNull);
        if (routerJavaLangObjectNullThisRatingPageJavaLangObjectNull) {
            // ratingPage.getProduct()
            product = ratingPage.getProduct();
            // product != null
            productJavaLangObjectNull = (product) != (null);
            if (productJavaLangObjectNull) {
                // product.getLink()
                productGetLink = product.getLink();
                router.route(productGetLink);
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Router router = mRouter;
        RatingPageResponse ratingPage = mRatingPage;

        java.lang.String ratingPageTitle = null;
        FiledValue ratingPageReview = null;
        RatingPageProduct ratingPageProduct = null;
        Value reviewDescription = null;
        Text reviewHeader = null;
        Value reviewTitle = null;
        Text productTitle = null;
        Text productSubtitle = null;
        java.lang.String productImage = null;
        java.lang.String reviewDescriptionPlaceholder = null;
        java.lang.String reviewDescriptionValue = null;
        int reviewHeaderTextColor = 0;
        java.lang.String reviewHeaderTextS = null;
        java.lang.String reviewTitleValue = null;
        java.lang.String reviewTitlePlaceholder = null;
        int productTitleTextColor = 0;
        java.lang.String productTitleTextS = null;
        int productSubtitleTextColor = 0;
        java.lang.String productSubtitleTextS = null;

        // 0x18 matches a page change or a full pass; e.g. setRatingPage gives 0x8 & 0x18 = 0x8, so
        // the page is re-read, while a router-only change (0x4) skips this block.
        if ((dirtyFlags & 0x18L) != 0) {

                    // A null at any level leaves the later locals null or 0, so the views below
                    // are cleared. A colour left at 0 is fully transparent ARGB.
                    if (ratingPage != null) {
                        // read ratingPage.review
                        ratingPageReview = ratingPage.getReview();
                        // read ratingPage.product
                        ratingPageProduct = ratingPage.getProduct();
                        // read ratingPage.title
                        ratingPageTitle = ratingPage.getTitle();
                    }


                    if (ratingPageReview != null) {
                        // read ratingPage.review.reviewDescription
                        reviewDescription = ratingPageReview.getReviewDescription();
                        // read ratingPage.review.title
                        reviewHeader = ratingPageReview.getTitle();
                        // read ratingPage.review.reviewTitle
                        reviewTitle = ratingPageReview.getReviewTitle();
                    }


                    if (ratingPageProduct != null) {
                        // read ratingPage.product.title
                        productTitle = ratingPageProduct.getTitle();
                        // read ratingPage.product.subtitle
                        productSubtitle = ratingPageProduct.getSubtitle();
                        // read ratingPage.product.image
                        productImage = ratingPageProduct.getImage();
                    }


                    if (reviewDescription != null) {
                        // read ratingPage.review.reviewDescription.placeholder
                        reviewDescriptionPlaceholder = reviewDescription.getPlaceholder();
                        // read ratingPage.review.reviewDescription.value
                        reviewDescriptionValue = reviewDescription.getValue();
                    }
                    if (reviewHeader != null) {
                        // read ratingPage.review.title.colorValue
                        reviewHeaderTextColor = reviewHeader.getColorValue();
                        // read ratingPage.review.title.textValue
                        reviewHeaderTextS = reviewHeader.getTextValue();
                    }
                    if (reviewTitle != null) {
                        // read ratingPage.review.reviewTitle.value
                        reviewTitleValue = reviewTitle.getValue();
                        // read ratingPage.review.reviewTitle.placeholder
                        reviewTitlePlaceholder = reviewTitle.getPlaceholder();
                    }
                    if (productTitle != null) {
                        // read ratingPage.product.title.colorValue
                        productTitleTextColor = productTitle.getColorValue();
                        // read ratingPage.product.title.textValue
                        productTitleTextS = productTitle.getTextValue();
                    }
                    if (productSubtitle != null) {
                        // read ratingPage.product.subtitle.colorValue
                        productSubtitleTextColor = productSubtitle.getColorValue();
                        // read ratingPage.product.subtitle.textValue
                        productSubtitleTextS = productSubtitle.getTextValue();
                    }
            }
        // 0x14 matches a router change or a full pass; the router is forwarded to the header
        // include.
        if ((dirtyFlags & 0x14L) != 0) {

            this.headerSection.setRouter(router);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // etTitle is filled from the review description, matching the field its inverse
            // listener writes back into, so edits and rebinds stay on one value.
            this.etTitle.setHint(reviewDescriptionPlaceholder);
            TextViewBindingAdapter.setText(this.etTitle, reviewDescriptionValue);
            // etDescription mirrors the review title in the same way.
            this.etDescription.setHint(reviewTitlePlaceholder);
            TextViewBindingAdapter.setText(this.etDescription, reviewTitleValue);
            // When there is no product, productImage is null here.
            ViewBindings.loadImage(this.photoView, productImage, null, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleError, productTitleTextS);
            this.titleError.setTextColor(productTitleTextColor);
            TextViewBindingAdapter.setText(this.reviewDishText, productSubtitleTextS);
            this.reviewDishText.setTextColor(productSubtitleTextColor);
            TextViewBindingAdapter.setText(this.submitText, reviewHeaderTextS);
            this.submitText.setTextColor(reviewHeaderTextColor);
            TextViewBindingAdapter.setText(this.productTitleText, ratingPageTitle);
        }
        // Only invalidateAll sets 0x10, so watchers, the photo click and the strike-through are
        // applied once per full invalidation, not on every page change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etTitle, null, null, null, titleInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.etDescription, null, null, null, descriptionInverseListener);
            this.photoView.setOnClickListener(mCallback4);
            ViewBindings.setStrikeThrough(this.descriptionError, true);
        }
            // Runs the includes' own pending work on every pass, whatever bits are set here.
            ViewDataBinding.executeBindingsOn(this.headerSection);
            ViewDataBinding.executeBindingsOn(this.reviewCard);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in either include also counts as pending for this binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (reviewCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces pending bits with 0x10 alone. Because 0x10 falls within the
                // 0x18, 0x14 and 0x10 masks, the next pass still rebinds every view.
                mDirtyFlags = 0x10L;
        }
        // The includes are invalidated too, so their views are also fully refreshed.
        headerSection.invalidateAll();
        reviewCard.invalidateAll();
        requestRebind();
    }
}
