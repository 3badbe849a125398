/*
 * Describes one tile of a category tab as a FastAdapter item. The item holds a content entry and a
 * router, and its view holder pushes the entry's banner, title and router into a data-binding
 * layout. The image proportions and tint are set once, when a holder is created, so each bind only
 * swaps the data.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CategoryTabSectionContentItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CategoryTabContentItem(val data: LayoutContentItem, val stateUpdater: Router) : AbstractItem<CategoryTabContentItem.CategoryTabContentViewHolder>() {

    /**
     * The view type is the hash of the class's simple name, or 0 if that name is null, so every
     * instance shares one type and one pool of recycled views.
     */
    override val type: Int
        get() = CategoryTabContentItem::class.simpleName?.hashCode() ?: 0

    override val layoutRes: Int
        get() = R.layout.category_tab_section_content_item

    override fun getViewHolder(v: View): CategoryTabContentViewHolder {
        return CategoryTabContentViewHolder(v)
    }

    class CategoryTabContentViewHolder(view: View) : FastAdapter.ViewHolder<CategoryTabContentItem>(view) {

        private val bd: CategoryTabSectionContentItemBinding = CategoryTabSectionContentItemBinding.bind(view)

        init {
            bd.image.run {
                (layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "164:234"
                backgroundTintList = ContextCompat.getColorStateList(itemView.context, R.color.colorTransparent)
            }
        }

        override fun bindView(item: CategoryTabContentItem, payloads: List<Any>) {
            bd.banner = item.data.banner
            bd.text = item.data.title
            bd.router = item.stateUpdater
        }

        override fun unbindView(item: CategoryTabContentItem) {
        }
    }
}
