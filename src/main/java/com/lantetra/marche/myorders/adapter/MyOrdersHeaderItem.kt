/*
 * Renders the orders page header as a single list item. It is a data-bound layout whose header
 * gets a back route and a router, plus a nested horizontal list of tab chips built from the page
 * tab model. Each view holder owns its own inner adapter and diff wrapper, which are set up once
 * in init. Every bindView rebuilds the tab items from the model and passes them through both the
 * diff utility and the wrapper.
 */
package com.lantetra.marche.myorders.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.MyOrdersTabItemBinding
import com.lantetra.marche.myorders.model.MyOrderPageTabModel
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.ui.TabItem2
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class MyOrdersHeaderItem(
    val myOrderPageTabModel: MyOrderPageTabModel,
    private val stateUpdater: Router
) :
    AbstractItem<MyOrdersHeaderItem.ViewHolder>() {
    override val type: Int
        get() = R.id.tl_my_orders

    override val layoutRes: Int
        get() = R.layout.my_orders_tab_item

    /**
     * The holder keeps this router for the tabs it builds, while bindView gives the header the
     * router of the item currently being bound.
     */
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v, stateUpdater)

    class ViewHolder(val containerView: View, private val stateUpdater: Router) :
        FastAdapter.ViewHolder<MyOrdersHeaderItem>(containerView) {
        private val binding = MyOrdersTabItemBinding.bind(containerView)
        // Created once per holder and reused across binds, so each bind replaces the tab list
        // instead of making a new adapter.
        private val adapter = ItemAdapter<TabItem2>()
        private val adapterWrapper = AdapterDiffer.create(FastAdapter.with(adapter))

        init {
            binding.ordersList.adapter = adapterWrapper.getAdapter() as RecyclerView.Adapter<*>

            // The tab strip scrolls horizontally in normal (not reversed) order, with predictive
            // item animations turned off.
            binding.ordersList.layoutManager =
                object : LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false) {
                    override fun supportsPredictiveItemAnimations(): Boolean {
                        return false
                    }
                }
            binding.ordersList.addItemDecoration(
                GridSpacingItemDecoration(
                    leftSpacing = 12,
                    extraEndSpacing = 12,
                    pageId = "withStartAndEndMargin"
                )
            )
        }

        private fun updateTabs(tabModel: MyOrderPageTabModel) {
            // A null tabList maps to null and is shown as an empty list below, and a null
            // activeIndex leaves every tab unselected. With three tabs and activeIndex 1, only the
            // tab at position 1 is selected. The identifier comes from the tab's string form, so a
            // tab with the same text keeps its identifier across binds and the diff treats it as
            // the same item.
            val tabs = tabModel.tabList?.mapIndexed { index, tab ->
                TabItem2(
                    data = tab,
                    position = index,
                    selected = tabModel.activeIndex?.let { index == it } ?: false,
                    stateUpdater = stateUpdater
                ).apply { identifier = tab.toString().hashCode().toLong() }
            }

            FastAdapterDiffUtil[adapter] = tabs ?: emptyList()

            // Each tab paired with its active state, so a change of selection counts as a change
            adapterWrapper.updateItemsWithPayload(
                tabModel.tabList?.mapIndexed { index, tab -> "$tab${tabModel.activeIndex?.let { index == it } ?: false}" })
        }

        // Payloads are ignored: each bind sets the model, a new back route and the router again,
        // then rebuilds the tabs.
        override fun bindView(item: MyOrdersHeaderItem, payloads: List<Any>) {
            binding.model = item.myOrderPageTabModel
            binding.header.title = BackPressedRoute.create()
            binding.header.router = item.stateUpdater

            updateTabs(item.myOrderPageTabModel)
        }

        // Only the binding model is cleared here; the inner tab list keeps its items until the
        // next bind replaces them.
        override fun unbindView(item: MyOrdersHeaderItem) {
            binding.model = null
        }
    }
}
