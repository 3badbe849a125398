/*
 * Holds the eight views of the membership sub bottom sheet layout (button, root, card, close
 * button, container, list, subtitle and title) and three bound inputs: a MemberShipSubModelData,
 * an Iconable and a Router. Each input has an abstract setter, so a subclass decides how it
 * reaches the views, and a getter that returns the protected field. Instances come from the static
 * bind methods on a view already inflated from that layout.
 */
package com.lantetra.marche.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.MemberShipSubModelData;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class MembershipSubBottomSheetBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ConstraintLayout root;
    public final MaterialCardView cardView;
    public final ImageButton closeButton;
    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    //iconable
    protected Iconable mIconable;
    //router
    protected Router mRouter;
    //subModel
    protected MemberShipSubModelData mSubModel;

    /**
     * Stores the view references in parameter order. Several parameters share a type, such as the
     * two TextViews, so swapped arguments still compile and would bind the wrong view.
     */
    protected MembershipSubBottomSheetBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        MaterialButton button,
        ConstraintLayout root,
        MaterialCardView cardView,
        ImageButton closeButton,
        LinearLayout container,
        RecyclerView recyclerView,
        TextView subtitleView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.root = root;
        this.cardView = cardView;
        this.closeButton = closeButton;
        this.container = container;
        this.recyclerView = recyclerView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    /**
     * Returns the binding for the membership_sub_bottom_sheet layout id, cast to this type.
     */
    public static MembershipSubBottomSheetBinding bind(View view, Object component) {
        return (MembershipSubBottomSheetBinding)ViewDataBinding.bind(component, view, R.layout.membership_sub_bottom_sheet);
    }

    /**
     * Delegates to the two-argument form with a null component.
     */
    public static MembershipSubBottomSheetBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public abstract void setSubModel(MemberShipSubModelData memberShipSubModelData);

    /**
     * The getters only return the protected fields; nothing in this class assigns them, so each
     * stays null until a subclass does.
     */
    public MemberShipSubModelData getSubModel() {
        return mSubModel;
    }

    public abstract void setIconable(Iconable iconable);

    public Iconable getIconable() {
        return mIconable;
    }

    public abstract void setRouter(Router router);

    public Router getRouter() {
        return mRouter;
    }

}
