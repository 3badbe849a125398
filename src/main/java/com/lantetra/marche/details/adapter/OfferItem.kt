/*
 * Wraps one OfferTextWithIcon as a FastAdapter list row that inflates offer_pdp_list_view and
 * binds the offer into its data binding. An optional padding Rect can be chained on with
 * setPadding before the row is shown. At bind time the row's padding is read from the item and
 * scaled to pixels with Marche.density, and unbinding clears the bound offer.
 */
package com.lantetra.marche.details.adapter

import android.graphics.Rect
import android.view.View
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.common.OfferTextWithIcon
import com.lantetra.marche.databinding.OfferPdpListViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class OfferItem(dataOffer: OfferTextWithIcon) : AbstractItem<OfferItem.OfferViewHolder>() {
    private var offer = dataOffer
    private var padding: Rect? = null
    override val layoutRes: Int
        get() = R.layout.offer_pdp_list_view

    /**
     * Every OfferItem reports the same view type, so they all share one holder pool.
     */
    override val type: Int
        get() = R.id.tv_offer

    val offerData: OfferTextWithIcon
        get() = offer

    val paddingRect: Rect?
        get() = padding

    override fun getViewHolder(v: View): OfferViewHolder {
        return OfferViewHolder(v, padding)
    }

    fun setPadding(padding: Rect): OfferItem {
        this.padding = padding
        return this
    }


    class OfferViewHolder(view: View, padding: Rect?) : FastAdapter.ViewHolder<OfferItem>(view) {
        private val binding = OfferPdpListViewBinding.bind(view)
        override fun bindView(item: OfferItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        fun bindItem(item: OfferItem, payloads: List<Any>) {
            binding.offer = item.offerData
            // With no padding set, the root keeps the padding it already had. Each side is
            // multiplied by Marche.density and truncated, so left 8 at density 2.75 becomes 22.
            item.paddingRect?.let {
                binding.root.setPadding(
                    (it.left * Marche.density).toInt(),
                    (it.top * Marche.density).toInt(),
                    (it.right * Marche.density).toInt(),
                    (it.bottom * Marche.density).toInt()
                )
            }
        }

        override fun unbindView(item: OfferItem) {
            unbindItem(item)
        }

        fun unbindItem(item: OfferItem) {
            binding.offer = null
        }
    }
}
