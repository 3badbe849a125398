/*
 * Shows one content tile of a category tab. A title, a banner rebuilt from the model's image and
 * link, and the router are passed to the data-bound layout.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CategoryTabSectionContentItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CategoryTabSectionContentItem(val data: BannerWithTitle, val stateUpdater: Router) : AbstractItem<CategoryTabSectionContentItem.CategoryTabSectionContentViewHolder>() {

    override val layoutRes: Int
        get() = R.layout.category_tab_section_content_item

    /**
     * Every content item shares one view type, taken from the class name.
     */
    override val type: Int
        get() = CategoryTabSectionContentItem::class.simpleName?.hashCode() ?: 0

    override fun getViewHolder(v: View): CategoryTabSectionContentViewHolder {
        return CategoryTabSectionContentViewHolder(v)
    }

    class CategoryTabSectionContentViewHolder(view: View) : FastAdapter.ViewHolder<CategoryTabSectionContentItem>(view) {
        val binding= CategoryTabSectionContentItemBinding.bind(view)
        override fun bindView(item: CategoryTabSectionContentItem, payloads: List<Any>) {
            binding.text = item.data.title
            // A new Banner is built from only the image and the link. When the source banner is
            // null, both arguments are null, and the tile still gets a Banner rather than none.
            binding.banner = Banner(item.data.banner?.image, item.data.banner?.link)
            binding.router=item.stateUpdater
        }

        override fun unbindView(item: CategoryTabSectionContentItem) {
        }

    }

}
