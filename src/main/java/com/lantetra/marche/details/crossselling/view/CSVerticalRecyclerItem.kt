/*
 * Renders one product panel as a row that holds its own nested list. The holder owns an
 * ItemAdapter that is wired up once. Each bind diffs in one CSContentItemItem per feed entry, all
 * sharing the panel's router. Unlike the bundle row, it adds no spacing decoration and no divider
 * flag.
 */
package com.lantetra.marche.details.crossselling.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.crossselling.CSItemData
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CrossSellVerticalRvItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

@Suppress("UNNECESSARY_SAFE_CALL")
class CSVerticalRecyclerItem(
    private val stateUpdater: Router,
    private val itemData: CSItemData
) :
    AbstractItem<CSVerticalRecyclerItem.CSVerticalRecyclerViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.cross_sell_vertical_rv_item
    override val type: Int
        get() = R.id.cl_vertical_recycler_view

    override fun getViewHolder(v: View): CSVerticalRecyclerViewHolder {
        return CSVerticalRecyclerViewHolder(v)
    }

    private val items = ArrayList<AbstractItem<*>>()


    class CSVerticalRecyclerViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<CSVerticalRecyclerItem>(containerView) {
        private val adapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(adapter)
        private val binding = CrossSellVerticalRvItemBinding.bind(containerView)

        // The adapter and fixed-size flag are set once per holder and reused across recycled
        // binds.
        init {
            binding.recyclerView.adapter = fastAdapter
            binding.recyclerView.setHasFixedSize(true)
        }

        override fun bindView(item: CSVerticalRecyclerItem, payloads: List<Any>) {
            binding.setItem(item.itemData)
            binding.setRouter(item.stateUpdater)

            fun build(): List<CSContentItemItem> {
                val result = ArrayList<CSContentItemItem>()
                // A null feed leaves the result empty, so the diff clears the nested list.
                item.itemData.feed?.forEach {
                    result.add(CSContentItemItem(it, item.stateUpdater).apply {
                        // The identifier is the entry's hash alone, so two equal entries in one
                        // feed get the same identifier.
                        identifier = it.hashCode().toLong()
                    })
                }
                return result
            }
            FastAdapterDiffUtil[adapter] = build()
        }

        override fun unbindView(item: CSVerticalRecyclerItem) {
        }
    }
}
