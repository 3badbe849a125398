/*
 * Shows a horizontally scrolling carousel with one BannerImageItem per URL in the banner's
 * featureCarousel list, plus a parallax shift of firstCard. The holder creates its nested adapter,
 * a SpeedyLayoutManager and a scroll listener once. After every scroll and every bind, it measures
 * how far the carousel has scrolled as a fraction of its scrollable range. It then moves firstCard
 * by that fraction of the width difference between secondCard and firstCard.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.FeatureCarouselItemBinding
import com.lantetra.marche.details.view.SpeedyLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class FeatureCarouselItem(val banner: Banner, private val stateUpdater: Router) : AbstractItem<FeatureCarouselItem.FeatureCarouselViewHolder>() {
    override val type: Int
        get() = identifier.hashCode()

    override val layoutRes: Int
        get() = R.layout.feature_carousel_item

    override fun getViewHolder(v: View): FeatureCarouselItem.FeatureCarouselViewHolder = FeatureCarouselViewHolder(v)

    @Suppress("FunctionName")
    class FeatureCarouselViewHolder(view: View) : FastAdapter.ViewHolder<FeatureCarouselItem>(view) {

        // Moves the first card across the second in proportion to the carousel's scroll progress
        private fun updateParallax(view: RecyclerView) {
            // The scrollable distance is the content width minus the visible width.
            val scrollable = view.computeHorizontalScrollRange() - view.computeHorizontalScrollExtent()
            // The guard gives 0 instead of dividing by zero or a negative number when the content
            // fits. For example, a range of 3000, an extent of 1000 and an offset of 500 give 500
            // / 2000 = 0.25.
            val positionOffset = if (scrollable > 0) (view.computeHorizontalScrollOffset() * 1.0 / scrollable).toFloat() else 0f
            // For example, if secondCard is 400 px and firstCard is 300 px, the speed is 100, so
            // at 0.25 firstCard moves 25 px.
            val speed = (binding.secondCard.width - binding.firstCard.width).toFloat()
            binding.firstCard.translationX = speed * positionOffset
        }

        // These declarations come before the init block, and Kotlin runs initializers in textual
        // order, so they are ready when init uses them.
        private val binding = FeatureCarouselItemBinding.bind(view)
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemAdapter)

        init {
            binding.aspCarousel.setHasFixedSize(true)
            binding.aspCarousel.layoutManager = SpeedyLayoutManager(itemView.context, RecyclerView.HORIZONTAL, millisecondsPerInch = 90F)
            binding.aspCarousel.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateParallax(recyclerView)
                }
            })
            binding.aspCarousel.adapter = fastAdapter
            binding.aspCarousel.setDuration(1500)
        }

        override fun bindView(item: FeatureCarouselItem, payloads: List<Any>) {
            // This resets the translation left over from a previously bound item. Before layout,
            // both widths are 0, so the shift is 0.
            updateParallax(binding.aspCarousel)

            val sliders = arrayListOf<AbstractItem<*>>()
            item.banner.featureCarousel?.forEach { featureCarouselUrl ->
                sliders.add(BannerImageItem(featureCarouselUrl).also {
                    // Each identifier comes from the URL's hash, so repeated binds with the same
                    // URLs diff as unchanged.
                    it.identifier = featureCarouselUrl.hashCode().toLong() // Unique Id of item
                })
            }

            // A null featureCarousel leaves sliders empty, which clears the old images.
            FastAdapterDiffUtil[itemAdapter] = sliders
        }

        override fun unbindView(item: FeatureCarouselItem) {
        }
    }
}
