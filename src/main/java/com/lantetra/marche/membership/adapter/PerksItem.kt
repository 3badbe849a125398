/*
 * Shows one membership perk in the perks list, which MembershipPageItem fills with one PerksItem
 * per perks feed entry. Binding passes both the perk and the Router to the row's data binding.
 */
package com.lantetra.marche.membership.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.membership.MemberPerksFeed
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MemberPerksItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PerksItem(val stateUpdater: Router, val contentData: MemberPerksFeed) :
    AbstractItem<PerksItem.PerksViewHolder>() {
    override val layoutRes: Int
        get() = R.layout.membership_perks_item

    override fun getViewHolder(v: View): PerksViewHolder = PerksViewHolder(v)

    override val type: Int
        get() = R.id.cl_perks_item

    class PerksViewHolder(view: View) : FastAdapter.ViewHolder<PerksItem>(view) {
        private val binding = MemberPerksItemBinding.bind(view)

        /**
         * Sets the perk and the Router on every bind, but unbindView clears only the perk, so the
         * router stays on the recycled binding.
         */
        override fun bindView(item: PerksItem, payloads: List<Any>) {
            binding.memberPerksFeed = item.contentData
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: PerksItem) {
            binding.memberPerksFeed = null
        }

    }
}
