/*
 * Shows a titled banner whose benefits appear in a nested list, with one BenefitBannerTitleItem
 * per benefit. The holder owns its own ItemAdapter and FastAdapter, attaches them to the list view
 * once at creation, and rebuilds the rows on every bind. Unbind clears the title and the rows, so
 * a recycled view shows no stale content.
 */
package com.lantetra.marche.corporate.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CgpBenefitBannerBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BenefitBannerItem(
    private val content: LayoutContent, private val corporatePageStateUpdater: Router
) : AbstractItem<BenefitBannerItem.BenefitBannerViewHolder>() {

    /**
     * The holder renders the content of the item passed to bindView.
     */
    class BenefitBannerViewHolder(view: View) : FastAdapter.ViewHolder<BenefitBannerItem>(view) {

        private val binding = CgpBenefitBannerBinding.bind(view)

        private val itemAdapter = ItemAdapter<AbstractItem<*>>()

        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.list.adapter = fastAdapter
        }

        override fun bindView(item: BenefitBannerItem, payloads: List<Any>) {
            binding.setTitle(item.content.title?.text)

            val itemList = mutableListOf<AbstractItem<*>>()

            itemAdapter.clear()

            // Each child's identifier is the hash of its benefit, so equal benefits get equal
            // identifiers and, through type, the same view type.
            item.content.benefits?.forEach {
                itemList.add(
                    BenefitBannerTitleItem(it, item.corporatePageStateUpdater).also { titleItem ->
                        titleItem.identifier = it.hashCode().toLong()
                    }
                )
            }

            itemAdapter.set(itemList)

        }

        override fun unbindView(item: BenefitBannerItem) {
            binding.setTitle(null)
            itemAdapter.clear()
        }

    }

    /**
     * The view type is the identifier itself, so each distinct identifier gets its own view type
     * and pool of holders.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_benefit_banner

    override fun getViewHolder(v: View): BenefitBannerViewHolder =
        BenefitBannerViewHolder(v)

}
