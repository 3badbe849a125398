/*
 * Shows a trending call-to-action row by binding the home page item and router to a data-bound
 * layout, and clears both on unbind.
 */
package com.lantetra.marche.trending.adapter

import android.view.View
import androidx.annotation.LayoutRes
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TrendingCtaItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TrendingCtaItem(
    val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<TrendingCtaItem.CtaViewHolder>() {
    /**
     * A view ID resource serves as the view type, a constant shared by every item of this class.
     */
    override val type: Int
        get() = R.id.b_cta_trending

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.trending_cta_item

    override fun getViewHolder(v: View): CtaViewHolder {
        return CtaViewHolder(v)
    }

    class CtaViewHolder(view: View) : FastAdapter.ViewHolder<TrendingCtaItem>(view) {

        private var binding = TrendingCtaItemBinding.bind(itemView)

        override fun bindView(item: TrendingCtaItem, payloads: List<Any>) {
            binding.homePageItem = item.itemData
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: TrendingCtaItem) {
            // Clearing both drops the layout's references to the item and router while the holder
            // waits to be reused.
            binding.homePageItem = null
            binding.router = null

        }
    }
}
