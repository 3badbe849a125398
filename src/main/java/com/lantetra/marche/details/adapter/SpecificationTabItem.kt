/*
 * Shows a banner title and its product variants as CategoryTabItem tabs in a nested FastAdapter
 * list. bindView copies the banner's tabs into a mutable list owned by the holder. refreshAdapter
 * turns that list into tab items and binds the active variant into the section. Each tab carries
 * the holder's route callback, so a CHANGE_TAB action moves the active flag within that list and
 * rebuilds the tabs.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.Banner
import com.lantetra.marche.core.network.models.details.ProductVariant
import com.lantetra.marche.core.network.models.home.LayoutContentItem
import com.lantetra.marche.core.router.RouteHandler
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.SpecificationTabSectionBinding
import com.lantetra.marche.home.adapter.CategoryTabItem
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class SpecificationTabItem(
    val banner: Banner
) : AbstractItem<SpecificationTabItem.SpecificationTabViewHolder>() {

    override fun getViewHolder(v: View): SpecificationTabViewHolder {
        return SpecificationTabViewHolder(v)
    }

    /**
     * simpleName.hashCode() is the same for all instances, so every SpecificationTabItem shares
     * one view type.
     */
    override val type: Int
        get() = SpecificationTabItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.specification_tab_section

    class SpecificationTabViewHolder(view: View) : FastAdapter.ViewHolder<SpecificationTabItem>(view) {

        private val binding = SpecificationTabSectionBinding.bind(view)
        private val itemAdapter = ItemAdapter<CategoryTabItem>()
        private val tabAdapter = AdapterDiffer.create(FastAdapter.with(itemAdapter))
        /**
         * Each bind replaces this with a new list holding the banner's own ProductVariant objects,
         * so active flags set here also change banner.tabs.
         */
        private var variants: MutableList<ProductVariant>? = mutableListOf()
        // Moves the active flag to the selected tab's variant
        private val stateCallback = RouteHandler { _, _, parameters ->
            if (parameters[ActionExtraKey.ACTION.value] == ActionType.CHANGE_TAB.value) {
                // Other actions are ignored, and a missing index means 0. With tabs A (active) and
                // B, index 1 clears A, marks B and rebuilds, so B becomes the bound variant.
                val index = parameters["index"]?.toInt() ?: 0
                // If no variant is active, nothing is cleared. An index past the
                // list end throws at get.
                val active = variants?.firstOrNull { it.active == true }
                active?.active = false;
                val selectedItem = variants?.get(index)
                selectedItem?.active = true
                refreshAdapter()
            }
        }

        init {
            binding.tabList.adapter = tabAdapter.getAdapter() as RecyclerView.Adapter<*>
            binding.tabList.addItemDecoration(GridSpacingItemDecoration(0, 0, 8, 0, 8))
        }

        private fun refreshAdapter() {
            // Tab identifiers are list positions, so the diff matches tabs by index. A null
            // variant list clears the tabs, and when several variants are active, the last one
            // stays bound.
            FastAdapterDiffUtil.set(itemAdapter, variants?.mapIndexed { index, variant ->
                if (variant.active == true) {
                    binding.variant = variant
                }
                val item = LayoutContentItem(
                    null,
                    variant.title,
                    null,
                    null,
                    null,
                    variant.active,
                    variant.link
                )
                return@mapIndexed CategoryTabItem(item, stateCallback).apply {
                    identifier = index.toLong()
                }
            } ?: emptyList<CategoryTabItem>())
            tabAdapter.updateItemsWithPayload(variants)
        }


        override fun bindView(item: SpecificationTabItem, payloads: List<Any>) {
            binding.text = item.banner.title;
            this.variants = item.banner.tabs?.toMutableList()
            refreshAdapter()
            tabAdapter.updateItemsWithPayload(item.banner.tabs)
        }

        override fun unbindView(item: SpecificationTabItem) {

        }
    }
}
