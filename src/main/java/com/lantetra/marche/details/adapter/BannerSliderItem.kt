/*
 * Shows a before-and-after comparison banner in a FastAdapter list, where dragging a SeekBar
 * resizes sliderFrame to the progress value in pixels. The view holder sets the image width and
 * the slider once, at creation, and starts the slider at half the screen. After that, bindView
 * only hands the banner and router to the data binding. unbindView nulls both, so a recycled row
 * keeps no reference to the old item.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import android.widget.SeekBar
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ComparisonSliderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BannerSliderItem(val banner: Banner, val stateUpdater: Router) : AbstractItem<BannerSliderItem.BannerSliderViewHolder>() {

    /**
     * The view type comes from the item's identifier, so only items whose identifiers hash alike
     * share recycled holders.
     */
    override val type: Int
        get() = identifier.hashCode()

    override val layoutRes: Int
        get() = R.layout.comparison_slider_item

    override fun getViewHolder(v: View): BannerSliderViewHolder = BannerSliderViewHolder(v)

    @Suppress("FunctionName")
    class BannerSliderViewHolder(view: View) : FastAdapter.ViewHolder<BannerSliderItem>(view) {

        val binding = ComparisonSliderItemBinding.bind(view)

        init {

            // nextImage is pinned to the full screen width, the same span the slider's max uses.
            binding.nextImage.layoutParams.width = itemView.resources.displayMetrics.widthPixels

            //Slider config
            binding.sliderBar.max = itemView.resources.displayMetrics.widthPixels
            binding.sliderBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, width: Int, fromUser: Boolean) {
                    // The progress value is used directly as the frame width. For example, on a
                    // 1080 px screen, progress 270 gives a 270 px frame. Reassigning layoutParams
                    // makes the frame lay out again.
                    binding.sliderFrame.layoutParams = binding.sliderFrame.layoutParams.apply {
                        this.width = width
                    }
                }

                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
            // This runs after the listener is attached, so the frame also starts at half width,
            // for example 1080 / 2 = 540 px.
            binding.sliderBar.progress = binding.sliderBar.max / 2
        }


        override fun bindView(item: BannerSliderItem, payloads: List<Any>) {
            binding.banner = item.banner
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: BannerSliderItem) {
            binding.banner = null
            binding.router = null
        }
    }
}
