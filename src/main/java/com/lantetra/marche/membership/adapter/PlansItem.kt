/*
 * Shows one membership plan in the plans list, which MembershipPageItem fills with one PlansItem
 * per plan feed entry. The holder hands the MemberPlansFeed to the row's data binding on bind and
 * clears it on unbind.
 */
package com.lantetra.marche.membership.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.membership.MemberPlansFeed
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MembershipPlansItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PlansItem(
    val contentData: MemberPlansFeed,
    private val stateUpdater: Router,
    private val index: Int? = null
) : AbstractItem<PlansItem.PlansViewHolder>() {
    override val layoutRes: Int
        get() = R.layout.membership_plans_item_view

    override fun getViewHolder(v: View) = PlansViewHolder(v)

    override val type: Int
        get() = R.id.cl_plans_item

    class PlansViewHolder(view: View) : FastAdapter.ViewHolder<PlansItem>(view) {
        /**
         * Bound once from itemView per holder and reused for every plan later bound to it.
         */
        private var binding = MembershipPlansItemBinding.bind(itemView)

        override fun bindView(item: PlansItem, payloads: List<Any>) {
            binding.plan = item.contentData
        }

        override fun unbindView(item: PlansItem) {
            binding.plan = null
        }
    }
}
