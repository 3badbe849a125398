/*
 * Shows a price detail table as one row with a label, a price row and an optional divider.
 * Horizontal padding can be set per item with setPadding before the view holder is made. The
 * holder turns that padding into pixels once in init, and each bind hands the table to a new
 * OrderSummaryView built on the same binding.
 */
package com.lantetra.marche.ordersummary.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.bag.Table
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PriceDetailSectionItemBinding
import com.lantetra.marche.ordersummary.view.OrderSummaryView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PriceDetailSectionItem(
        private val stateUpdater: Router,
        private val table: Table?,
        private val showDivider: Boolean? = true
) : AbstractItem<PriceDetailSectionItem.PriceDetailSectionViewHolder>() {
    /** Defines the type of this Item. NOTE: This should be unique, otherwise your items might behave wrong! */
    override val type: Int
        get() = R.id.cl_osp_price_detail_section

    override val layoutRes: Int
        get() = R.layout.osp_price_detail_section_item

    private var paddingStart: Int? = null
    private var paddingEnd: Int? = null

    /**
     * Must be called before getViewHolder, because the values are read only when a holder is
     * created.
     */
    fun setPadding(start: Int, end: Int): PriceDetailSectionItem {
        paddingStart = start
        paddingEnd = end
        return this
    }

    override fun getViewHolder(v: View): PriceDetailSectionViewHolder {
        // Padding is fixed when the holder is created, so a recycled holder keeps the padding of
        // the item that made it, not that of the item later bound to it.
        return PriceDetailSectionViewHolder(v, paddingStart, paddingEnd)
    }

    class PriceDetailSectionViewHolder(
            view: View,
            paddingStart: Int?,
            paddingEnd: Int?
    ) : FastAdapter.ViewHolder<PriceDetailSectionItem>(view) {
        private val binding = PriceDetailSectionItemBinding.bind(view)

        init {
            // Paddings are in dp and scaled by the screen density
            if (paddingStart != null && paddingEnd != null) {
                // The label gets 8 extra dp on each side. For example, with density 2.75
                // and start 16, the left padding is (16 + 8) * 2.75 = 66 px.
                binding.labelText.setPadding(
                        ((paddingStart + 8) * Marche.density).toInt(),
                        (20 * Marche.density).toInt(),
                        ((paddingEnd + 8) * Marche.density).toInt(),
                        (0)
                )
                // The price row uses the given sides without the extra 8, plus 4 on top and 16 at
                // the bottom; with density 2.75 and start 16, the left is 44 px and the bottom is
                // 44 px.
                binding.priceRow.container.setPadding(
                        ((paddingStart) * Marche.density).toInt(),
                        (4 * Marche.density).toInt(),
                        (paddingEnd * Marche.density).toInt(),
                        ((16) * Marche.density).toInt()
                )
            } else {
                // If either value is missing, both are ignored and fixed sides are used: 32 for
                // the label and 24 for the price row, so density 2 gives 64 px and 48 px.
                binding.labelText.setPadding(
                        (32 * Marche.density).toInt(),
                        (20 * Marche.density).toInt(),
                        (32 * Marche.density).toInt(),
                        (0)
                )
                binding.priceRow.container.setPadding(
                        ((24) * Marche.density).toInt(),
                        (4 * Marche.density).toInt(),
                        ((24) * Marche.density).toInt(),
                        (16 * Marche.density).toInt()
                )
            }

        }

        override fun bindView(item: PriceDetailSectionItem, payloads: List<Any>) {
            // Only true shows the divider; a null showDivider hides it just as false does.
            binding.divider.visibility = if (item.showDivider == true) View.VISIBLE else View.GONE
            binding.table = item.table
            binding.router = item.stateUpdater
            // A new wrapper is built on each bind, and the price is bound and expanded only when
            // the table is present.
            val view = OrderSummaryView(binding)
            item.table?.let {
                view.bindPrice(it)
                view.setExpanded(true)
            }
        }

        override fun unbindView(item: PriceDetailSectionItem) {
            binding.table = null
        }
    }

}
