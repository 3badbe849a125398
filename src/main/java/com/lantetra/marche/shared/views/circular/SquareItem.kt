/*
 * Shows one Style as a square FastAdapter row. Each bind sets both the style and the item's Router
 * into the layout, and unbind clears only the style.
 */
package com.lantetra.marche.shared.views.circular

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SquareItemViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SquareItem(
    style: Style,
    val stateUpdater: Router,
    private var singleLine: Boolean
) : AbstractItem<SquareItem.SquareItemViewHolder>() {

    var style: Style = style
        private set

    override val type: Int
        get() = R.id.cl_item_square

    override val layoutRes: Int
        get() = R.layout.square_item_view

    override fun getViewHolder(v: View): SquareItemViewHolder {
        return SquareItemViewHolder(v, stateUpdater, singleLine)
    }

    class SquareItemViewHolder(
        view: View,
        stateUpdater: Router,
        singleLine: Boolean
    ) : FastAdapter.ViewHolder<SquareItem>(view) {

        private val binding: SquareItemViewBinding = SquareItemViewBinding.bind(view)

        /**
         * Unlike the circular items, the router is set on every bind from the item, not once when
         * the holder is created.
         */
        override fun bindView(item: SquareItem, payloads: List<Any>) {
            binding.style = item.style
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: SquareItem) {
            // Only the style is cleared; the router stays bound until the next bind replaces it.
            binding.style = null
        }
    }

}
