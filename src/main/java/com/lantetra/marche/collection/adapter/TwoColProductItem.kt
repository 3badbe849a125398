/*
 * Shows one product cell of the two-column grid: the holder sizes its offer image once when
 * created and, on each bind, hands the item's content and router to the layout's data binding,
 * clearing the content on unbind.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TwoColProductsWithBannerItemBinding
import com.lantetra.marche.main.MainActivity
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TwoColProductItem(val contentData: ContentItem, val stateUpdater: Router) :
    AbstractItem<TwoColProductItem.TwoColProductViewHolder>() {

    override val type: Int
        get() = R.id.cl_list_item

    override val layoutRes: Int
        get() = R.layout.two_col_products_with_banner_item

    override fun getViewHolder(v: View): TwoColProductViewHolder {
        return TwoColProductViewHolder(v)
    }

    class TwoColProductViewHolder(view: View) : FastAdapter.ViewHolder<TwoColProductItem>(view) {

        private var binding = TwoColProductsWithBannerItemBinding.bind(itemView)

        init {
            val params = binding.offerImage.layoutParams
            // A third of half the screen after 4 dp of margins, else 61 dp; e.g. width 1080 at 3
            // px per dp gives (1080 - 12) / 2 * 0.335 = 178.89, cut to 178 px for both sides of
            // the square.
            val width = MainActivity.screenWidth?.let {
                (it - 4 * Marche.oneDp) / 2 * 0.335
            } ?: 61 * Marche.oneDp
            params.width = width.toInt()
            params.height = width.toInt()
        }

        override fun bindView(item: TwoColProductItem, payloads: List<Any>) {
            binding.contentItem = item.contentData
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: TwoColProductItem) {
            binding.contentItem = null
        }
    }
}
