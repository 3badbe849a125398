/*
 * Wraps a Text title as a FastAdapter expandable sub-item that inflates coupons_content_item and
 * shows the title through its data binding. The holder puts the item's text into the binding on
 * bind and clears it on unbind, so a recycled view never keeps an earlier title.
 */
package com.lantetra.marche.coupon.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CouponsContentItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

class CouponContentTitleItem(
    val contentTitle: Text,
    private val stateUpdater: Router
) : AbstractExpandableItem<CouponContentTitleItem.ContentTitleViewHolder>(), ISubItem<CouponContentTitleItem.ContentTitleViewHolder> {

    /**
     * A view id resource serves as the view type integer, so FastAdapter recycles this holder only
     * among items that report the same id.
     */
    override val type: Int
        get() = R.id.tv_coupon_content_title

    override val layoutRes: Int get() = R.layout.coupons_content_item
    override fun getViewHolder(v: View): ContentTitleViewHolder = ContentTitleViewHolder(v)

    class ContentTitleViewHolder(view: View) : FastAdapter.ViewHolder<CouponContentTitleItem>(view) {
        private var binding: CouponsContentItemBinding = CouponsContentItemBinding.bind(view)

        override fun bindView(item: CouponContentTitleItem, payloads: List<Any>) {
            binding.text = item.contentTitle
        }

        // Clears only the bound text; bindView sets it again from the next item.
        override fun unbindView(item: CouponContentTitleItem) {
            binding.text = null
        }
    }
}
