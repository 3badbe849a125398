/*
 * Displays a list of ClickableWithIcon actions as PdpButtonItem rows in a nested RecyclerView.
 * Every row shares the parent's Router. The holder attaches its own adapter once. Each bind
 * rebuilds the rows with position-based identifiers, diffs them in, and then signals a full data
 * change.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PdpActionsItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.concurrent.atomic.AtomicLong

class PdpActionsItem(
    val actions: ArrayList<ClickableWithIcon>,
    val stateUpdater: Router
) : AbstractItem<PdpActionsItem.PdpActionsViewHolder>() {

    /**
     * The type is a fixed resource id, so all actions items share one view type.
     */
    override val type: Int
        get() = R.id.cl_pdp_actions

    override val layoutRes: Int
        get() = R.layout.pdp_actions_item

    class PdpActionsViewHolder(containerView: View) : FastAdapter.ViewHolder<PdpActionsItem>(containerView) {

        val rootView = containerView
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemAdapter)
        private val binding = PdpActionsItemBinding.bind(rootView)

        init {
            binding.actionsList.adapter = fastAdapter
        }

        override fun bindView(item: PdpActionsItem, payloads: List<Any>) {
            // The counter is local to each bind, so identifiers restart at 1 and follow list
            // position: actions [A, B] get 1 and 2, and a later bind with [B] alone gives B
            // identifier 1.
            var id = AtomicLong(1L)
            val listItems = arrayListOf<AbstractItem<*>>()
            listItems.addAll(item.actions.map {
                PdpButtonItem(it, item.stateUpdater).apply {
                    identifier = id.getAndIncrement()
                }
            })
            FastAdapterDiffUtil.set(itemAdapter, listItems)
            // This runs after the diff has dispatched its updates and rebinds every row. A row
            // that keeps its position-based identifier while its action changes is therefore
            // redrawn as well.
            fastAdapter.notifyAdapterDataSetChanged()
        }

        override fun unbindView(item: PdpActionsItem) {

        }


    }

    override fun getViewHolder(v: View): PdpActionsViewHolder {
        return PdpActionsViewHolder(v)
    }

}
