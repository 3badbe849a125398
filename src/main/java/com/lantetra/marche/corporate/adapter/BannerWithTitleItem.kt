/*
 * Shows one banner-with-title entry as a FastAdapter list row backed by a data-binding layout. The
 * item keeps the banner and router, getViewHolder builds a holder that binds the layout, and each
 * bind copies both values from the item into the binding, while unbind clears only the banner.
 */
package com.lantetra.marche.corporate.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CgpListingBannerWithContentItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BannerWithTitleItem(
    private val bannerWithTitle : BannerWithTitle,
    private val corporatePageStateUpdater: Router
) : AbstractItem<BannerWithTitleItem.BannerWithTitleViewHolder>() {
    /**
     * The view type is the item identifier converted to Int, which keeps its low 32 bits, so
     * identifier 5 gives view type 5.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_listing_banner_with_content_item

    override fun getViewHolder(v: View): BannerWithTitleViewHolder {
        return BannerWithTitleViewHolder(v)
    }

    /**
     * Binds the banner and router of the item passed to bindView, so a reused holder always shows
     * the current content.
     */
    class BannerWithTitleViewHolder(view: View) : FastAdapter.ViewHolder<BannerWithTitleItem>(view) {

        /**
         * Created once per holder from the inflated view and reused by every later bind.
         */
        private val binding = CgpListingBannerWithContentItemBinding.bind(view)

        override fun bindView(item: BannerWithTitleItem, payloads: List<Any>) {
            binding.bannerWithTitle = item.bannerWithTitle
            binding.router = item.corporatePageStateUpdater
        }

        override fun unbindView(item: BannerWithTitleItem) {
            binding.bannerWithTitle = null
        }


    }

}
