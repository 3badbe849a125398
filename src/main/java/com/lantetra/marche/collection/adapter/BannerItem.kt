/*
 * FastAdapter item that shows one banner through data binding. The view holder binds the layout
 * once, gives the banner and the router to the binding in bindView, and clears both in unbindView
 * so a recycled view keeps nothing from the previous item.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ImageSliderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BannerItem(
    val banner: Banner?,
    val stateUpdater: Router
) : AbstractItem<BannerItem.BannerViewHolder>() {

    /**
     * The view type follows the identifier: the Long is narrowed to Int, which keeps its low 32
     * bits. Banners with different identifiers therefore generally get separate view types in
     * RecyclerView's recycling pool.
     */
    override val type
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.image_slider_item

    override fun getViewHolder(v: View): BannerViewHolder {
        return BannerViewHolder(v)
    }

    class BannerViewHolder(view: View) : FastAdapter.ViewHolder<BannerItem>(view) {
        private val binding: ImageSliderItemBinding = ImageSliderItemBinding.bind(view)

        override fun bindView(item: BannerItem, payloads: List<Any>) {
            binding.banner = item.banner
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: BannerItem) {
            binding.banner = null
            binding.router = null
        }
    }
}
