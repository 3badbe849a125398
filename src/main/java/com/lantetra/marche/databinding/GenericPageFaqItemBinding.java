/*
 * Exposes the container and the title and subtitle text views of an inflated FAQ item layout,
 * along with one bindable TextWithIcon item. bind attaches to a view already inflated from that
 * layout and returns the concrete subclass. setItem is implemented there, and getItem returns
 * whatever it last stored.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon;

public abstract class GenericPageFaqItemBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    /**
     * Stored by the subclass's setItem and null until then; getItem returns it as is.
     */
    @Bindable
    protected TextWithIcon item;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Keeps the views in the order passed, so the first text view is the title and the second the
     * subtitle.
     */
    protected GenericPageFaqItemBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.container = constraintLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public static GenericPageFaqItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static GenericPageFaqItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GenericPageFaqItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.generic_page_faq_item);
    }

    public abstract void setItem(@Nullable TextWithIcon item);

    public TextWithIcon getItem() {
        return item;
    }

}
