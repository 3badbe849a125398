/*
 * Gives typed access to the thirteen views of the review_sub_item layout and holds a single
 * bindable ReviewContent. The views include a RatingBar, a RecyclerView of photos and a
 * ScrollableTextView body. A subclass receives every view through the protected constructor and
 * implements setReview. Either bind overload resolves the binding for that layout through
 * ViewDataBinding.bind, and getReview returns the stored review.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.details.ReviewContent;
import com.lantetra.marche.details.view.ScrollableTextView;

public abstract class ReviewSubItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ConstraintLayout ratingContainer;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final RecyclerView photos;

    @NonNull
    public final TextView author;

    @NonNull
    public final TextView date;

    @NonNull
    public final ScrollableTextView body;

    @NonNull
    public final TextView likes;

    @NonNull
    public final TextView dislikes;

    @NonNull
    public final TextView reply;

    @Bindable
    protected ReviewContent mReview;

    /**
     * Six of the views are plain TextViews (title, author, date, likes, dislikes, reply), so the
     * compiler cannot catch a swapped position. A subclass must pass them exactly in this
     * parameter order.
     */
    protected ReviewSubItemBinding(
            final Object obj,
            final View view,
            final int localFieldCount,
            final TextView title,
            final ConstraintLayout container,
            final ConstraintLayout ratingContainer,
            final View topDivider,
            final View bottomDivider,
            final RatingBar ratingBar,
            final RecyclerView photos,
            final TextView author,
            final TextView date,
            final ScrollableTextView body,
            final TextView likes,
            final TextView dislikes,
            final TextView reply
    ) {
        // obj and localFieldCount are handed to ViewDataBinding unchanged before any view field is
        // assigned.
        super(obj, view, localFieldCount);
        this.title = title;
        this.container = container;
        this.ratingContainer = ratingContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.ratingBar = ratingBar;
        this.photos = photos;
        this.author = author;
        this.date = date;
        this.body = body;
        this.likes = likes;
        this.dislikes = dislikes;
        this.reply = reply;
    }

    @NonNull
    public static ReviewSubItemBinding bind(@NonNull final View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static ReviewSubItemBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The layout id decides which binding is built, and the result is cast to
        // ReviewSubItemBinding.
        return (ReviewSubItemBinding) ViewDataBinding.bind(component, view, R.layout.review_sub_item);
    }

    /**
     * The parameter is named content while the backing field is mReview; a subclass decides how
     * the value reaches mReview, which getReview then returns.
     */
    public abstract void setReview(@Nullable final ReviewContent content);

    public final ReviewContent getReview() {
        // Null when setReview has not stored anything.
        return mReview;
    }
}
