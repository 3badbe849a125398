/*
 * Binds a membership subscription bottom sheet. A sub-model supplies the call-to-action button, a
 * card's visibility and two text views, while an Iconable supplies the close button's image and,
 * on tap, the link the router opens. Each setter stores its value, sets its own bit under a lock
 * and requests a rebind. executeBindings takes and clears the mask, then rewrites only the views
 * whose inputs changed. The close-button listener is attached only on full rebinds, and the router
 * is read only when a tap happens.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.bag.MemberShipSubModelData;
import com.lantetra.marche.core.network.models.common.Clickable;
import com.lantetra.marche.core.network.models.common.Text;
import com.lantetra.marche.core.network.models.membership.MemberPlans;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.lantetra.marche.shared.ui.Iconable;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class MembershipSubBottomSheetBindingImpl extends MembershipSubBottomSheetBinding implements ClickCallbackListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * This is the outer LinearLayout from slot 0. It has its tag cleared and has no binding
     * expression of its own.
     */
    private final LinearLayout mboundView0;

    /**
     * The only callback. onItemClicked ignores sourceId because of that.
     */
    private final View.OnClickListener mCallback1;
    // bit 0: iconable, bit 1: router, bit 2: sub model, bit 3: full rebind
    private long mDirtyFlags = -1;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are placed by id in slots 6 to 8 of the
        // nine-slot array mapBindings fills. The constructor casts all nine slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.cl_filters_bs_view, 7);
        sViewsWithIds.put(R.id.rv_footer, 8);
    }

    public MembershipSubBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MembershipSubBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (MaterialCardView) bindings[4]
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.button.setTag(null);
        this.cardView.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back as sourceId on each tap.
        this.mCallback1 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sets off all three branches in executeBindings(): icon, sub model and listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubModel(MemberShipSubModelData SubModel) {
        // The field is assigned outside the lock and only the dirty bit is guarded;
        // executeBindings reads the field after it has taken the bits.
        this.mSubModel = SubModel;
        synchronized(this) {
            // Bit 0x4 marks the button, card and both text views stale, but not the close-button
            // image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIconable(Iconable Iconable) {
        this.mIconable = Iconable;
        synchronized(this) {
            // Bit 0x1 reruns only the close-button image load; the sub-model views and the
            // listener keep their state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router Router) {
        this.mRouter = Router;
        synchronized(this) {
            // No branch in executeBindings() tests 0x2. The router is read only when tapped, so no view needs
            // rewriting.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask together means a setter that runs during this pass sets a
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String iconableIcon = null;
        String ctaText = null;
        String plansTitle = null;
        String plansDescriptionText = null;
        boolean ctaHasLink = false;
        int plansDescriptionColorValue = 0;
        Iconable iconable = mIconable;
        MemberShipSubModelData subModel = mSubModel;
        int subModelCtaVisibility = 0;

        // Mask 0x9 is the icon bit plus the full-rebind bit. After setIconable alone the mask is
        // 0x1: 0x1 & 0x9 = 1, so the image reloads, while 0x1 & 0xc = 0 and 0x1 & 0x8 = 0 skip the
        // other branches.
        if ((dirtyFlags & 0x9L) != 0) {
                if (iconable != null) {
                    iconableIcon = iconable.getIcon();
                }
        }
        // A null sub model, cta, plans or title Text leaves the defaults in place. The button is
        // disabled with null text, both text views are cleared, the title colour is 0
        // (transparent), and the visibility is 0 (View.VISIBLE), so the card stays shown.
        if ((dirtyFlags & 0xcL) != 0) {
                Clickable cta = null;
                MemberPlans plans = null;
                if (subModel != null) {
                    cta = subModel.getCta();
                    plans = subModel.getPlans();
                    subModelCtaVisibility = subModel.getCtaVisibility();
                }

                if (cta != null) {
                    ctaText = cta.getText();
                    ctaHasLink = cta.hasLink();
                }
                Text description = null;
                if (plans != null) {
                    // The subtitle view gets the plans' description string. The title view gets
                    // the text and colour of the plans' title Text.
                    plansTitle = plans.getDescription();
                    description = plans.getTitle();
                }
                if (description != null) {
                    plansDescriptionText = description.getText();
                    plansDescriptionColorValue = description.getColorValue();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The button is enabled only when the cta reports a link.
            this.button.setEnabled(ctaHasLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, ctaText);
            this.cardView.setVisibility(subModelCtaVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, plansTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, plansDescriptionText);
            this.titleView.setTextColor(plansDescriptionColorValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // On a full rebind this runs after the listener is attached. A null icon string goes
            // straight to ViewBindings.loadImage with the same fixed remaining arguments.
            ViewBindings.loadImage(this.closeButton, iconableIcon, null, 0.0f, false, false);
        }
    }

    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        Iconable iconable = mIconable;
        Router router = mRouter;
        if (router != null && iconable != null) {
            router.route(iconable.getLink());
        }
    }
}
