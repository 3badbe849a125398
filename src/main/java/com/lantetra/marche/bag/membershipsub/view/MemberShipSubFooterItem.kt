/*
 * Renders the footer row of the membership bottom sheet as a FastAdapter item. It holds two nested
 * lists, plans and perks. When a holder binds, it sets the footer on the data binding. It then
 * maps plans.feed to PlansItem rows for the bottom recycler and perks to MemberShipSubPerksItem
 * rows for the top recycler. Both lists go through FastAdapterDiffUtil, so a rebind updates the
 * recyclers in place rather than resetting them.
 */
package com.lantetra.marche.bag.membershipsub.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.bag.MemberShipSubModelData
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MembershipFooterSubItemBinding
import com.lantetra.marche.membership.adapter.PlansItem
import com.lantetra.marche.membership.view.AdapterHolder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class MemberShipSubFooterItem(
    val stateUpdater: Router,
    val contentData: MemberShipSubModelData
) : AbstractItem<MemberShipSubFooterItem.FooterViewHolder>() {

    /**
     * FastAdapter uses this id as the view type, so footer rows recycle only with other footer
     * rows.
     */
    override val type: Int
        get() = R.id.cl_membership_footer_item

    override val layoutRes: Int
        get() = R.layout.membership_footer_sub_item

    override fun getViewHolder(v: View): FooterViewHolder {
        return FooterViewHolder(
            v
        )
    }

    class FooterViewHolder(view: View) : FastAdapter.ViewHolder<GenericItem>(view) {

        private val binding = MembershipFooterSubItemBinding.bind(view)
        private val perksAdapter = AdapterHolder()
        private val plansAdapter = AdapterHolder()
        // Created but never attached to a recycler
        private val spareAdapter = AdapterHolder()

        /**
         * The plans list fills the bottom recycler and the perks list fills the top one; swapping
         * these adapters would swap the two lists on screen.
         */
        init {
            binding.bottomRecycler.adapter = plansAdapter.adapter
            binding.topRecycler.adapter = perksAdapter.adapter
        }


        override fun bindView(item: GenericItem, payloads: List<Any>) {
            bindItem(item as MemberShipSubFooterItem, payloads)
        }

        override fun unbindView(item: GenericItem) {
            unbindItem((item as MemberShipSubFooterItem))
        }

        /**
         * `run` is called on a nullable list. If plans, feed or perks is null, `this` is null and
         * submitItems clears that recycler. Each row's identifier is the hashCode of its source
         * entry, which is what the diff util matches rows by.
         */
        fun bindItem(item: MemberShipSubFooterItem, payloads: List<Any>) {
            binding.memberFooter = item.contentData.plans?.footer
            item.contentData.plans?.feed?.map {
                PlansItem(it, item.stateUpdater).apply { identifier = it.hashCode().toLong() }
            }.run {
                submitItems(
                    plansAdapter.itemAdapter,
                    this
                )
            }

            item.contentData.perks?.map {
                MemberShipSubPerksItem(item.stateUpdater, it)
                    .apply { identifier = it.hashCode().toLong() }
            }.run {
                submitItems(
                    perksAdapter.itemAdapter,
                    this
                )
            }
        }

        /**
         * A null list becomes an empty one, so the diff removes every row.
         */
        private fun submitItems(adapter: ItemAdapter<GenericItem>, items: List<GenericItem>?) {
            FastAdapterDiffUtil.set(adapter, items ?: emptyList())
        }

        /**
         * Only the footer binding is cleared; both nested recyclers keep their rows until the next
         * bindItem.
         */
        fun unbindItem(item: MemberShipSubFooterItem) {
            binding.memberFooter = null
        }

    }
}
