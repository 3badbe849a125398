/*
 * Shows a home-page row whose header is bound from a LayoutContent and whose body is a nested
 * RecyclerView of BannerSlideItem slides. Each view holder builds its own ItemAdapter, FastAdapter
 * and differ once and reuses them for every item bound to it. Each bind then diffs the new slide
 * list into that adapter rather than replacing the adapter. Slides get the Router that was passed
 * when the holder was created.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.HomeBannerBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class BannerWithSubtextItem(val layoutContent: LayoutContent, private val stateUpdater: Router
    ) :
        AbstractItem<BannerWithSubtextItem.BannerWithSubtextViewHolder>() {


    /**
     * A fixed resource id is the view type, so all instances of this row recycle each other's
     * holders and nested adapters.
     */
    override val type: Int
        get() = R.id.cl_hp_collections_banner_with_subtext

    override val layoutRes: Int
        get() = R.layout.hp_collections_banner_with_subtext

    override fun getViewHolder(v: View): BannerWithSubtextViewHolder =
            BannerWithSubtextViewHolder(v, stateUpdater)


    class BannerWithSubtextViewHolder(view: View, private val stateUpdater: Router) :
            FastAdapter.ViewHolder<BannerWithSubtextItem>(view) {

        private val binding = HomeBannerBinding.bind(view)
        // The chain belongs to this holder and lives as long as it does: slides go into
        // itemAdapter, fastAdapter wraps it for the RecyclerView, and slidesDiffer is created on
        // top of fastAdapter.
        private val itemAdapter = ItemAdapter<BannerSlideItem>()
        private val fastAdapter = FastAdapter.with(itemAdapter)
        private val slidesDiffer = AdapterDiffer.create(fastAdapter)

        init {
            // The adapter and the decoration are set up once in init. addItemDecoration adds to a
            // list, so calling it on every bind would stack the spacing once per rebind.
            binding.recyclerView.adapter = fastAdapter
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(
                bottomSpacing = 32, includeEdge = false, includeOuterEdge = false
            ))

        }

        override fun bindView(item: BannerWithSubtextItem, payloads: List<Any>) = bindItem(item, payloads)

        override fun unbindView(item: BannerWithSubtextItem) = unbindItem(item)


        fun bindItem(item: BannerWithSubtextItem, payloads: List<Any>) {
            binding.item = item.layoutContent
            // Slide identifiers are list positions, so the diff matches slides by index, and the
            // differ rebinds a slide whose content changed at the same index. A null slider list
            // gives an empty list and clears the nested rows.
            FastAdapterDiffUtil[itemAdapter] =
                    item.layoutContent.slider?.mapIndexed { index, it ->
                        BannerSlideItem(it, stateUpdater
                        ).apply { identifier = index.toLong() }
                    } ?: listOf()
            // This runs after the diff above, with the raw slider list, which may be null.
            slidesDiffer.updateItemsWithPayload(item.layoutContent.slider)
        }

        fun unbindItem(item: BannerWithSubtextItem) {
            // Only the header binding is cleared. The nested slides stay in itemAdapter until the
            // next bindItem diffs them away.
            binding.item = null
        }
    }


}
