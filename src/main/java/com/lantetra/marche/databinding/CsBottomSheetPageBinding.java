/*
 * Holds the views of the cs_bottom_sheet_page layout and four bound variables: an icon source, a
 * clickable, a router and a title text. The setters for these are left to a subclass. The static
 * bind methods attach a binding to a view already inflated from that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;

public abstract class CsBottomSheetPageBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final Group group;
    public final ImageButton closeButton;

    /**
     * The bound variables are protected so the implementing subclass can assign them in its
     * setters and read them while binding; the getters here only return them.
     */
    protected Iconable mIconable;

    protected Clickable mClickable;
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    protected Router mRouter;
    protected Text mText;
    /**
     * The subclass supplies these views after mapping the layout. localFieldCount is the number of
     * observable fields the binding tracks.
     */
    protected CsBottomSheetPageBinding(Object request, View view, int localFieldCount, MaterialButton button, Group group, ImageButton closeButton, LinearLayout rootLayout, RecyclerView recyclerView, TextView titleView) {
        super(request, view, localFieldCount);
        this.button = button;
        this.group = group;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setIconable(Iconable iconable);

    public Iconable getIconable() {
        return mIconable;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

    public static CsBottomSheetPageBinding bind(View view) {
        // The default component is fetched, but null is then passed, so this form binds without a
        // component.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setClickable(Clickable clickable);

    public static CsBottomSheetPageBinding bind(View view, Object bindingComponent) {
        // The binding class is resolved from the layout id, so the view must come from
        // cs_bottom_sheet_page.
        return (CsBottomSheetPageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.cs_bottom_sheet_page);
    }

    public Clickable getClickable() {
        return this.mClickable;
    }

    public abstract void setText(Text text);

    public Text getText() {
        return mText;
    }

}
