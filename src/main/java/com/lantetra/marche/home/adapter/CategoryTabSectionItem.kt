/*
 * Shows a titled category section with a horizontal strip of tabs and a grid of content for the
 * active tab. Each holder owns two item adapters with diff helpers, and bindView records the bound
 * model before calling applyTabs, which rebuilds both lists from the model's active flags. Tab
 * taps return through the holder's own route handler, which moves the active flag and reruns
 * applyTabs. Content items keep the parent router.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.network.models.home.LayoutContentItem
import com.lantetra.marche.core.router.RouteHandler
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.CategoryTabSectionBinding
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class CategoryTabSectionItem(val data: HomePageItem,
                             val parentStateUpdater: Router,
                             private val position: Int) : AbstractItem<CategoryTabSectionItem.CategoryTabSectionViewHolder>() {
    override val layoutRes: Int
        get() = R.layout.category_tab_section

    override val type: Int
        get() = CategoryTabSectionItem::class.simpleName?.hashCode() ?: 0

    override fun getViewHolder(v: View): CategoryTabSectionViewHolder {
        // The holder starts with this item's data, so the tab handler has a model even before the
        // first bind.
        return CategoryTabSectionViewHolder(v, data, parentStateUpdater)
    }

    /**
     * The holder keeps the item last passed to bindView; tab changes edit that item's list.
     */
    class CategoryTabSectionViewHolder(view: View, homePageItem: HomePageItem, parentStateUpdater: Router) : FastAdapter.ViewHolder<CategoryTabSectionItem>(view) {
        val binding = CategoryTabSectionBinding.bind(view)

        private var boundHomePageItem: HomePageItem = homePageItem


        private val tabsAdapter = ItemAdapter<CategoryTabItem>()
        private val tabsHelper: AdapterDiffer = AdapterDiffer.create(FastAdapter.with(tabsAdapter))

        private val contentAdapter = ItemAdapter<CategoryTabSectionContentItem>()
        private val contentHelper: AdapterDiffer = AdapterDiffer.create(FastAdapter.with(contentAdapter))

        /**
         * Only CHANGE_TAB actions are handled here. The first active tab is cleared before the
         * tapped index is set, so tabs A (active), B and C with index 2 end up as false, false,
         * true. The flags are changed on the bound model's own objects, so a later rebind of the
         * same data keeps the choice.
         */
        private val tabChangeRouter = RouteHandler { _, stateUpdater, parameters ->
            if (parameters[ActionExtraKey.ACTION.value] == ActionType.CHANGE_TAB.value) {
                val tabIndex = parameters["index"]?.toInt()
                tabIndex?.let {
                    val data = boundHomePageItem.layoutContent.items
                    data?.firstOrNull { it.active ?: false }?.active = false
                    val tabItem = data?.get(it)
                    tabItem?.active = true
                    data?.let {
                        // The router passed in by the handler becomes the router of the rebuilt
                        // tabs, while content stays on the parent router.
                        applyTabs(it, stateUpdater, parentStateUpdater)
                    }
                }
            }
        }

        init {
            // Adapters are attached once per holder, and later binds only replace the items inside
            // them.
            binding.rvTabs.adapter = tabsHelper.getAdapter() as RecyclerView.Adapter<*>
            binding.rvContent.adapter = contentHelper.getAdapter() as RecyclerView.Adapter<*>
            binding.rvContent.addItemDecoration(
                GridSpacingItemDecoration(
                    leftSpacing = 10,
                    bottomSpacing = 24,
                    rightSpacing = 10,
                    pageId = "WITHOUT_RV_SIDE_MARGIN"
                )
            )
            binding.rvTabs.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    updateTabIndicator(binding.rvTabs)
                }
            })
            binding.rvTabs.addItemDecoration(GridSpacingItemDecoration(rightSpacing = 12))
        }

        override fun bindView(item: CategoryTabSectionItem, payloads: List<Any>) {
            boundHomePageItem = item.data
            binding.router = item.parentStateUpdater
            binding.title = item.data.layoutContent.title

            val data = item.data.layoutContent.items
            // Nothing is rebuilt when the model has no item list, so the previous tabs and content
            // stay on screen.
            data?.let {
                applyTabs(it, tabChangeRouter, item.parentStateUpdater)
            }
        }

        private fun applyTabs(tabs: List<LayoutContentItem>, tabRouter: Router, contentRouter: Router) {
            val data = tabs.mapIndexed { index, layoutContentItem ->
                if (layoutContentItem.active == true) {
                    binding.item = layoutContentItem
                    val contents = layoutContentItem.category?.productList?.map {
                        CategoryTabSectionContentItem(it, contentRouter)
                    }
                    contents?.forEachIndexed { contentIndex, categoryTabSectionContentItem ->
                        categoryTabSectionContentItem.identifier = contentIndex.toLong()
                    }
                    FastAdapterDiffUtil.set(contentAdapter, contents ?: emptyList())
                    contentHelper.updateItemsWithPayload(layoutContentItem.category?.productList)
                }
                val tab = CategoryTabItem(layoutContentItem, tabRouter)
                // Tabs are also identified by index, so after a tab change the same identifiers
                // come back with changed active flags.
                tab.identifier = index.toLong()
                return@mapIndexed tab
            }
            FastAdapterDiffUtil.set(tabsAdapter, data)
            tabsHelper.updateItemsWithPayload(tabs)
            // This runs after the new tabs are set, because a changed item count alters the scroll
            // range.
            updateTabIndicator(binding.rvTabs)
        }

        override fun unbindView(item: CategoryTabSectionItem) {
        }

        // Hides the divider once the tab strip is scrolled to its end
        fun updateTabIndicator(recyclerView: RecyclerView) {
            val offset = recyclerView.computeHorizontalScrollOffset()
            val extent = recyclerView.computeHorizontalScrollExtent()
            val range = recyclerView.computeHorizontalScrollRange()
            // This is the share of the scrollable distance already covered. For example, an offset
            // of 300, a range of 1000 and an extent of 700 give 300 / 300 = 1.0, which hides the
            // divider.
            val percentage: Float = (1.0 * offset / (range - extent)).toFloat()

            binding.divider.visibility = if (percentage >= 1F) View.GONE else View.VISIBLE
        }

    }

}
