/*
 * Home page item drawn by data binding from a HomePageItem and the router. The holder binds the
 * layout once, sets both values on each bindView and clears the item in unbindView.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MultiAlignmentBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class MultiAlignmentBannerItem(
    val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<MultiAlignmentBannerItem.MultiAlignmentBannerViewHolder>() {

    override val type: Int
        get() = R.id.cl_multi_alignment_banner

    override val layoutRes: Int
        get() = R.layout.multi_alignment_banner_item

    /**
     * Adds no behaviour of its own and only delegates to the base implementation.
     */
    override fun detachFromWindow(holder: MultiAlignmentBannerViewHolder) {
        super.detachFromWindow(holder)
    }

    override fun getViewHolder(v: View): MultiAlignmentBannerViewHolder {
        return MultiAlignmentBannerViewHolder(v)
    }

    class MultiAlignmentBannerViewHolder(view: View) :
        FastAdapter.ViewHolder<MultiAlignmentBannerItem>(view) {
        private var binding: MultiAlignmentBannerItemBinding
                = MultiAlignmentBannerItemBinding.bind(itemView)

        override fun bindView(item: MultiAlignmentBannerItem, payloads: List<Any>) {
            binding.item = item.itemData
            binding.router = item.stateUpdater
        }

        /**
         * Only the item is cleared here. The router stays on the binding until the next bindView
         * replaces it.
         */
        override fun unbindView(item: MultiAlignmentBannerItem) {
            binding.item = null
        }
    }
}
