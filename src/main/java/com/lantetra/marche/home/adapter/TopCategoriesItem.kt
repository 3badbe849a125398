/*
 * Shows a home-page grid of top categories as a FastAdapter item that holds a nested list. The
 * holder owns an inner adapter and a spacing decoration, both set up once. Each bind sets the
 * layout content, wraps the slider entries as TopCategoryItem and diffs them into that adapter.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TopCategoriesBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TopCategoriesItem(val layoutContent: LayoutContent, val stateUpdater: Router) : AbstractItem<TopCategoriesItem.TopCategoriesViewHolder>() {

    override val type: Int
        get() = TopCategoriesItem::class.simpleName?.hashCode() ?: 0

    override val layoutRes: Int
        get() = R.layout.top_categories

    override fun getViewHolder(v: View): TopCategoriesViewHolder {
        return TopCategoriesViewHolder(v)
    }

    class TopCategoriesViewHolder(view: View) : FastAdapter.ViewHolder<TopCategoriesItem>(view) {

        private val bd: TopCategoriesBinding = TopCategoriesBinding.bind(view)
        private val adapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(adapter)

        init {
            bd.recyclerView.adapter = fastAdapter
            // The decoration is added in init rather than in bindView, so the spacing is not
            // stacked again on each rebind.
            bd.recyclerView.addItemDecoration(
                    GridSpacingItemDecoration(rightSpacing = 16,
                            bottomSpacing = 16,
                            pageId = "WITHOUT_RV_SIDE_MARGIN")
            )
        }

        override fun bindView(item: TopCategoriesItem, payloads: List<Any>) {
            bd.setContent(item.layoutContent)

            // Each id is the hash of the entry's string form, which lets the diff match entries
            // whose string form is unchanged across binds. A null slider clears the list.
            val items = item.layoutContent.slider?.map {
                TopCategoryItem(it, item.stateUpdater).apply { identifier = it.toString().hashCode().toLong() }
            }

            FastAdapterDiffUtil[adapter] = items ?: emptyList()
        }

        override fun unbindView(item: TopCategoriesItem) {
        }
    }
}
