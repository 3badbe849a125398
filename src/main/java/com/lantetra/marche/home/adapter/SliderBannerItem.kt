/*
 * Renders one slider slide as a FastAdapter item whose image keeps a given aspect ratio. The ratio
 * is applied once when the view holder is created. Bind and unbind only set or clear the slide and
 * router on the data binding.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.SliderItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HpCollectionsBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SliderBannerItem(
    val slide: SliderItem,
    val stateUpdater: Router,
    private val bannerRatio: String,
) :
        AbstractItem<SliderBannerItem.SliderBannerViewHolder>() {


    /**
     * The view type combines the class name's hash with the ratio's hash, so a holder is only
     * reused for the same ratio. Two items with "16:9" share holders; one with "1:1" gets its own.
     */
    override val type: Int
        get() = (SliderBannerItem::class.simpleName.hashCode() + (bannerRatio.hashCode()))

    override val layoutRes: Int
        get() = R.layout.hp_collections_banner_item

    override fun getViewHolder(v: View): SliderBannerViewHolder =
            SliderBannerViewHolder(v, bannerRatio)


    class SliderBannerViewHolder(private val view: View, bannerRatio: String) :
    FastAdapter.ViewHolder<SliderBannerItem>(view) {
    private val binding = HpCollectionsBannerItemBinding.inflate(view)

    // The ratio is set once here and never changed by bindItem, which is why the view type encodes
    // it.
    init {
        (binding.image.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = bannerRatio
    }

    override fun bindView(item: SliderBannerItem, payloads: List<Any>) = bindItem(item, payloads)

    override fun unbindView(item: SliderBannerItem) = unbindItem(item)


    fun bindItem(item: SliderBannerItem, payloads: List<Any>) {
        binding.sliderItem = item.slide
        binding.router = item.stateUpdater
    }

    // Only the slide is cleared; the router stays set until the next bind.
    fun unbindItem(item: SliderBannerItem) {
        binding.sliderItem = null
    }
}
}
