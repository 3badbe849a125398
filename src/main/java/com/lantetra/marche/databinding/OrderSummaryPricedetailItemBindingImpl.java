/*
 * Fills a price-detail row from a TableFeedStyle. priceLabel shows the style's subscript,
 * valueLabel its subtitle, totalLabel its title and discountLabel its value, each with the
 * matching text and color. subtitleVisibility sets the visibility of priceLabel and valueLabel.
 * setFeedStyle stores the style, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings copies and clears the bits under the instance lock and rewrites the four
 * labels when either bit is set.
 */
package com.lantetra.marche.databinding;

import android.view.View;

import com.lantetra.R;

public class OrderSummaryPricedetailItemBindingImpl extends com.lantetra.marche.databinding.OrderSummaryPricedetailItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two divider ids to slots 5 and 6 of the bindings array; these views get no bound
     * values.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_divider_top, 5);
        sViewsWithIds.put(R.id.v_divider_bottom, 6);
    }
    /**
     * Bit 0x1 marks a new feed style and bit 0x2 a full rebind; the constructor's invalidateAll
     * replaces this all-ones start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public OrderSummaryPricedetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OrderSummaryPricedetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, and the labels come from slots 4, 3, 1 and 2 for priceLabel,
        // valueLabel, totalLabel and discountLabel, matching the base class's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[5]
            );
        // This clears the tags that mapBindings used to find the tagged views, before the root is
        // linked to this binding.
        this.root.setTag(null);
        this.priceLabel.setTag(null);
        this.valueLabel.setTag(null);
        this.totalLabel.setTag(null);
        this.discountLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; any pending 0x1 is absorbed, since both bits lead
                // to the same rewrite.
                mDirtyFlags = 0x2L;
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
    public void setFeedStyle(com.lantetra.marche.core.network.models.bag.TableFeedStyle FeedStyle) {
        this.mFeedStyle = FeedStyle;
        synchronized(this) {
            // Bit 0x1 is within the 0x3 mask of executeBindings, so every label is recomputed on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers that the variable with this id changed before the rebind is
        // requested.
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so bits set by a setter during this
        // pass start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lantetra.marche.core.network.models.bag.TableFeedStyle feedStyle = this.mFeedStyle;
        int feedStyleValueColorValue = 0;
        com.lantetra.marche.core.network.models.common.Text feedStyleValue = null;
        int feedStyleSubtitleColorValue = 0;
        com.lantetra.marche.core.network.models.common.Text feedStyleSubscript = null;
        java.lang.String feedStyleSubscriptText = null;
        java.lang.String feedStyleValueText = null;
        int viewVISIBLE = 0;
        int feedStyleSubscriptColorValue = 0;
        com.lantetra.marche.core.network.models.common.Text feedStyleSubtitle = null;
        java.lang.String feedStyleSubtitleText = null;
        int feedStyleTitleColorValue = 0;
        com.lantetra.marche.core.network.models.common.Text feedStyleTitle = null;
        java.lang.String feedStyleTitleText = null;

        // Example: after setFeedStyle the flags are 0x1, and 0x1 & 0x3 is 1, so values are read;
        // flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null style every local keeps its default: null text, color 0
                // (transparent) and visibility 0 (View.VISIBLE).
                if (feedStyle != null) {
                    // read feedStyle.value
                    feedStyleValue = feedStyle.getValue();
                    // read feedStyle.subscript
                    feedStyleSubscript = feedStyle.getSubscript();
                    // read feedStyle.subtitleVisibility
                    viewVISIBLE = feedStyle.subtitleVisibility();
                    // read feedStyle.subtitle
                    feedStyleSubtitle = feedStyle.getSubtitle();
                    // read feedStyle.title
                    feedStyleTitle = feedStyle.getTitle();
                }


                    // Each Text is checked separately, so a style with only some parts set still
                    // fills those parts and leaves defaults for the rest.
                    if (feedStyleValue != null) {
                        // read feedStyle.value.colorValue
                        feedStyleValueColorValue = feedStyleValue.getColorValue();
                        // read feedStyle.value.text
                        feedStyleValueText = feedStyleValue.getText();
                    }
                    if (feedStyleSubscript != null) {
                        // read feedStyle.subscript.text
                        feedStyleSubscriptText = feedStyleSubscript.getText();
                        // read feedStyle.subscript.colorValue
                        feedStyleSubscriptColorValue = feedStyleSubscript.getColorValue();
                    }
                    if (feedStyleSubtitle != null) {
                        // read feedStyle.subtitle.text
                        feedStyleSubtitleText = feedStyleSubtitle.getText();
                        // read feedStyle.subtitle.colorValue
                        feedStyleSubtitleColorValue = feedStyleSubtitle.getColorValue();
                    }
                    if (feedStyleTitle != null) {
                        // read feedStyle.title.text
                        feedStyleTitleText = feedStyleTitle.getText();
                        // read feedStyle.title.colorValue
                        feedStyleTitleColorValue = feedStyleTitle.getColorValue();
                    }
        }
        // Defaults are written too, so a reused row loses the previous style's text and color; the
        // visibility of totalLabel and discountLabel is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, feedStyleSubscriptText);
            this.priceLabel.setTextColor(feedStyleSubscriptColorValue);
            this.priceLabel.setVisibility(viewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLabel, feedStyleSubtitleText);
            this.valueLabel.setTextColor(feedStyleSubtitleColorValue);
            this.valueLabel.setVisibility(viewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalLabel, feedStyleTitleText);
            this.totalLabel.setTextColor(feedStyleTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountLabel, feedStyleValueText);
            this.discountLabel.setTextColor(feedStyleValueColorValue);
        }
    }
}
