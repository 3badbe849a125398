/*
 * Shows one perk, a LabeledValue, as a FastAdapter row whose layout is driven by data binding.
 * bindView casts the generic item and hands both the perk and its Router to the binding, so clicks
 * in the layout can route. unbindView clears only the perk, and the router stays on the binding
 * until the next bind.
 */
package com.lantetra.marche.bag.membershipsub.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MembershipSubPerksItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.items.AbstractItem

class MemberShipSubPerksItem(
    val stateUpdater: Router,
    val contentData: LabeledValue
) : AbstractItem<MemberShipSubPerksItem.PerksViewHolder>() {

    /**
     * FastAdapter uses this id as the view type, so perk rows recycle only among themselves.
     */
    override val type: Int
        get() = R.id.cl_sub_perks_item

    override val layoutRes: Int
        get() = R.layout.membership_sub_perks_item

    override fun getViewHolder(v: View): PerksViewHolder {
        return PerksViewHolder(v)
    }

    class PerksViewHolder(view: View) : FastAdapter.ViewHolder<GenericItem>(view) {

        private val binding = MembershipSubPerksItemBinding.bind(view)

        override fun bindView(item: GenericItem, payloads: List<Any>) {
            bindItem(item as MemberShipSubPerksItem, payloads)
        }

        override fun unbindView(item: GenericItem) {
            unbindItem((item as MemberShipSubPerksItem))
        }

        /**
         * Payloads are ignored, so every bind rewrites both variables in full.
         */
        fun bindItem(item: MemberShipSubPerksItem, payloads: List<Any>) {
            binding.item = item.contentData
            binding.router = item.stateUpdater
        }

        fun unbindItem(item: MemberShipSubPerksItem) {
            binding.item = null
        }

    }
}
