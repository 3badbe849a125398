/*
 * Renders a single benefit, an icon with a title, as one row inside the benefit banner's nested
 * list.
 */
package com.lantetra.marche.corporate.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.TitleWithIcon
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CgpBenefitBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BenefitBannerTitleItem(
    private val content: TitleWithIcon, private val corporatePageStateUpdater: Router
) : AbstractItem<BenefitBannerTitleItem.BenefitBannerTitleViewHolder>() {

    /**
     * The holder keeps the benefit it was created with, and bindView draws from that captured
     * content rather than from the item argument.
     */
    class BenefitBannerTitleViewHolder(
        view: View,
        private val content: TitleWithIcon,
        private val corporatePageStateUpdater: Router
    ) : FastAdapter.ViewHolder<BenefitBannerTitleItem>(view) {

        private val binding = CgpBenefitBannerItemBinding.bind(view)

        override fun bindView(item: BenefitBannerTitleItem, payloads: List<Any>) {
            binding.setTitleWithIcon(content)
        }

        /**
         * Clearing the binding keeps a recycled row from showing the previous benefit.
         */
        override fun unbindView(item: BenefitBannerTitleItem) {
            binding.setTitleWithIcon(null)
        }

    }

    /**
     * Because the banner item sets identifiers from benefit hashes, the view type follows the
     * benefit.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_benefit_banner_item

    override fun getViewHolder(v: View): BenefitBannerTitleViewHolder =
        BenefitBannerTitleViewHolder(v, content, corporatePageStateUpdater)

}
