/*
 * Base binding for the review_page_bs bottom sheet layout. The constructor sets the sheet's views
 * once as final fields: submit and close buttons, title and description inputs with their error
 * texts, rating bar, nested feedback binding, header and footer. Four protected variables (popup,
 * router, clickable and icon) are filled by subclass setters and read back by the getters. Callers
 * get an instance by passing an inflated root to bind.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.details.WriteReviewPopup;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;

public abstract class ReviewPageBottomSheetBinding extends ViewDataBinding  {

    public final MaterialButton submitButton;

    public final ConstraintLayout container;

    public final TextView descriptionError;

    public final EditText etTitle;

    public final EditText etDescription;

    /**
     * This is a nested binding for an included layout rather than a view, so its own views are
     * reached through it.
     */
    public final FeedbackViewBinding ratingLayout;

    /**
     * A ConstraintLayout Group changes the visibility of all the views it references together;
     * which views those are is set in the layout XML.
     */
    public final Group group;

    public final ImageButton closeButton;

    public final RatingBar ratingBar;

    public final TextView headerView;

    public final TextView titleError;

    public final TextView footerView;

    /**
     * This and the next three binding variables stay null until a subclass setter assigns them;
     * the getters below return them as stored.
     */
    protected WriteReviewPopup mWriteReviewPopup;

    protected Router mRouter;

    protected Clickable mClickable;

    protected Iconable mIcon;

    protected ReviewPageBottomSheetBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, MaterialButton submitButton,
                                           ConstraintLayout container, TextView titleView,
                                           EditText nameEdit, EditText messageEdit,
                                           FeedbackViewBinding ratingLayout, Group group,
                                           ImageButton closeButton, RatingBar ratingBar,
                                           TextView headerView, TextView subtitleView,
                                           TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.container = container;
        this.descriptionError = titleView;
        this.etTitle = nameEdit;
        this.etDescription = messageEdit;
        this.ratingLayout = ratingLayout;
        this.group = group;
        this.closeButton = closeButton;
        this.ratingBar = ratingBar;
        this.headerView = headerView;
        this.titleError = subtitleView;
        this.footerView = footerView;
    }

    public abstract void setClickable(Clickable clickable);

    public abstract void setWriteReviewPopup(WriteReviewPopup writeReviewPopup);

    public WriteReviewPopup getWriteReviewPopup() {
        return mWriteReviewPopup;
    }

    public Clickable getClickable() {
        return mClickable;
    }

    /**
     * Binds an already inflated root. The default component is fetched and passed to bind.
     */
    public static ReviewPageBottomSheetBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }


    public static ReviewPageBottomSheetBinding bind(View root, Object component) {
        // Delegates to the inherited ViewDataBinding bind with this layout's id, so root must be
        // the top view of an inflated review_page_bs layout; the cast assumes that id maps to this
        // binding class.
        return (ReviewPageBottomSheetBinding) bind(component, root, R.layout.review_page_bs);
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public abstract void setIcon(Iconable icon);

    public Iconable getIcon() {
        return mIcon;
    }
}
