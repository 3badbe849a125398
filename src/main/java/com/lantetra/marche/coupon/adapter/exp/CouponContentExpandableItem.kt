/*
 * Renders one coupon content entry as an expandable FastAdapter row that holds its own nested list
 * of that entry's feed. Each view holder keeps a private ItemAdapter and FastAdapter pair,
 * attached once in init. bindView sets the binding variables and refills the nested list, and
 * unbindView empties it.
 */
package com.lantetra.marche.coupon.adapter.exp

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.bag.CouponContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.coupon.adapter.OfferContentListItem
import com.lantetra.marche.databinding.OfferContentItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

class CouponContentExpandableItem(
    val contentItem: CouponContentItem,
    val stateUpdater :Router
): AbstractExpandableItem<CouponContentExpandableItem.CouponContentViewHolder>(), ISubItem<CouponContentExpandableItem.CouponContentViewHolder> {
    override val type: Int get() = R.id.cl_offer_content_list

    override val layoutRes: Int get() = R.layout.offer_content_item

    override fun getViewHolder(v: View): CouponContentViewHolder = CouponContentViewHolder(v)

    class CouponContentViewHolder(view: View): FastAdapter.ViewHolder<CouponContentExpandableItem>(view){
        private val itemAdapter = ItemAdapter<OfferContentListItem>()
        private val fastAdapter = FastAdapter.with<OfferContentListItem>(itemAdapter)
        private var binding = OfferContentItemBinding.bind(view)

        init {
            binding.recyclerView.adapter = fastAdapter
        }

        override fun bindView(item: CouponContentExpandableItem, payloads: List<Any>) {
            binding.coupon = item.contentItem
            binding.router = item.stateUpdater

            // Holders are recycled, so without this clear the feed rows of the previously bound
            // coupon would stay ahead of the new ones.
            itemAdapter.clear()

            // A null content or feed leaves the nested list empty. Each row's identifier is its
            // feed element's hashCode, so equal elements share an id.
            item.contentItem.content?.feed?.forEach {
                (OfferContentListItem(it,item.stateUpdater))
                    .apply { identifier = it.hashCode().toLong() }
                    .also { itemAdapter.add(it) }
            }
        }

        override fun unbindView(item: CouponContentExpandableItem) {
            binding.coupon = null
            itemAdapter.clear()
        }
    }
}
