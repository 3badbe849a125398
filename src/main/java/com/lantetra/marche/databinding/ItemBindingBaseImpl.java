/*
 * Binds an Offer to a clickable row. The row takes its background tint from the offer's
 * background. The left icon, right icon, title and linked subtitle come from the first entry of
 * the foreground's text list. setOffer sets bit 2, setRouter bit 1 and invalidateAll bit 4.
 * executeBindings applies offer data on bits 2 or 4 and attaches the row click listener only on
 * bit 4. A click reaches onItemClicked, which routes to the offer's route with the router held at
 * that moment. The price-detail RecyclerView is mapped but not bound here.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lantetra.R;
import com.lantetra.marche.core.ViewBindings;
import com.lantetra.marche.core.network.models.common.Background;
import com.lantetra.marche.core.network.models.common.Foreground;
import com.lantetra.marche.core.network.models.common.Offer;
import com.lantetra.marche.core.network.models.common.OfferTextWithIcon;
import com.lantetra.marche.core.router.Router;
import com.lantetra.marche.generated.callback.ClickCallbackListener;

import java.util.List;

public class ItemBindingBaseImpl extends ItemBindingBase  implements ClickCallbackListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // rv_priceDetail is found by its id into slot 6. The other six views are located by
        // binding tags.
        viewsWithIds.put(R.id.rv_priceDetail, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemBindingBaseImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private ItemBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // This clears the mapping tags on the six tag-located views. The RecyclerView, found by
        // id, is left alone.
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.bannerImage.setTag(null);
        this.iconImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);

        // listeners
        mCallback1 = new ClickCallbackListener(this, 1);
        // mCallback1 is assigned just above, so it already exists when the rebind requested here
        // attaches it to the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 4 replaces the initial -1, so after the constructor only the
                // full-rebind bit is pending.
                mDirtyFlags = 0x4L;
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
    public void setOffer(@Nullable Offer Offer) {
        this.offer = Offer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable Router Router) {
        this.router = Router;
        synchronized(this) {
            // executeBindings never tests bit 1 by itself. The new router takes effect at the next
            // click, because onItemClicked reads it then.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        // router
        Router router = this.router;
        // offer
        Offer offer = this.offer;
        // A click with no router or no offer does nothing.
        if (router != null && offer != null) {
            router.route(offer.getRoute());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so setters arriving during binding set
        // new bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // offer
        Offer offer = this.offer;
        // offer.foreground
        Foreground offerForeground = null;
        // offer.background.parseColor()
        int offerBackgroundParseColor = 0;
        // texts
        OfferTextWithIcon texts = null;
        // offer.foreground.texts
        List<OfferTextWithIcon> offerForegroundTexts = null;
        // texts.hyperTexts
        List textsHyperTexts = null;
        // texts.leftIconVisibility
        int textsLeftIconVisibility = 0;
        // texts.text
        String textsText = null;
        // texts.colorValue
        int textsColorValue = 0;
        // texts.subtextVisibility
        int textsSubtextVisibility = 0;
        // offer.background
        Background offerBackground = null;
        // texts.leftIcon
        String textsLeftIcon = null;
        // texts.subtext
        String textsSubtext = null;
        // texts.rightIcon
        String textsRightIcon = null;
        // texts.rightIconVisibility
        int textsRightIconVisibility = 0;

        // This runs for a changed offer (bit 2) or a full rebind (bit 4). Each read below checks
        // for null at its own level. A null offer, background, foreground, text list or first
        // entry, or an empty list, leaves the defaults: null strings, color 0, visibility 0 and no
        // hyper-texts.
        if ((dirtyFlags & 0x6L) != 0) {



                if (offer != null) {
                    // read offer.background
                    offerBackground = offer.getBackground();
                    // read offer.foreground
                    offerForeground = offer.getForeground();
                }


                if (offerBackground != null) {
                    // read offer.background.parseColor()
                    offerBackgroundParseColor = offerBackground.parseColor();
                }
                if (offerForeground != null) {
                    // read offer.foreground.texts
                    offerForegroundTexts = offerForeground.getTexts();
                }


                // Only the first OfferTextWithIcon is shown. For example, a list of three entries
                // binds entry 0 and ignores the other two. The isEmpty check keeps get(0) from
                // throwing on an empty list.
                if (offerForegroundTexts != null && !offerForegroundTexts.isEmpty()) {
                    // read offer.foreground.texts.get(0)
                    texts = offerForegroundTexts.get(0);
                }


                if (texts != null) {
                    // read texts.hyperTexts
                    textsHyperTexts = texts.getHyperTexts();
                    // read texts.leftIconVisibility
                    textsLeftIconVisibility = texts.getLeftIconVisibility();
                    // read texts.text
                    textsText = texts.getText();
                    // read texts.colorValue
                    textsColorValue = texts.getColorValue();
                    // read texts.subtextVisibility
                    textsSubtextVisibility = texts.getSubtextVisibility();
                    // read texts.leftIcon
                    textsLeftIcon = texts.getLeftIcon();
                    // read texts.subtext
                    textsSubtext = texts.getSubtext();
                    // read texts.rightIcon
                    textsRightIcon = texts.getRightIcon();
                    // read texts.rightIconVisibility
                    textsRightIconVisibility = texts.getRightIconVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // setBackgroundTintList exists only from API 21. On older builds the tint is skipped
            // and the parsed color goes unused.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {

                    this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(offerBackgroundParseColor));
            }
            // Visibility 0 equals View.VISIBLE. When no text entry exists, both icon views
            // therefore stay visible and the loader receives a null URL for each.
            this.bannerImage.setVisibility(textsLeftIconVisibility);
            ViewBindings.loadImage(this.bannerImage, textsLeftIcon, null, 0f, false, false);
            this.iconImage.setVisibility(textsRightIconVisibility);
            ViewBindings.loadImage(this.iconImage, textsRightIcon, null, 0f, false, false);
            TextViewBindingAdapter.setText(this.titleView, textsText);
            this.titleView.setTextColor(textsColorValue);
            this.subtitleView.setVisibility(textsSubtextVisibility);
            // The subtitle gets its string and the hyper-text list from the same entry. Both are
            // null when that entry is absent.
            ViewBindings.setTextWithLinks(this.subtitleView, textsSubtext, textsHyperTexts, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full rebind. It does not need re-attaching when
            // the offer changes, because the handler reads the offer at click time.
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }
}
