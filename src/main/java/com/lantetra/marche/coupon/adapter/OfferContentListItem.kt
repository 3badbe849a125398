package com.lantetra.marche.coupon.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.listingcoupons.CouponItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OffersContentListItemBinding
import com.mikepenz.fastadapter.b
import com.mikepenz.fastadapter.expandable.items.a
import com.mikepenz.fastadapter.h

@Suppress("unused")
class OfferContentListItem(
    private val contentItem: CouponItem,
    private val stateUpdater: Router
) : a<OfferContentListItem.OfferContentListViewHolder>(), h {

    override fun a(): Int = R.id.cl_offer_content_list

    override fun d(): Int = R.layout.offers_content_list_item

    override fun r(v: View): OfferContentListViewHolder =
        OfferContentListViewHolder(v)

    /**
     * Starts false and this class has no setter for it, so Q hides titleView.
     */
    private var visible = false

    fun getContentItem() = contentItem

    fun getStateUpdater() = stateUpdater

    fun isVisible() = visible

    class OfferContentListViewHolder(view: View) : b.c<OfferContentListItem>(view) {
        private var binding: OffersContentListItemBinding =
            OffersContentListItemBinding.bind(view)

        override fun Q(item: OfferContentListItem, payloads: List<Any>) {
            binding.coupon = item.getContentItem()
            binding.router = item.getStateUpdater()
            binding.titleView.visibility = if (item.isVisible()) View.VISIBLE else View.GONE
        }

        override fun T(item: OfferContentListItem) {
            // Only coupon is cleared; router and titleView visibility are set again in Q.
            binding.coupon = null
        }
    }
}
