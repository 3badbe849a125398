/*
 * One tab row in a FastAdapter list, bound to tab_view through data binding. The view holder
 * copies the selected flag and the tab data into the binding. On click it sends two routes through
 * the Router, first a tab change carrying the item's position and then the tab's own link.
 */
package com.lantetra.marche.shared.ui

import android.view.View
import com.lantetra.R
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.TabChangeRoute
import com.lantetra.marche.databinding.TabViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TabItem2(
    val data: CategoryPageHeaderModel.Tab,
    val position: Int,
    private val selected: Boolean,
    val stateUpdater: Router,
) : AbstractItem<TabItem2.TabViewHolder>() {

    /**
     * Every TabItem2 uses the same view type, taken from the hash of the class's simple name.
     */
    override val type: Int get() = TabItem2::class.simpleName.hashCode()

    override val layoutRes: Int get() = R.layout.tab_view

    override fun getViewHolder(v: View): TabViewHolder {
        return TabViewHolder(v)
    }

    override var isSelected = selected

    class TabViewHolder(view: View) : FastAdapter.ViewHolder<TabItem2>(view) {
        private val binding: TabViewBinding = TabViewBinding.bind(view)

        override fun bindView(item: TabItem2, payloads: List<Any>) {
            // The listener is set again on each bind, so a recycled view routes for the item it
            // shows now.
            binding.root.setOnClickListener {
                onItemClick(item, it)
            }
            binding.selected = item.isSelected
            binding.category = item.data
        }

        override fun unbindView(item: TabItem2) {}

        private fun onItemClick(item: TabItem2, view: View) {
            item.stateUpdater.route(TabChangeRoute(item.position).toRouteString())
            item.stateUpdater.route(item.data.link)
        }

    }
}
