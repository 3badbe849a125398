/*
 * Shows a block whose description lines, joined with newlines, go into titleView, with the layout
 * content also handed to the binding.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TitleDescriptionV3Binding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TitleDescriptionV3Item(
    private val stateUpdater: Router,
    val itemData: HomePageItem,
    private val label: String?,
) :
    AbstractItem<TitleDescriptionV3Item.TitleDescriptionV3ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.title_description_v3

    /**
     * Uses the layout resource id as the type, so all instances share one holder pool.
     */
    override val type: Int
        get() = R.layout.title_description_v3

    override fun getViewHolder(v: View): TitleDescriptionV3ViewHolder {
        return TitleDescriptionV3ViewHolder(v, itemData)
    }

    class TitleDescriptionV3ViewHolder(
        private val view: View,
        itemData: HomePageItem,
    ) :
        FastAdapter.ViewHolder<TitleDescriptionV3Item>(view) {

        private val binding = TitleDescriptionV3Binding.bind(view)
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            // Fills the text from the item that created the holder; bindView sets it again from
            // the item being bound.
            binding.titleView.text = itemData.layoutContent.description?.joinToString("\n")
        }

        override fun bindView(item: TitleDescriptionV3Item, payloads: List<Any>) {
            // Two lines "A" and "B" become "A\nB"; a null description sets null text.
            binding.titleView.text = item.itemData.layoutContent.description?.joinToString("\n")
            binding.layoutContent = item.itemData.layoutContent
        }

        override fun unbindView(item: TitleDescriptionV3Item) {
            // Only the layout content is cleared; titleView keeps its text until the next bind.
            binding.layoutContent = null
        }
    }
}
