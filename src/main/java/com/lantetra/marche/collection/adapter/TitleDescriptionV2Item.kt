package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TitleDescriptionV2Binding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TitleDescriptionV2Item(
    private val stateUpdater: Router,
    val itemData: HomePageItem,
    private val label: String?
) : AbstractItem<TitleDescriptionV2Item.TitleDescriptionV2ViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.title_description_v2

    override val type: Int
        get() = R.id.tv_title

    override fun getViewHolder(v: View): TitleDescriptionV2ViewHolder {
        return TitleDescriptionV2ViewHolder(v, itemData, stateUpdater)
    }

    class TitleDescriptionV2ViewHolder(
        val containerView: View,
        itemData: HomePageItem,
        private val stateUpdater: Router,
    ) :
        FastAdapter.ViewHolder<TitleDescriptionV2Item>(containerView) {

        private val binding = TitleDescriptionV2Binding.bind(containerView)

        /**
         * Replaced with a fresh instance on every bind. If both description and subtitle are null,
         * an empty text is bound.
         */
        private var description = Text("", null)

        override fun bindView(item: TitleDescriptionV2Item, payloads: List<Any>) {
            binding.content = item.itemData.layoutContent
            description = Text("", null)
            // Description lines take precedence over the subtitle
            item.itemData.layoutContent.description?.let {
                // Lines are joined with newlines, so ["a", "b"] becomes "a\nb". An empty list
                // gives "" and still takes precedence over the subtitle.
                description.text = it.joinToString("\n")
            } ?: item.itemData.layoutContent.subtitle?.let {
                // For this bind, description refers to the subtitle object itself rather than a
                // holder-owned copy.
                description = it
            }
            binding.text = description
        }

        /**
         * Only content is cleared. text stays until the next bind sets it.
         */
        override fun unbindView(item: TitleDescriptionV2Item) {
            binding.content = null
        }
    }
}
