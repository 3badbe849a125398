/*
 * Lays out LayoutContent.feed as TwoColBannerItem entries in a nested RecyclerView and passes its
 * layoutType down to each entry. In init, the holder builds a FastAdapter over itemAdapter, wraps
 * it in an AdapterDiffer, and attaches the adapter and a bottom-spacing decoration. bindView first
 * sets the entries by diff, then hands the raw feed to the differ.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.HpTwoColBannerBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColBannerGroupItem(
    private val layoutContent: LayoutContent,
    val layoutType: String,

    private val stateUpdater: Router,
) : AbstractItem<TwoColBannerGroupItem.TwoColBannerGroupViewHolder>() {

    /**
     * The type comes from the class name, so it is the same for every instance whatever its
     * layoutType; it is 0 if simpleName is null.
     */
    override val type: Int
        get() = TwoColBannerGroupItem::class.simpleName?.hashCode() ?: 0
    override val layoutRes: Int
        get() = R.layout.hp_two_col_banner_2

    /**
     * The holder keeps the Router of the item that created it, and the entries built in bindView
     * use that Router rather than the bound item's.
     */
    override fun getViewHolder(view: View) =
        TwoColBannerGroupViewHolder(view, stateUpdater)

    class TwoColBannerGroupViewHolder(
        view: View,
        private val stateUpdater: Router,

        ) :
        FastAdapter.ViewHolder<TwoColBannerGroupItem>(view) {

        private val binding = HpTwoColBannerBinding.bind(view)
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)
        private val feedDiffer = AdapterDiffer.create(fastAdapter)

        init {
            // The RecyclerView gets fastAdapter directly; feedDiffer wraps the same adapter
            // instance.
            binding.recyclerView.adapter = fastAdapter
            // Adds 24 below each entry and no edge spacing, and passes the "withStartAndEndMargin"
            // page id to the decoration.
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    bottomSpacing = 24,
                    includeEdge = false,
                    pageId = "withStartAndEndMargin"
                )
            )
        }

        override fun bindView(item: TwoColBannerGroupItem, payloads: List<Any>) {
            // Reads the bound item's LayoutContent, and the item also supplies layoutType.
            val data = item.layoutContent.feed
            // Identifiers are list positions, so the diff matches entries by index, and the differ
            // below rebinds an entry whose content changed at the same index. TwoColBannerItem
            // also uses these indexes as view types.
            val items = data?.mapIndexed { index, layoutContentItem ->
                TwoColBannerItem(
                    layoutContentItem,
                    stateUpdater,
                    item.layoutType
                ).apply { identifier = index.toLong() }
            }
            // A null feed gives an empty list, removing entries from the previous bind.
            FastAdapterDiffUtil.set(
                itemAdapter,
                items ?: emptyList())
            // Gets the raw feed, which may be null, after the set has replaced the entries.
            feedDiffer.updateItemsWithPayload(data)
        }

        override fun unbindView(item: TwoColBannerGroupItem) {}
    }
}
