/*
 * Shows a gift-wrap strip whose layout is driven by data binding. Each bind passes the strip model
 * and a Router to the binding and then adjusts the button's text decoration. Unbind clears both
 * binding variables, so a recycled view keeps no reference to the previous strip or router.
 */
package com.lantetra.marche.details.adapter

import android.graphics.Paint
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.GiftWrapStrip
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GiftWrapStripDpBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class GiftWrapStripItem(
    val giftWrapStrip: GiftWrapStrip,
    val stateUpdater: Router
): AbstractItem<GiftWrapStripItem.GiftWrapStripViewHolder>() {

    /**
     * toInt keeps only the low 32 bits of the identifier, so identifier 4294967297 (2^32 + 1)
     * yields view type 1. Items whose identifiers differ only in the high bits share a type.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.gift_wrap_strip_dp

    class GiftWrapStripViewHolder(view: View) : FastAdapter.ViewHolder<GiftWrapStripItem>(view) {

        private val binding = GiftWrapStripDpBinding.bind(view)

        override fun bindView(item: GiftWrapStripItem, payloads: List<Any>) {
            binding.giftWrapStrip = item.giftWrapStrip
            binding.router = item.stateUpdater

            // Underline the button text unless the button uses the primary style
            binding.button.apply {
                // Recycled holders keep the previous paint flags, so the flag has to be set or
                // cleared explicitly on every bind. A null button makes the safe call yield null,
                // which never equals the primary type, so the text is underlined.
                paintFlags = if (item.giftWrapStrip.button?.buttonLayout != ButtonStyle.PRIMARY.type) {
                    paintFlags or Paint.UNDERLINE_TEXT_FLAG
                } else {
                    paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                }
            }
        }

        override fun unbindView(item: GiftWrapStripItem) {
            binding.giftWrapStrip = null
            binding.router = null
        }

    }

    override fun getViewHolder(v: View): GiftWrapStripViewHolder {
        return GiftWrapStripViewHolder(v)
    }

}
