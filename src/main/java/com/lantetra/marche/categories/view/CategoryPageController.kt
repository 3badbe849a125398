/*
 * Drives the category RecyclerView. The init block installs the divider, the adapter and the click
 * routing, and callers then push data through showShimmer, showBanner and showPage. Banner items
 * go to the top adapter. Placeholders, category rows and the error row all replace one another in
 * the list adapter.
 */
package com.lantetra.marche.categories.view

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lantetra.R
import com.lantetra.marche.categories.CategoryPageFragment
import com.lantetra.marche.categories.model.CategoryHeaderItem
import com.lantetra.marche.categories.model.CategoryListItem
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.categories.model.CategoryPageListModel
import com.lantetra.marche.categories.shimmer.ShimmerCategoryItem
import com.lantetra.marche.core.network.models.categories.Item
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CategoryPageBinding
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem

class CategoryPageController(
    private val binding: CategoryPageBinding,
    private val stateUpdater: Router,
    private val fragment: CategoryPageFragment,
    private val transitionName: String?
) {

    private val adapterManager = CategoryAdapterManager()

    init {
        if(binding.root.context != null) {
            // Reserves a 1.5 dp transparent gap below rows, and fromIndex 1 skips drawing for the
            // first attached child.
            binding.recyclerView.addItemDecoration(
                ItemDividerDecoration(
                    binding.root.context,
                    binding.root.context.let { ContextCompat.getColor(it, R.color.colorTransparent) },
                    1.5f,
                    0f,
                    0f,
                    1
                )
            )
        }
        binding.recyclerView.adapter = adapterManager.fastAdapter
        binding.recyclerView.setHasFixedSize(true)
        // Only category rows consume the click. The fragment gets the position and the title view,
        // the title text is stored in the fragment arguments under "view_data", and then the
        // item's link is routed. Any other row returns false.
        adapterManager.fastAdapter.onClickListener = { v, adapter, item, pos ->
            if(item is CategoryListItem) {
                fragment.onItemSelected(pos)
                fragment.onViewClicked(v?.findViewById<TextView>(R.id.tv_cp_item_title))
                fragment.arguments?.apply {
                    putString("view_data",item.item?.title?.text)
                }
                item.stateUpdater.route(item.item?.link)
                true
            } else {
                false
            }
        }
        binding.recyclerView.itemAnimator = null
    }

    private fun bindItems(list: ArrayList<Item>) {
        // Each row's identifier comes from its Item's hashCode, and the diff in setListItems uses
        // it to match old and new rows.
        val itemList = list.map {
            CategoryListItem(
                item = it,
                stateUpdater = stateUpdater,
                rv = binding.recyclerView,
                view = binding.root,
                imageViewLoadListener = fragment
            ).apply { identifier = it.hashCode().toLong() }
        }
        adapterManager.setListItems(itemList)
    }

    private fun showError(error: ErrorModel?) {
        // Only errors flagged by isStatus are shown. When one is, both adapters are emptied and a
        // single error row takes the list adapter, replacing any rows bindItems just set.
        if(error != null && error.isStatus) {
            adapterManager.shimmerAdapter.clear()
            adapterManager.listAdapter.clear()
            adapterManager.setListItems(listOf(
                ErrorPageItem(error, stateUpdater, false)
            ))
        }
    }

    /**
     * Rows are bound before the error is checked, so an error page overrides whatever data came
     * with it.
     */
    fun showPage(modelData: CategoryPageListModel) {
        binding.refreshLayout.isRefreshing = false
        bindItems(modelData.data)
        showError(modelData.error)
    }

    fun showBanner(modelData: CategoryPageHeaderModel) {
        // The fixed identifier makes each new header diff as the same row as the previous one.
        val headerItem = CategoryHeaderItem(modelData, stateUpdater, transitionName, fragment, fragment).apply { identifier = 342435324L }
        adapterManager.setShimmerItems(listOf(headerItem))
    }

    fun showShimmer() {
        adapterManager.listAdapter.clear()
        // The range 0..5 is inclusive, which gives six placeholders; they are set directly rather
        // than through the diff.
        val shimmerItems = (0..5).map {
            ShimmerCategoryItem()
        }
        adapterManager.listAdapter.set(shimmerItems)
    }
}
