/*
 * Row that hands a ClickableIconText and a Router to the data-bound clickable_with_icon_text
 * layout. Both are set on bind and put back to null on unbind, so a recycled view keeps no
 * reference to them.
 */
package com.lantetra.marche.shared.views.error

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ClickableWithIconTextBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ClickableIconItem(
    val data: ClickableIconText,
    val stateUpdater: Router,
) : AbstractItem<ClickableIconItem.ClickableIconViewHolder>() {
    /**
     * The view type comes from the hash of the class's simple name, so every instance shares one
     * type and one holder pool.
     */
    override val type: Int
        get() = this::class.simpleName.hashCode()

    override val layoutRes: Int = R.layout.clickable_with_icon_text

    override fun getViewHolder(v: View) = ClickableIconViewHolder(v)

    class ClickableIconViewHolder(view: View) : FastAdapter.ViewHolder<ClickableIconItem>(view) {
        private val binding = ClickableWithIconTextBinding.bind(view)

        override fun bindView(item: ClickableIconItem, payloads: List<Any>) {
            binding.router = item.stateUpdater
            binding.item = item.data
        }

        override fun unbindView(item: ClickableIconItem) {
            binding.router = null
            binding.item = null
        }
    }
}
