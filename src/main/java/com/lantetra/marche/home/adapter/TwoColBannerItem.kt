/*
 * A single two-column banner entry that binds one LayoutContentItem and the Router into its
 * data-binding layout. It shows either the title and primary button or the subtitle and secondary
 * button, depending on layoutType. unbindView clears both bound values so a recycled holder keeps
 * neither.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TwoColBannerItemBinding
import com.lantetra.marche.home.model.HomeLayoutType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColBannerItem(
    private val layoutContentItem: LayoutContentItem,
    private val stateUpdater: Router,
    val layoutType: String
) : AbstractItem<TwoColBannerItem.TwoColBannerItemViewHolder>() {

    /**
     * The view type follows the identifier, so entries with identifiers 0 and 1 never swap
     * holders; toInt keeps small index values unchanged.
     */
    override val type: Int
        get() = identifier.toInt()
    override val layoutRes: Int
        get() = R.layout.hp_two_col_banner_2_item

    /**
     * The holder takes nothing at construction; every value comes from the item at bind time.
     */
    override fun getViewHolder(view: View) =
        TwoColBannerItemViewHolder(view)

    /**
     * Binds the LayoutContentItem and Router of the bound item.
     */
    class TwoColBannerItemViewHolder(view: View) :
        FastAdapter.ViewHolder<TwoColBannerItem>(view) {

        private val binding = TwoColBannerItemBinding.bind(view)

        override fun bindView(item: TwoColBannerItem, payloads: List<Any>) {
            // The layout's binding expressions read these two variables.
            binding.item = item.layoutContentItem
            binding.router = item.stateUpdater
            // For TWO_COL_BANNER_3, shows the secondary button and subtitle instead of the primary
            // button and title. Other types show the primary button and title.
            if (item.layoutType == HomeLayoutType.TWO_COL_BANNER_3.type) {
                binding.primaryButton.visibility = View.GONE
                binding.titleText.visibility = View.GONE
                binding.secondaryButton.visibility = View.VISIBLE
                binding.subtitleText.visibility = View.VISIBLE
            } else {
                binding.primaryButton.visibility = View.VISIBLE
                binding.titleText.visibility = View.VISIBLE
                binding.secondaryButton.visibility = View.GONE
                binding.subtitleText.visibility = View.GONE
            }
        }

        // Clearing both variables stops a recycled holder from holding the previous item and
        // Router.
        override fun unbindView(item: TwoColBannerItem) {
            binding.item = null
            binding.router = null
        }
    }
}
