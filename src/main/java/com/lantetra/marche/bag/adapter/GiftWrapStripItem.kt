/*
 * Binds a gift-wrap strip model and a router into the gift_wrap_strip_bp layout through data
 * binding, and styles the strip's button by its layout type. The model and router reach the layout
 * in bindView and are cleared again in unbindView.
 */
package com.lantetra.marche.bag.adapter

import android.graphics.Paint
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.GiftWrapStrip
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GiftWrapStripBinding
import com.lantetra.marche.details.adapter.ButtonStyle
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class GiftWrapStripItem(
    val giftBoxItem: GiftWrapStrip,
    val stateUpdater: Router,
    private val enabled: Boolean = true,
) : AbstractItem<GiftWrapStripItem.GiftWrapViewHolder>() {

    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.gift_wrap_strip_bp

    override fun getViewHolder(v: View): GiftWrapViewHolder {
        return GiftWrapViewHolder(v, enabled)
    }

    class GiftWrapViewHolder(view: View, enabled: Boolean) :
        FastAdapter.ViewHolder<GiftWrapStripItem>(view) {

        private val binding: GiftWrapStripBinding = GiftWrapStripBinding.bind(view)

        override fun bindView(item: GiftWrapStripItem, payloads: List<Any>) {
            binding.giftWrapStrip = item.giftBoxItem
            binding.stateUpdater = item.stateUpdater

            // Underline the button text unless it uses the primary style
            val buttonView = binding.button
            // The flag is both set and cleared so a recycled holder loses an underline left from
            // an earlier bind; a missing button counts as non-primary and is underlined.
            buttonView.paintFlags = if (item.giftBoxItem.button?.buttonLayout != ButtonStyle.PRIMARY.type) {
                buttonView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                buttonView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            }

        }

        override fun unbindView(item: GiftWrapStripItem) {
            // Clearing the variables keeps a recycled holder from holding on to the old model and
            // router.
            binding.giftWrapStrip = null
            binding.stateUpdater = null
        }
    }
}
