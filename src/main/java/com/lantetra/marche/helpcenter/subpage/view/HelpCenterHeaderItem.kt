/*
 * Renders a help-center header row in a FastAdapter list. The view holder binds its layout once,
 * when it is created. bindView then fills in the header data, a back-route title and the router on
 * the navigation header view. unbindView clears only the header.
 */
package com.lantetra.marche.helpcenter.subpage.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterHeader
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HelpCenterHeaderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class HelpCenterHeaderItem(
    val header: HelpCenterHeader,
    val stateUpdater: Router)
    : AbstractItem<HelpCenterHeaderItem.ViewHolder>()
{
    /**
     * The view type reuses a resource id as its key. FastAdapter uses the type to decide which
     * items can share a view holder.
     */
    override val type = R.id.tv_hc_item_page_title


    override val layoutRes = R.layout.hc_item_page_header

    override fun getViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(v: View) : FastAdapter.ViewHolder<HelpCenterHeaderItem>(v) {

        val binding: HelpCenterHeaderItemBinding = HelpCenterHeaderItemBinding.bind(v)

        override fun bindView(item: HelpCenterHeaderItem, payloads: List<Any>) {
            binding.header = item.header
            // The title is always a new back-pressed route, whatever the header holds.
            binding.headerView.title = BackPressedRoute.create()
            binding.headerView.router = item.stateUpdater
        }

        override fun unbindView(item: HelpCenterHeaderItem) {
            binding.header = null
        }
    }
}
