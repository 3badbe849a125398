/*
 * Single-column banner-with-text row drawn through data binding from a HomePageItem. bindView
 * hands the item to the binding and unbindView nulls it, so a recycled row keeps no old data.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OneColBannerTextItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class OneColBannerTextItem(
    private val stateUpdater : Router,
    val itemData: HomePageItem
) : AbstractItem<OneColBannerTextItem.OneColBannerTextViewHolder>() {

    /**
     * With a fixed view type, RecyclerView can reuse any holder of this class for any other row of
     * the same class.
     */
    override val type: Int
        get() = R.id.cl_one_col_banner_text

    override val layoutRes: Int
        get() = R.layout.one_col_banner_text_item

    override fun getViewHolder(v: View): OneColBannerTextViewHolder {
        return OneColBannerTextViewHolder(v)
    }

    class OneColBannerTextViewHolder(view: View) : FastAdapter.ViewHolder<OneColBannerTextItem>(view) {
        private var binding: OneColBannerTextItemBinding =
            OneColBannerTextItemBinding.bind(itemView)

        /**
         * The item is the only value this holder passes to the binding.
         */
        override fun bindView(item: OneColBannerTextItem, payloads: List<Any>) {
                binding.homePageItem=item.itemData
        }

        override fun unbindView(item: OneColBannerTextItem) {
            binding.homePageItem=null
        }
    }
}
