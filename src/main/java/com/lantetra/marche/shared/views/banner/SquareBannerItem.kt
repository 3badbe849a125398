/*
 * Shows a square product banner in a FastAdapter list and resizes its image to the screen on each
 * bind. The holder keeps the BannerType it was built with and uses it to choose between a single
 * wide gifting width and a two-per-row width. Bind then sets the content item and router on the
 * data binding, and unbind clears the item.
 */
package com.lantetra.marche.shared.views.banner

import android.view.View
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SquareProductBannerBinding
import com.lantetra.marche.main.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SquareBannerItem (
    val contentItem: ContentItem,
    val stateUpdater: Router,
    private val position: Int?,
    private val pageType: BannerType
) : AbstractItem<SquareBannerItem.SquareBannerViewHolder>()
{

    override val layoutRes: Int
        get() = R.layout.square_product_banner

    /**
     * All square banners share this view type, so a holder built for one page type can be reused
     * for an item of another; the width follows the holder's own pageType, not the new item's.
     */
    override val type: Int
        get() = R.id.cl_square_banner_item

    override fun getViewHolder(v: View): SquareBannerViewHolder {
        return SquareBannerViewHolder(v,pageType)
    }

    class SquareBannerViewHolder(
        view: View,
        private val pageType: BannerType
    ) : FastAdapter.ViewHolder<SquareBannerItem>(view)  {

        private val binding = SquareProductBannerBinding.bind(view)

        override fun bindView(item: SquareBannerItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: SquareBannerItem) {
            unbindItem(item)
        }

        /**
         * Returns a width in pixels. On a 1080 px wide screen at density 3, gifting gives 1080 −
         * 216 − 78 = 786, and other types give (1080 − 270 − 78) / 2 = 366. When
         * MainActivity.screenHeight is null, it falls back to 260 or 142 scaled by density.
         */
        private fun computeItemWidth(): Float {
                return when (pageType) {
                    BannerType.GIFTING -> {
                        val defaultWidth = 260 * Marche.density
                        val margin = 26 * Marche.density
                        if (MainActivity.screenHeight != null) {
                             MainActivity.screenWidth!!.toFloat() - MainActivity.screenWidth!! * 0.20f - margin
                        }
                        else {
                            defaultWidth
                        }
                    }
                    else -> {
                        val defaultWidth = 142 * Marche.density
                        val margin = 26 * Marche.density
                        if (MainActivity.screenHeight != null) {
                             (MainActivity.screenWidth!!.toFloat() - MainActivity.screenWidth!! * .25f - margin)/2
                        }
                        else {
                            defaultWidth
                        }

                    }
                }
        }

        private fun bindItem(item: SquareBannerItem, payloads: List<Any>) {

            val bannerWidth = computeItemWidth().toInt()
           // The toInt conversion drops any fraction, so 366.6 becomes 366 px.
           binding.bannerImage.layoutParams.width = bannerWidth

            binding.item = item.contentItem;
            binding.router = item.stateUpdater;
        }

        private fun unbindItem(item: SquareBannerItem) {
            // Only the item is cleared; the router and the image width are overwritten on the next
            // bind.
            binding.item = null
        }
    }
}
