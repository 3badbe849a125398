/*
 * Abstract data-binding class for the pdp_view layout. It holds the layout's child views as final
 * fields, which the constructor fills once, and two bindable variables: a Clickable and a Router.
 * The setters for these variables are abstract, so a concrete subclass must implement them. The
 * static bind methods turn an already inflated view into this binding by passing the layout id to
 * ViewDataBinding.bind.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.home.view.ScrollToTopBottom;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class PdpViewBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final MaterialCardView card;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    public final ScrollToTopBottom scrollToTop;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * getClickable reads this field back. It stays null until a subclass's setClickable assigns
     * it.
     */
    protected Clickable clickable;
    protected Router router;

    public abstract void setClickable(Clickable clickable);

    public Clickable getClickable() {
        return clickable;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return router;
    }

    /**
     * The int is handed unchanged to ViewDataBinding. Views arrive in parameter order, which
     * differs from field order, so callers must follow the parameters.
     */
    protected PdpViewBinding(Object obj, View view, int i, MaterialButton materialButton, ScrollToTopBottom scrollToTopBottom, ConstraintLayout constraintLayout, MaterialCardView materialCardView, FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, i);
        this.button = materialButton;
        this.scrollToTop = scrollToTopBottom;
        this.root = constraintLayout;
        this.card = materialCardView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
    }

    public static PdpViewBinding bind(View view) {
        // The default component returned here is discarded, and null is passed on as the component
        // instead.
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    public static PdpViewBinding bind(View view, Object obj) {
        // The pdp_view layout id is passed to ViewDataBinding.bind, and the result is cast to this
        // binding type.
        return (PdpViewBinding) ViewDataBinding.bind(obj, view, R.layout.pdp_view);
    }
}
