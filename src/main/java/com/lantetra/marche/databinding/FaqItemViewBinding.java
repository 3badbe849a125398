/*
 * Holds the views of the faq_item_view layout together with two bindable variables, a QAndA and a
 * Router. Callers get an instance from bind, which asks ViewDataBinding for the binding created
 * for that layout id and casts it to this type. The QAndA and Router come in through setFaq and
 * setRouter, which a concrete subclass implements, and the getters read the protected fields back.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.helpcenter.QAndA;
import com.lantetra.marche.core.router.Router;

public abstract class FaqItemViewBinding extends ViewDataBinding {

    // region Binding Members
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView questionText;
    @NonNull
    public final TextView tvInfo;
    /**
     * Null until a value is stored, so getFaq can return null before setFaq runs.
     */
    @Bindable
    protected QAndA mFaq;
    @Bindable
    protected Router mRouter;

    // endregion
    public abstract void setFaq(@Nullable QAndA Faq);

    public QAndA getFaq() {
        return mFaq;
    }
    public abstract void setRouter(@Nullable Router Router);

    public Router getRouter() {
        return mRouter;
    }
    protected FaqItemViewBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ConstraintLayout rootLayout
        , @NonNull ConstraintLayout contentLayout
        , @NonNull ImageView arrowIcon
        , @NonNull TextView questionText
        , @NonNull TextView answerText
        ) {
        super(bindingComponent, root, localFieldCount);
            this.rootLayout = rootLayout;
            // The contentLayout argument is stored as container and answerText as tvInfo. Callers
            // therefore match views by their position in the argument list, not by name.
            this.container = contentLayout;
            this.arrowIcon = arrowIcon;
            this.questionText = questionText;
            this.tvInfo = answerText;
    }
    @NonNull
    public static FaqItemViewBinding bind(@NonNull View root) {
                DataBindingUtil.getDefaultComponent();
                return bind(root, null);
    }
    @NonNull
    public static FaqItemViewBinding bind(@NonNull View root, @Nullable Object bindingComponent) {
                // The cast fails with ClassCastException if the binding created for faq_item_view
                // is not a FaqItemViewBinding.
                return (FaqItemViewBinding)ViewDataBinding.bind(bindingComponent, root, R.layout.faq_item_view);
    }
}
