/*
 * Wraps one slider entry as a FastAdapter item. Its view holder only hands the entry and the
 * router to a data-binding layout, and unbindView leaves the binding as it was.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.SliderItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TopCategoryItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TopCategoryItem(val sliderItem: SliderItem, val stateUpdater: Router) : AbstractItem<TopCategoryItem.TopCategoryViewHolder>() {

    /**
     * All instances share one view type: the hash of the class's simple name, or 0 if that name is
     * null.
     */
    override val type: Int
        get() = TopCategoryItem::class.simpleName?.hashCode() ?: 0

    override val layoutRes: Int
        get() = R.layout.top_category_item

    override fun getViewHolder(v: View): TopCategoryViewHolder {
        return TopCategoryViewHolder(v)
    }

    class TopCategoryViewHolder(view: View) : FastAdapter.ViewHolder<TopCategoryItem>(view) {

        private val bd: TopCategoryItemBinding = TopCategoryItemBinding.bind(view)

        override fun bindView(item: TopCategoryItem, payloads: List<Any>) {
            bd.sliderItem = item.sliderItem
            bd.router = item.stateUpdater
        }

        override fun unbindView(item: TopCategoryItem) {
        }
    }
}
