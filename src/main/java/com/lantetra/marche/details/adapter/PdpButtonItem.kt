/*
 * Shows one clickable-with-icon entry as a data-bound button row. The ClickableWithIcon and the
 * Router go to the layout on bind, and the clickable is dropped on unbind.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PdpButtonItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PdpButtonItem(
    val clickable: ClickableWithIcon,
    val stateUpdater: Router
) : AbstractItem<PdpButtonItem.PdpButtonViewHolder>() {
    /**
     * A fixed id is used as the view type, so all button items share one pool of recycled holders.
     */
    override val type: Int
        get() = R.id.cl_button
    override val layoutRes: Int
        get() = R.layout.pdp_button_item

    override fun getViewHolder(view: View): PdpButtonViewHolder {
        return PdpButtonViewHolder(view)
    }

    class PdpButtonViewHolder(view: View) : FastAdapter.ViewHolder<PdpButtonItem>(view) {
        private var binding: PdpButtonItemBinding = PdpButtonItemBinding.bind(view)
        override fun bindView(item: PdpButtonItem, payloads: List<Any>) {
            binding.clickable = item.clickable
            binding.router = item.stateUpdater
        }

        /**
         * Only the clickable is cleared; the router stays set until the next bind overwrites it.
         */
        override fun unbindView(item: PdpButtonItem) {
            binding.clickable = null
        }
    }
}
