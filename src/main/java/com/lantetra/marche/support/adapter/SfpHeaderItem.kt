/*
 * Renders the support page header by binding the page data model and router to the header layout.
 * It also gives the inner header container a back-pressed route as its title, along with the same
 * router, so header actions and the back route share one route handler.
 */
package com.lantetra.marche.support.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SfpHeaderItemBinding
import com.lantetra.marche.support.model.SupportPageDataModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SfpHeaderItem(
    val headerData: SupportPageDataModel?,
    val stateUpdater: Router
) : AbstractItem<SfpHeaderItem.SfpHeaderViewHolder>() {
    override val type: Int
        get() = R.id.cl_sfp_header
    override val layoutRes: Int
        get() = R.layout.sfp_header_item

    override fun getViewHolder(v: View): SfpHeaderViewHolder {
        return SfpHeaderViewHolder(v)
    }

    class SfpHeaderViewHolder(view: View) : FastAdapter.ViewHolder<SfpHeaderItem>(view) {
        private val binding = SfpHeaderItemBinding.bind(itemView)
        override fun bindView(item: SfpHeaderItem, payloads: List<Any>) {
            binding.apply {
                supportItem = item.headerData
                router = item.stateUpdater
            }
            binding.headerContainer.apply {
                // A new back-pressed route is created on every bind.
                this.title = BackPressedRoute.create()
                this.router = item.stateUpdater
            }
        }

        override fun unbindView(item: SfpHeaderItem) {
            // Only supportItem is cleared on unbind; the router and the header container's values
            // stay until the next bind overwrites them.
            binding.supportItem = null
        }
    }
}
