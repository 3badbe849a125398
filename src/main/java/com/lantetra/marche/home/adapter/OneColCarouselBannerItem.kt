package com.lantetra.marche.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HpOneColCarouselBannerV2Binding
import com.lantetra.marche.details.view.SpeedyLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class OneColCarouselBannerItem(
    private val layoutContent: LayoutContent,
    private val stateUpdater: Router
) :
    AbstractItem<OneColCarouselBannerItem.ViewHolder>() {
    /**
     * Every carousel banner shares one view type, derived from the class name.
     */
    override val type: Int
        get() = OneColCarouselBannerItem::class.simpleName.hashCode()
    override val layoutRes: Int
        get() = R.layout.hp_one_col_carousel_banner_v2

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v, stateUpdater)
    }

    class ViewHolder(
        view: View,
        private val stateUpdater: Router
    ) :
        FastAdapter.ViewHolder<OneColCarouselBannerItem>(view) {
        private val binding = HpOneColCarouselBannerV2Binding.bind(view)
        private val carouselAdapter = CarouselBannerAdapter(stateUpdater)

        init {
            binding.aspCarousel.layoutManager = SpeedyLayoutManager(
                itemView.context,
                RecyclerView.HORIZONTAL,
                millisecondsPerInch = 110f
            )
            binding.aspCarousel.adapter = carouselAdapter
            binding.aspCarousel.setDuration(2000L)
            binding.backwardArrow.setOnClickListener {
                onPreviousClicked(it)
            }
            binding.forwardArrow.setOnClickListener {
                onNextClicked(it)
            }
            binding.aspCarousel.setStopOnSwipe(false)

            binding.aspCarousel.setHasFixedSize(true)
        }

        private fun onPreviousClicked(view: View) {
            binding.aspCarousel.scrollToPrevious()
        }

        private fun onNextClicked(view: View) {
            binding.aspCarousel.scrollToNext()
        }

        override fun bindView(item: OneColCarouselBannerItem, payloads: List<Any>) {
            // The bound item's feed. This must run before the jump below, otherwise the item count
            // is still 0. The start position is a multiple of the feed size, so it maps to the
            // first item. For example, 5 items start at 500000, and 500000 % 5 = 0.
            item.layoutContent.feed?.also(carouselAdapter::submitList)
            // Start deep inside the endless list so the carousel can scroll both ways
            binding.aspCarousel.scrollToPosition(100000 * (item.layoutContent.feed?.size ?: 1))
            // Auto scroll restarts on every bind.
            binding.aspCarousel.startAutoScroll()
        }

        override fun unbindView(item: OneColCarouselBannerItem) {
        }
    }
}
