/*
 * Binds a banner, its router and an optional title text into the description banner layout. It
 * hides the title view when no title is given, and unbind clears all three bindings.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.DescriptionBannerBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class DescriptionBannerItem(
    val bannerWithTitle: BannerWithTitle?,
    val title: Text?,
    val stateUpdater: Router
) : AbstractItem<DescriptionBannerItem.DescriptionBannerViewHolder>() {

    override val layoutRes: Int = R.layout.description_banner

    /**
     * The type comes from the title's hashCode, so items with different titles get separate view
     * holder pools. A null title maps to 0.
     */
    override val type: Int
        get() = title?.hashCode() ?: 0

    override fun getViewHolder(v: View): DescriptionBannerViewHolder = DescriptionBannerViewHolder(v)

    class DescriptionBannerViewHolder(view: View) : FastAdapter.ViewHolder<DescriptionBannerItem>(view) {

        private val binding = DescriptionBannerBinding.bind(view)

        override fun bindView(item: DescriptionBannerItem, payloads: List<Any>) {

            binding.router = item.stateUpdater
            binding.banner = item.bannerWithTitle
            binding.text = item.title
            // Set on every bind, because a recycled holder may still carry the visibility from a
            // previous item.
            binding.bannerTitle.visibility = if (item.title == null) {
                View.GONE
            } else {
                View.VISIBLE
            }

        }

        override fun unbindView(item: DescriptionBannerItem) {
            binding.router = null
            binding.banner = null
            binding.text = null
        }

    }

}
