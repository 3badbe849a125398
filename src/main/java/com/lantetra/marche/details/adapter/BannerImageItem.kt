/*
 * Shows one banner image string as a carousel page. The item carries the string, and its holder
 * puts it into the layout's data binding on bind and clears it on unbind.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.databinding.FeatureCarouselSubitemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BannerImageItem(val bannerImage: String) : AbstractItem<BannerImageItem.BannerImageViewHolder>() {

    /**
     * The view type is the hash of the Long identifier, so items with different identifiers get
     * different view types and do not share holders. For example, identifier 5 gives type 5.
     */
    override val type: Int
        get() = identifier.hashCode()

    override val layoutRes: Int
        get() = R.layout.feature_carousel_subitem

    class BannerImageViewHolder(view: View) : FastAdapter.ViewHolder<BannerImageItem>(view) {

        private val binding = FeatureCarouselSubitemBinding.bind(view)

        override fun bindView(item: BannerImageItem, payloads: List<Any>) {
            binding.text = item.bannerImage
        }

        override fun unbindView(item: BannerImageItem) {
            binding.text = null
        }

    }

    override fun getViewHolder(v: View): BannerImageViewHolder {
        return BannerImageViewHolder(v)
    }


}
