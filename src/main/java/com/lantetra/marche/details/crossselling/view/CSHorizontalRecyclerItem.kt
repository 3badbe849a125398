/*
 * Renders one bundle panel as a row that holds its own horizontal list. The outer item carries the
 * panel data and router, and its view holder owns a nested ItemAdapter. On each bind, the holder
 * diffs in a fresh CSBundleItem for every feed entry. The nested adapter, decoration and
 * fixed-size flag are set up once per holder, so a recycled holder reuses them and only the list
 * content changes between binds.
 */
package com.lantetra.marche.details.crossselling.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.crossselling.CSItemData
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CrossSellhorizontalRecyclerViewBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

@Suppress("UNNECESSARY_SAFE_CALL")
class CSHorizontalRecyclerItem(
    private val stateUpdater: Router,
    private val itemData: CSItemData
) :
    AbstractItem<CSHorizontalRecyclerItem.CSHorizontalRecyclerViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.cross_sellhorizontal_recycler_view
    override val type: Int
        get() = R.id.cl_horizontal_recycler_view

    override fun getViewHolder(v: View): CSHorizontalRecyclerViewHolder {
        return CSHorizontalRecyclerViewHolder(v)
    }

    private val items = ArrayList<AbstractItem<*>>()


    class CSHorizontalRecyclerViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<CSHorizontalRecyclerItem>(containerView) {
        private val adapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(adapter)
        private val binding = CrossSellhorizontalRecyclerViewBinding.bind(containerView)

        // Runs once per holder; adding the decoration in bindView instead would stack another
        // decoration on every rebind.
        init {
            binding.list.adapter = fastAdapter
            binding.list.addItemDecoration(
                GridSpacingItemDecoration(
                    0,
                    leftSpacing = 8,
                    rightSpacing = 8,
                    extraStartSpacing = 24,
                    extraEndSpacing = 16
                )
            )
            binding.list.setHasFixedSize(true)
        }

        override fun bindView(item: CSHorizontalRecyclerItem, payloads: List<Any>) {
            binding.setItem(item.itemData)
            binding.setRouter(item.stateUpdater)
            // Builds the nested rows from the feed; a null feed yields an empty list, which clears
            // any rows left over from a previous bind.
            fun build(): List<CSBundleItem> {
                val result = ArrayList<CSBundleItem>()
                item.itemData.feed?.let {
                    it.forEachIndexed { index, csContentItem ->
                        // The divider is shown on every item except the last one
                        result.add(
                            CSBundleItem(
                                csContentItem, item.stateUpdater,
                                showDivider = if (it.size > index + 1) true else false
                            ).apply {
                                // The identifier adds the position to the content hash so the diff
                                // can match rows across binds; for example, index 2 with hash 40
                                // gives 42.
                                identifier = index + csContentItem.hashCode().toLong()
                            }
                        )
                    }
                }

                return result
            }
            // Diffing against the previous rows lets unchanged entries keep their views instead of
            // redrawing the whole list.
            FastAdapterDiffUtil[adapter] = build()
        }

        override fun unbindView(item: CSHorizontalRecyclerItem) {
        }
    }
}
