/*
 * Binds one category tab by handing its model and a router to the data-bound layout. The section
 * holder builds these tabs with index identifiers and supplies the router that handles tab
 * changes.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CategoryTabSectionTabBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CategoryTabItem(val data: LayoutContentItem,val stateUpdater: Router) : AbstractItem<CategoryTabItem.CategoryTabItemViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.category_tab_section_tab

    /**
     * The view type comes from the class name alone, so every tab shares one view type. It falls
     * back to 0 only if the name is unavailable.
     */
    override val type: Int
        get() = CategoryTabItem::class.simpleName?.hashCode() ?: 0

    override fun getViewHolder(v: View): CategoryTabItemViewHolder {
        return CategoryTabItemViewHolder(v)
    }

    class CategoryTabItemViewHolder(view: View) : FastAdapter.ViewHolder<CategoryTabItem>(view) {
       val binding = CategoryTabSectionTabBinding.bind(view)
        override fun bindView(item: CategoryTabItem, payloads: List<Any>) {
            binding.layoutContentItem=item.data
            binding.router=item.stateUpdater
        }

        override fun unbindView(item: CategoryTabItem) {
        }

    }

}
