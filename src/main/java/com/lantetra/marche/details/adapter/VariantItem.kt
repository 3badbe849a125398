/*
 * Lists the style options of a product variant as a titled horizontal row of CombinationItems.
 * Only the first entry of the variant's feed is used. Its text becomes the subtitle, its style
 * count becomes the title, and each style becomes a child item that shares the parent's router.
 * Instead of diffing, this holder clears and refills its nested adapter on every bind and clears
 * it again on unbind.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.DetailPageVariantContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HorizontalRvWithTitleBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class VariantItem(val variantItem: DetailPageVariantContent, val stateUpdater: Router) : AbstractItem<VariantItem.VariantViewHolder>() {
    override val type: Int
        get() = identifier.hashCode()

    override val layoutRes: Int
        get() = R.layout.horizontal_rv_with_title

    override fun getViewHolder(v: View): VariantViewHolder = VariantViewHolder(v)

    @Suppress("FunctionName")
    class VariantViewHolder(view: View) : FastAdapter.ViewHolder<VariantItem>(view) {

        private val binding = HorizontalRvWithTitleBinding.bind(view)

        private val itemAdapter = ItemAdapter.items<AbstractItem<*>>()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemAdapter)


        init {
            binding.recyclerView.adapter = fastAdapter
            // The decoration is added once here, so spacing does not accumulate across binds.
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(rightSpacing = 6, includeEdge = false, includeOuterEdge = false))
        }


        override fun bindView(item: VariantItem, payloads: List<Any>) {
            // first() throws NoSuchElementException when feed is empty, so the feed must have at
            // least one entry.
            val variantObject = item.variantItem.feed.first()

            binding.subtitle = variantObject.text

            // The "s" is added only for more than one style. For example, 1 style gives "1 option"
            // and 3 styles give "3 options".
            binding.title = "${variantObject.styles.size} option${if (variantObject.styles.size > 1) "s" else ""}"
            // Clearing first ensures the options from a previous bind don't stay alongside the new
            // ones.
            itemAdapter.clear()

            val options = variantObject.styles.map { style ->
                CombinationItem(style, item.stateUpdater).also {
                    // The identifier comes from the style's hash, so equal styles get equal
                    // identifiers.
                    it.identifier = style.hashCode().toLong() // Unique Id of item
                }
            }

            itemAdapter.add(options)
        }

        override fun unbindView(item: VariantItem) {
            itemAdapter.clear()
        }


    }
}
