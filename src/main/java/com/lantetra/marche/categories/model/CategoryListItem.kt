/*
 * Shows one category item as a data-bound row, hands it the router through data binding, and tells
 * the listing listener which adapter position was bound.
 */
package com.lantetra.marche.categories.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.categories.Item
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CategoryListItemBinding
import com.lantetra.marche.listing.view.ListingActions
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CategoryListItem(
    val item: Item?, val stateUpdater: Router,
    val imageViewLoadListener: ListingActions, private val rv: RecyclerView, private val view: View?
) : AbstractItem<CategoryListItem.CategoryListItemViewHolder>() {
    override val type: Int
        get() = R.id.cl_category_item

    override val layoutRes: Int
        get() = R.layout.category_list_item

    override fun getViewHolder(v: View): CategoryListItemViewHolder {
        return CategoryListItemViewHolder(v)
    }

    /**
     * Nested rather than inner, so every value it uses comes from the item being bound.
     */
    class CategoryListItemViewHolder(view: View) : FastAdapter.ViewHolder<CategoryListItem>(view) {

        private val binding = CategoryListItemBinding.bind(view)

        override fun bindView(item: CategoryListItem, payloads: List<Any>) {
            binding.item = item.item
            binding.router = item.stateUpdater
            // The item's hash gives each title its own transition name; a null item yields "0".
            binding.titleView.transitionName = item.item.hashCode().toString()
            item.imageViewLoadListener.onPageChanged(adapterPosition)
        }

        override fun unbindView(item: CategoryListItem) {
            binding.titleView.transitionName = null
            // Resetting the image to transparent keeps a recycled row from showing the previous
            // item's picture.
            binding.tertiaryImage.setImageResource(R.color.colorTransparent)
            binding.item = null
        }

    }
}
