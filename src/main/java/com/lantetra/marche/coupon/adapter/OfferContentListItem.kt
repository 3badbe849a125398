/*
 * Represents one offer row as a FastAdapter expandable sub-item bound to offers_content_list_item,
 * carrying a CouponItem and a Router. The holder puts both into the binding so that the layout's
 * binding expressions can show the offer and route from it. It also sets titleView visibility from
 * isVisible. Unbinding clears only the coupon, and the next bindView sets every value again.
 */
package com.lantetra.marche.coupon.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.listingcoupons.CouponItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OffersContentListItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

@Suppress("unused")
class OfferContentListItem(
    private val contentItem: CouponItem,
    private val stateUpdater: Router
) : AbstractExpandableItem<OfferContentListItem.OfferContentListViewHolder>(), ISubItem<OfferContentListItem.OfferContentListViewHolder> {

    /**
     * This type id keeps these rows apart from CouponListItem rows in recycling, although both
     * wrap the same model class.
     */
    override val type: Int get() = R.id.cl_offer_content_list

    override val layoutRes: Int get() = R.layout.offers_content_list_item

    override fun getViewHolder(v: View): OfferContentListViewHolder =
        OfferContentListViewHolder(v)

    /**
     * Starts false and this class has no setter for it, so bindView hides titleView.
     */
    private var visible = false

    fun getContentItem() = contentItem

    fun getStateUpdater() = stateUpdater

    fun isVisible() = visible

    class OfferContentListViewHolder(view: View) : FastAdapter.ViewHolder<OfferContentListItem>(view) {
        private var binding: OffersContentListItemBinding =
            OffersContentListItemBinding.bind(view)

        override fun bindView(item: OfferContentListItem, payloads: List<Any>) {
            binding.coupon = item.getContentItem()
            binding.router = item.getStateUpdater()
            // GONE rather than INVISIBLE, so a hidden title takes no space in the row.
            binding.titleView.visibility = if (item.isVisible()) View.VISIBLE else View.GONE
        }

        override fun unbindView(item: OfferContentListItem) {
            // Only coupon is cleared; router and titleView visibility are set again in bindView.
            binding.coupon = null
        }
    }
}
