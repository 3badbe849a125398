/*
 * Shows a trending category section. The category is bound to the layout, and the items of its
 * first feed fill a nested grid of entry rows. The holder creates the nested adapter and the
 * spacing decoration once. Each bind replaces the grid's contents through a diff.
 */
package com.lantetra.marche.trending.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TrendingCategoryBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class TrendingCategoryItem(
    val stateUpdater: Router,
    val itemData: HomePageItem
) : AbstractItem<TrendingCategoryItem.CategoryViewHolder>() {

    override val type: Int
        get() = TrendingCategoryItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.trending_category

    override fun getViewHolder(v: View): CategoryViewHolder {
        return CategoryViewHolder(v)
    }

    class CategoryViewHolder(private val view: View) : FastAdapter.ViewHolder<TrendingCategoryItem>(view) {


        private val binding: TrendingCategoryBinding = TrendingCategoryBinding.bind(view)

        private val adapter: ItemAdapter<AbstractItem<*>> = ItemAdapter()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(adapter)

        /**
         * Done in init so each holder gets the decoration once; adding it in bindView would stack
         * another copy on every bind.
         */
        init {
            binding.recyclerView.adapter = fastAdapter
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    leftSpacing = 10,
                    bottomSpacing = 40,
                    rightSpacing = 10,
                    extraStartSpacing = 0,
                    extraEndSpacing = 0,
                    pageId = "WITHOUT_RV_SIDE_MARGIN"
                )
            )

        }

        override fun bindView(item: TrendingCategoryItem, payloads: List<Any>) {
            val data = item.itemData.layoutContent.categoryData
            binding.category = data

            // Only the first feed is used; a null category, no feeds or null items leave the grid
            // empty. Each entry's identifier is the hash of its string form, so entries that print
            // alike share an identifier. Each entry gets the parent's router.
            val list = data?.feed
                ?.firstOrNull()
                ?.items
                ?.map {
                    TrendingCategoryEntryItem(stateUpdater = item.stateUpdater, data = it).apply { identifier = it.toString().hashCode().toLong() }
                }
            FastAdapterDiffUtil[adapter] = list ?: emptyList<TrendingCategoryEntryItem>()

        }

        /**
         * Nothing is cleared; the grid keeps its entries until the next bind replaces them.
         */
        override fun unbindView(item: TrendingCategoryItem) {

        }
    }
}
