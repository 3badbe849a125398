/*
 * Binds a TableFeedStyle to a price-detail row: titleText takes the style's subscript,
 * subtitleText its subtitle, priceText its title and discountText its value, each with the
 * matching text and color. The style's subtitleVisibility drives both titleText and subtitleText.
 * setFeedStyle stores the style, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings copies and clears the bits under the instance lock and rewrites every view
 * when either bit is set.
 */
package com.lantetra.marche.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lantetra.R;
import com.lantetra.marche.core.network.models.bag.TableFeedStyle;
import com.lantetra.marche.core.network.models.common.Text;

public class OrderSummaryPriceDetailItemBindingImpl extends OrderSummaryPriceDetailItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Both dividers are located by id in slots 5 and 6 and never receive bound values.
        sViewsWithIds.put(R.id.v_divider_top, 5);
        sViewsWithIds.put(R.id.v_divider_bottom, 6);
    }

    // one bit per bound variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;

    public OrderSummaryPriceDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has seven slots: 0 to 4 come from tagged views, and 5 and 6 come from the id
        // map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderSummaryPriceDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[6]
                , (View) bindings[5]
        );
        // This clears the tags that mapBindings used to locate the five tagged views.
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.discountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setFeedStyle(TableFeedStyle feedStyle) {
        this.mFeedStyle = feedStyle;
        synchronized (this) {
            // Bit 0x1 is within the 0x3 mask, so the next pass refreshes all four text views.
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits in one locked step lets a setter that runs mid-pass
            // queue another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TableFeedStyle feedStyle = this.mFeedStyle;

        int feedStyleValueColorValue = 0;
        int feedStyleSubscriptColorValue = 0;
        int feedStyleSubtitleColorValue = 0;
        int feedStyleSubtitleVisibility = 0;
        int feedStyleTitleColorValue = 0;
        String feedStyleSubscriptText = null;
        String feedStyleSubtitleText = null;
        String feedStyleTitleText = null;
        String feedStyleValueText = null;

        // Example: after setFeedStyle the flags are 0x1, and 0x1 & 0x3 is 1, so values are
        // recomputed; with flags of 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {

            Text subtitle = null;
            Text title = null;
            Text value = null;
            Text subscript = null;

            // A null style leaves null text, color 0 (transparent) and visibility 0 (View.VISIBLE)
            // for every view.
            if (feedStyle != null) {
                value = feedStyle.getValue();
                subscript = feedStyle.getSubscript();
                feedStyleSubtitleVisibility = feedStyle.subtitleVisibility();
                subtitle = feedStyle.getSubtitle();
                title = feedStyle.getTitle();
            }

            if (value != null) {
                feedStyleValueColorValue = value.getColorValue();
                feedStyleValueText = value.getText();
            }
            if (subscript != null) {
                feedStyleSubscriptText = subscript.getText();
                feedStyleSubscriptColorValue = subscript.getColorValue();
            }
            if (subtitle != null) {
                feedStyleSubtitleText = subtitle.getText();
                feedStyleSubtitleColorValue = subtitle.getColorValue();
            }
            if (title != null) {
                feedStyleTitleText = title.getText();
                feedStyleTitleColorValue = title.getColorValue();
            }

        }
        // All four views are rewritten, defaults included, so a reused row clears leftovers from
        // its previous style; priceText and discountText keep whatever visibility they already
        // had.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, feedStyleSubscriptText);
            this.titleText.setTextColor(feedStyleSubscriptColorValue);
            this.titleText.setVisibility(feedStyleSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, feedStyleSubtitleText);
            this.subtitleText.setTextColor(feedStyleSubtitleColorValue);
            this.subtitleText.setVisibility(feedStyleSubtitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, feedStyleTitleText);
            this.priceText.setTextColor(feedStyleTitleColorValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, feedStyleValueText);
            this.discountText.setTextColor(feedStyleValueColorValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits with 0x2; a pending 0x1 needs no separate handling because
            // both bits lead to the same rewrite.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
