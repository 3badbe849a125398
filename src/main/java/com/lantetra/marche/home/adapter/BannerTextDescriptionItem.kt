/*
 * Renders a home page banner with an image, a primary button and a list of description lines. When
 * the holder is created, it sizes the image and attaches a nested description list. Each bind then
 * applies margins, the model, the button colour, the description texts and the router to the data
 * binding.
 */
package com.lantetra.marche.home.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.BannerTextDescriptionItemBinding
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.description.DescriptionManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BannerTextDescriptionItem(val stateUpdater: Router, val itemData: HomePageItem) :
    AbstractItem<BannerTextDescriptionItem.BannerTextDescriptionViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.banner_text_description_item

    /**
     * The padding's text form is mixed into the view type, so items whose padding differs get
     * separate view types and never share a recycled holder. A null padding contributes "null".
     */
    override val type: Int
        get() = itemData.layoutContent.padding.toString().hashCode() + R.id.cl_1_col_text_only

    override fun getViewHolder(v: View): BannerTextDescriptionViewHolder {
        return BannerTextDescriptionViewHolder(v)
    }

    class BannerTextDescriptionViewHolder(view: View) : FastAdapter.ViewHolder<BannerTextDescriptionItem>(view) {
        private val binding: BannerTextDescriptionItemBinding = BannerTextDescriptionItemBinding.bind(itemView)
        /**
         * This is 32 scaled by the screen density, and it is subtracted from the screen width to
         * size the image.
         */
        private val sideOffset = 32 * Marche.density
        private val descriptionAdapter = DescriptionManager()

        init {
            val width = MainActivity.width
            // This runs once per holder, and a null width leaves the image at its inflated width.
            // For example, a width of 1080 and a density of 3 give 1080 − 96 = 984 pixels.
            width?.let {
                val imageWidth = (it - sideOffset).toInt()
                binding.image.layoutParams.width = imageWidth
            }
            // Each holder keeps one DescriptionManager and attaches its adapter here once, so
            // bindView only swaps the items.
            binding.recyclerView.adapter = descriptionAdapter.adapter
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(layoutType = 1, topSpacing = 16, includeEdge = false, bottomSpacing = 16)
            )
        }

        override fun bindView(item: BannerTextDescriptionItem, payloads: List<Any>) {
            // Margins come from the layout padding converted to pixels. A null padding reaches
            // applyMargins as null.
            DimensionUtils.applyMargins(binding.container.layoutParams as ViewGroup.MarginLayoutParams, item.itemData.layoutContent.padding?.toPixels(binding.root.context))
            binding.description = "345:200"
            binding.item = item.itemData
            val primaryButton = item.itemData.layoutContent.primaryButton
            // Falls back to black when the button has no colour of its own
            binding.button.setBackgroundColor(if (primaryButton?.background?.color == null) Color.BLACK else primaryButton.getBackgroundColor())
            // Every description line is drawn in black. A null descriptions list is passed to
            // setItems as null.
            val list = item.itemData.layoutContent.descriptions?.map { Text(it, "#000000") }
            descriptionAdapter.setItems(list, DescriptionManager.FontSize.TYPE_MICRO)

            binding.router2 = item.stateUpdater
        }

        override fun unbindView(item: BannerTextDescriptionItem) {
            // Only the model binding is cleared, so the router and the description items stay
            // until the next bind.
            binding.item = null
        }

    }

}
