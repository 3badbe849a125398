/*
 * Binds a BagPageHeader model onto the bag page header views and routes taps on two of them
 * through a Router. The setters store the model or router, set a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the object lock, copies values out of the
 * model with null-safe defaults, writes them into the views, and then binds the three included
 * layouts. Taps reach onItemClicked through two ClickCallbackListener instances, whose source ids
 * choose which link of the current model is routed. The router is read only at tap time, so
 * setting it updates no views.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.bag.model.BagPageHeader;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.ClickableIconText;
import com.lantetra.marche.core.network.models.common.Foreground;
import com.lantetra.marche.core.network.models.common.Offer;
import com.lantetra.marche.core.network.models.common.OfferTextWithIcon;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class BagPageHeaderBindingImpl extends BagPageHeaderBinding implements ClickCallbackListener.ClickHandler {

    /**
     * Describes the included layouts: the root view (index 0) hosts app_bar and the banner item,
     * bound into slots 12 and 13, and the view at index 1 hosts the timer item, bound into slot
     * 14. mapBindings uses this while walking the view tree.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Null because every bound view here is found through its binding tag rather than by resource
     * id.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        ViewDataBinding.IncludedLayouts _includes = new ViewDataBinding.IncludedLayouts(15);
        _includes.setIncludes(0, new String[]{"app_bar", "one_col_medium_stripe_banner_item"}, new int[]{12, 13}, new int[]{R.layout.app_bar, R.layout.one_col_medium_stripe_banner_item});
        _includes.setIncludes(1, new String[]{"hp_timer_item"}, new int[]{14}, new int[]{R.layout.hp_timer_item});
        includes = _includes;
        viewsWithIds = null;
    }
    // bit flags of pending changes; all set until the first bind
    private long mDirtyFlags = -1L;
    private final View.OnClickListener offerClickListener;
    private final View.OnClickListener linkClickListener;

    public BagPageHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 15 slots, one for each tagged view or included binding.
        // The private constructor then casts each slot into a typed field of the base class, so
        // the slot numbers must match the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private BagPageHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (AppBarBinding) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[3]
            , (OneColMediumStripeBannerItemBinding) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[11]
            , (HpTimerItemBinding) bindings[14]
            , (ConstraintLayout) bindings[1]
            , (MaterialTextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            );
        // Each included binding is attached to this one, so it is treated as part of this binding
        // rather than bound on its own.
        setContainedBinding(this.toolbar);
        // The inflated layout leaves binding tags on these views. mapBindings has already read
        // them, so they are cleared back to null.
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.iBanner);
        this.iconPrimary.setTag(null);
        this.iconSecondary.setTag(null);
        this.iconTertiary.setTag(null);
        this.itemsList.setTag(null);
        setContainedBinding(this.timerStrip);
        this.mainLayout.setTag(null);
        this.headerTitle.setTag(null);
        this.subtitle.setTag(null);
        this.label.setTag(null);
        this.footnote.setTag(null);
        // Stores this binding on the root view, so it can be looked up from that view later.
        setRootTag(root);
        // source ids 2 and 1 pick the branch in onItemClicked, so they must stay
        // in step with that switch
        offerClickListener = new ClickCallbackListener(this, 2);
        linkClickListener = new ClickCallbackListener(this, 1);
        // Marks everything dirty, so the first executeBindings both fills the views and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any pending bits rather than adding to them. That does
                // no harm, because 0x20 lies inside both the 0x30 model mask and the listener
                // check in executeBindings, so it forces a full refresh.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own dirty state, so each one is invalidated as well.
        toolbar.invalidateAll();
        iBanner.invalidateAll();
        timerStrip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here, or in any of the three included bindings, counts as pending for
            // the whole header.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (iBanner.hasPendingBindings()) {
            return true;
        }
        if (timerStrip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBag(BagPageHeader Bag) {
        // The field is written before the dirty bit, so the rebind that the bit triggers reads the
        // new model.
        this.bag = Bag;
        synchronized(this) {
            // 0x10 falls inside the 0x30 mask in executeBindings, so a new model reapplies every
            // view value but leaves the click listeners as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setRouter(Router Router) {
        this.router = Router;
        synchronized(this) {
            // 0x8 is outside both masks checked in executeBindings, so a new router refreshes no
            // views. onItemClicked reads this field at tap time instead.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are taken and reset under the lock. A setter that runs during this bind
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BagPageHeader bag = this.bag;
        int offerBackgroundColor = 0;
        // Nonzero when the model changed (0x10) or everything was invalidated (0x20).
        long bagDirty = 0x30L & dirtyFlags;
        String title;
        int listVisibility;
        int linkVisibility;
        String linkLabel;
        List highlights;
        String subtext;
        String trailingIconUrl;
        int subtextVisibility;
        String offerText;
        int listBackgroundColor;
        String iconUrl;
        int trailingIconVisibility;
        String linkIconUrl;
        int iconVisibility;
        int offerTextColor;
        if (bagDirty != 0L) {
            Offer listOffer;
            ClickableIconText link;
            Offer offer;
            if (bag != null) {
                title = bag.getTitle();
                listVisibility = bag.getListVisibility();
                linkVisibility = bag.getLinkVisibility();
                listOffer = bag.getListOffer();
                link = bag.getClickableIconText();
                offer = bag.getOffer();
            } else {
                // With no model, both visibilities fall to 0, which is View.VISIBLE. The header
                // and the list therefore stay shown, with null text and images.
                offer = null;
                title = null;
                listVisibility = 0;
                linkVisibility = 0;
                listOffer = null;
                link = null;
            }
            Background listBackground;
            if (listOffer != null) {
                listBackground = listOffer.getBackground();
            } else {
                listBackground = null;
            }
            if (link != null) {
                linkLabel = link.getText();
                linkIconUrl = link.getIconUrl();
            } else {
                linkIconUrl = null;
                linkLabel = null;
            }
            Foreground foreground;
            Background offerBackground;
            if (offer != null) {
                foreground = offer.getForeground();
                offerBackground = offer.getBackground();
            } else {
                offerBackground = null;
                foreground = null;
            }
            if (listBackground != null) {
                listBackgroundColor = listBackground.getColor();
            } else {
                listBackgroundColor = 0;
            }
            List texts;
            if (foreground != null) {
                texts = foreground.getTexts();
            } else {
                texts = null;
            }
            if (offerBackground != null) {
                offerBackgroundColor = offerBackground.getColor();
            } else {
                offerBackgroundColor = 0;
            }
            // only the first text of the offer's foreground is shown
            OfferTextWithIcon firstText;
            // A null or empty list leaves firstText null. The subtitle then gets null text and
            // color 0, which is fully transparent, and the label and both side icons get
            // visibility 0.
            if (texts != null && !texts.isEmpty()) {
                firstText = (OfferTextWithIcon) texts.get(0);
            } else {
                firstText = null;
            }
            if (firstText != null) {
                iconUrl = firstText.getIconUrl();
                trailingIconVisibility = firstText.getTrailingIconVisibility();
                subtext = firstText.getSubtext();
                trailingIconUrl = firstText.getTrailingIconUrl();
                iconVisibility = firstText.getIconVisibility();
                subtextVisibility = firstText.getSubtextVisibility();
                offerText = firstText.getText();
                offerTextColor = firstText.getTextColor();
                highlights = firstText.getSubtextHighlights();
            } else {
                trailingIconVisibility = 0;
                highlights = null;
                offerText = null;
                iconUrl = null;
                iconVisibility = 0;
                offerTextColor = 0;
                subtextVisibility = 0;
                subtext = null;
                trailingIconUrl = null;
            }
        } else {
            // These placeholders only satisfy definite assignment. The view writes below run under
            // the same bagDirty check, so none of these values reaches a view.
            trailingIconVisibility = 0;
            linkLabel = null;
            highlights = null;
            title = null;
            listVisibility = 0;
            offerText = null;
            linkVisibility = 0;
            iconUrl = null;
            iconVisibility = 0;
            offerTextColor = 0;
            subtextVisibility = 0;
            listBackgroundColor = 0;
            linkIconUrl = null;
            subtext = null;
            trailingIconUrl = null;
        }
        if (bagDirty != 0L) {
            // setBackgroundTintList exists only from API 21, so on older builds the footer keeps
            // its layout background.
            if (getBuildSdkInt() >= 21) {
                this.footerLayout.setBackgroundTintList(Converters.convertColorToColorStateList(offerBackgroundColor));
            }
            // headerLayout takes the link's visibility, and it is also the view whose tap routes
            // the link.
            this.headerLayout.setVisibility(linkVisibility);
            ViewBindings.loadImage(this.iconPrimary, linkIconUrl, null, 0.0F, false, false);
            this.iconSecondary.setVisibility(iconVisibility);
            ViewBindings.loadImage(this.iconSecondary, iconUrl, null, 0.0F, false, false);
            this.iconTertiary.setVisibility(trailingIconVisibility);
            ViewBindings.loadImage(this.iconTertiary, trailingIconUrl, null, 0.0F, false, false);
            this.itemsList.setVisibility(listVisibility);
            // The list background is built as a drawable from a color int, which is 0 when the
            // list offer or its background is missing.
            ViewBindingAdapter.setBackground(this.itemsList, Converters.convertColorToDrawable(listBackgroundColor));
            TextViewBindingAdapter.setText(this.headerTitle, title);
            TextViewBindingAdapter.setText(this.subtitle, offerText);
            this.subtitle.setTextColor(offerTextColor);
            this.label.setVisibility(subtextVisibility);
            // The label text and its highlight list both come from the same first
            // OfferTextWithIcon.
            ViewBindings.setTextWithLinks(this.label, subtext, highlights, null);
            TextViewBindingAdapter.setText(this.footnote, linkLabel);
        }
        // Listeners are attached only on a full invalidation. They read the model when tapped, so
        // later model changes need no reattaching.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.footerLayout.setOnClickListener(offerClickListener);
            this.headerLayout.setOnClickListener(linkClickListener);
        }
        // Included layouts are bound last, in the same pass, after this binding's own views.
        executeBindingsOn(toolbar);
        executeBindingsOn(iBanner);
        executeBindingsOn(timerStrip);
    }

    @Override
    public final void onItemClicked(int SourceId, View view) {
        // Source id 2 comes from the footer listener and routes the offer link. Id 1 comes from
        // the header listener and routes the clickable icon text link. Any other id does nothing.
        switch(SourceId) {
            case 2: {
                Router router = this.router;
                BagPageHeader Bag = this.bag;
                // A tap is ignored if the router or the model is not set yet, or if the model has
                // no offer.
                if (router != null && Bag != null) {
                    Offer BagOffer = Bag.getOffer();
                    if (BagOffer != null) {
                        router.route(BagOffer.getLink());
                    }
                }
                break;
            }
            case 1: {
                Router router = this.router;
                BagPageHeader Bag = this.bag;
                // As in the offer case, the tap is ignored if the router, the model or its
                // clickable icon text is missing.
                if (router != null && Bag != null) {
                    ClickableIconText BagLink = Bag.getClickableIconText();
                    if (BagLink != null) {
                        router.route(BagLink.getLink());
                    }
                }
                break;
            }
        }
    }
}
