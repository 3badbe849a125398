/*
 * Displays one slider image entry. Its width is fixed from the screen width when the holder is
 * created, not on each bind. Its title binding receives the image URL just before the first draw
 * that follows each bind, and unbind clears it.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import android.view.ViewTreeObserver
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SliderBannerItemBinding
import com.lantetra.marche.main.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SliderBannerItem(private val stateUpdater: Router, val imageUrl: String) : AbstractItem<SliderBannerItem.SliderBannerViewHolder>() {

    class SliderBannerViewHolder(val containerView: View) : FastAdapter.ViewHolder<SliderBannerItem>(containerView) {
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemAdapter)

        private val binding = SliderBannerItemBinding.bind(containerView)

        init {
            itemView.layoutParams.width = computeWidth()
        }

        // Screen width less 16.7% of it and 32 density-scaled units; -1 when the screen width is unknown
        private fun computeWidth(): Int {
            // For example, a 1080 px screen at density 3 gives 1080 − (180.36 + 96) = 803.64,
            // which truncates to 803. The fallback of -1 equals
            // ViewGroup.LayoutParams.MATCH_PARENT.
            return (MainActivity.screenWidth?.minus(((MainActivity.screenWidth ?: -1) * 0.167) + (32 * Marche.density)) ?: -1).toInt()
        }

        override fun bindView(item: SliderBannerItem, payloads: List<Any>) {
            // The listener removes itself on its first pre-draw, so the title is set once per
            // bind. Returning true lets that frame draw.
            binding.bannerImage.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    binding.bannerImage.viewTreeObserver.removeOnPreDrawListener(this)
                    binding.title = item.imageUrl
                    return true
                }
            })
        }

        override fun unbindView(item: SliderBannerItem) {
            binding.title = null
        }
    }

    override val type: Int
        get() = R.id.cl_slider_banner

    override val layoutRes: Int
        get() = R.layout.slider_banner_item

    override fun getViewHolder(v: View): SliderBannerViewHolder = SliderBannerViewHolder(v)
}
