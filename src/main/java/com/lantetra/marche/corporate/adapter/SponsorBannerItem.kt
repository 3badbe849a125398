/*
 * Shows a one-column sponsor banner with a title as a list row, binding layout content into a
 * data-binding layout. The item hands its content and router to the holder it creates. bindView
 * sets the layout content from those constructor values rather than from the item argument, and
 * unbind sets it to null for reuse.
 */
package com.lantetra.marche.corporate.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CgpOneColSponsorBannerWithTitleMobileBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SponsorBannerItem (
    private val content : LayoutContent,
    private val corporatePageStateUpdater: Router
) : AbstractItem<SponsorBannerItem.SponsorBannerViewHolder>() {
    /**
     * The view type is the item identifier converted to Int, keeping its low 32 bits, so
     * identifier 9 gives view type 9.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_one_col_sponsor_banner_with_title_mobile

    override fun getViewHolder(v: View): SponsorBannerViewHolder {
        return SponsorBannerViewHolder(v, content, corporatePageStateUpdater)
    }

    class SponsorBannerViewHolder(view: View, private val content : LayoutContent, private val corporatePageStateUpdater: Router) : FastAdapter.ViewHolder<SponsorBannerItem>(view) {

        /**
         * Created once per holder from the inflated view and reused by every bind.
         */
        private val binding = CgpOneColSponsorBannerWithTitleMobileBinding.bind(view)

        override fun bindView(item: SponsorBannerItem, payloads: List<Any>) {
            binding.layoutContent = content
        }

        override fun unbindView(item: SponsorBannerItem) {
            binding.layoutContent = null
        }


    }

}
