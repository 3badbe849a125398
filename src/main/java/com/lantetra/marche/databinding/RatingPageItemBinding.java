/*
 * Declares the abstract data binding for the rating_page_item layout, holding its review-form
 * views plus two nested bindings for included layouts, and two bindable variables: a
 * RatingPageResponse and a Router. Callers get instances through the static bind methods, which
 * hand the root view and layout id to ViewDataBinding. The setters are abstract and implemented by
 * a concrete subclass, while the getters return the protected fields.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.productrating.RatingPageResponse;
import com.lantetra.marche.core.router.Router;
import com.google.android.material.textview.MaterialTextView;

public abstract class RatingPageItemBinding extends ViewDataBinding {

    // variables
    protected Router mRouter;
    protected RatingPageResponse mRatingPage;

    /**
     * reviewCard and headerSection are bindings of included layouts, not plain views.
     */
    public final AppBarBinding reviewCard;
    public final ConstraintLayout contentLayout;
    public final TextView descriptionError;
    public final EditText etTitle;
    public final EditText etDescription;
    public final FeedbackViewBinding headerSection;
    public final ImageView photoView;
    public final RatingBar ratingBar;
    public final TextView titleError;
    public final MaterialTextView productTitleText;
    public final MaterialTextView productSubtitleText;
    public final TextView reviewDishText;
    public final TextView nicknameLabel;
    public final TextView reviewLabel;
    public final TextView submitText;
    public final View divider;

    protected RatingPageItemBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarBinding appBarLayout
        , ConstraintLayout contentLayout
        , TextView dateText
        , EditText nicknameInput
        , EditText reviewInput
        , FeedbackViewBinding formLayout
        , ImageView photoView
        , RatingBar ratingBar
        , TextView headingText
        , MaterialTextView productTitleText
        , MaterialTextView productSubtitleText
        , TextView reviewDishText
        , TextView nicknameLabel
        , TextView reviewLabel
        , TextView submitText
        , View divider
    ) {
        // localFieldCount sets how many observable local fields ViewDataBinding tracks for change
        // notification.
        super(bindingComponent, root, localFieldCount);
        // Each field takes the argument in the same position, whatever its name, so appBarLayout
        // becomes reviewCard, dateText becomes descriptionError, formLayout becomes headerSection
        // and headingText becomes titleError.
        this.reviewCard = appBarLayout;
        this.contentLayout = contentLayout;
        this.descriptionError = dateText;
        // etTitle gets the reviewInput argument and etDescription gets nicknameInput, so argument
        // order at the call site decides which EditText each field refers to.
        this.etTitle = reviewInput;
        this.etDescription = nicknameInput;
        this.headerSection = formLayout;
        this.photoView = photoView;
        this.ratingBar = ratingBar;
        this.titleError = headingText;
        this.productTitleText = productTitleText;
        this.productSubtitleText = productSubtitleText;
        this.reviewDishText = reviewDishText;
        this.nicknameLabel = nicknameLabel;
        this.reviewLabel = reviewLabel;
        this.submitText = submitText;
        this.divider = divider;
    }

    // binding inflaters for this view
    public static RatingPageItemBinding bind(View root) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(root, null);
    }

    public static RatingPageItemBinding bind(View root, Object bindingComponent) {
        // The cast holds only if root was inflated from rating_page_item, because data binding
        // chooses the concrete subclass from that layout id.
        return (RatingPageItemBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.rating_page_item);
    }

    public abstract void setRatingPage(RatingPageResponse ratingPage);

    /**
     * Returns mRatingPage, which stays null until it is assigned, and the abstract setter leaves
     * storing the value to the subclass.
     */
    public RatingPageResponse getRatingPage() {
        return mRatingPage;
    }

    public abstract void setRouter(Router router);

    /**
     * Like the rating page getter, this returns null until mRouter has been assigned.
     */
    public Router getRouter() {
        return mRouter;
    }


}
