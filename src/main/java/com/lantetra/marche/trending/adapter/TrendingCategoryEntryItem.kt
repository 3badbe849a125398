/*
 * Shows one entry of the trending category grid by handing its data and router to a data-bound
 * layout.
 */
package com.lantetra.marche.trending.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.categories.Item
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TrendingCategoryItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TrendingCategoryEntryItem(val stateUpdater: Router, val data: Item) : AbstractItem<TrendingCategoryEntryItem.CategoryEntryViewHolder>() {
    /**
     * Hash of the simple class name, so every entry shares one view type and any entry holder can
     * be reused for any other entry.
     */
    override val type: Int
        get() = TrendingCategoryEntryItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.trending_category_item

    override fun getViewHolder(v: View): CategoryEntryViewHolder {
        return CategoryEntryViewHolder(v)
    }

    class CategoryEntryViewHolder(private val view: View) : FastAdapter.ViewHolder<TrendingCategoryEntryItem>(view) {

        private val binding = TrendingCategoryItemBinding.bind(view)

        override fun bindView(item: TrendingCategoryEntryItem, payloads: List<Any>) {
            binding.item = item.data
            binding.router = item.stateUpdater
        }

        /**
         * Nothing is cleared, so the binding keeps the last item and router until the next bind
         * overwrites them.
         */
        override fun unbindView(item: TrendingCategoryEntryItem) {
        }
    }
}
