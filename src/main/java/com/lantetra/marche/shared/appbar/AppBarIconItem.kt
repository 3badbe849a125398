/*
 * Wraps one AppBarDataItem as a FastAdapter list item. FastAdapter inflates layoutRes, creates an
 * AppBarIconViewHolder through getViewHolder, then calls bindView so the data binding shows this
 * item's data. The Router passed in becomes the binding listener of every view holder this item
 * creates.
 */
package com.lantetra.marche.shared.appbar

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.AppBarDataItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.AppBarIconItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class AppBarIconItem(
    iconable: AppBarDataItem,
    private val stateUpdater: Router
) : AbstractItem<AppBarIconItem.AppBarIconViewHolder>() {

    private var dataItem: AppBarDataItem

    init {
        dataItem = iconable
    }

    class AppBarIconViewHolder(view: View, stateUpdater: Router) :
        FastAdapter.ViewHolder<AppBarIconItem>(view) {
        private val binding = AppBarIconItemBinding.bind(itemView)

        /**
         * The listener is set once, when the holder is created. Bind and unbind only swap the data
         * item, so the listener stays in place while the view is recycled.
         */
        init {
            binding.setListener(stateUpdater)
        }

        override fun bindView(item: AppBarIconItem, payloads: List<Any>) {
            binding.item = item.getDataItem()
        }

        override fun unbindView(item: AppBarIconItem) {
            // Clearing the item on unbind stops a recycled view from holding the previous data
            // item.
            binding.item = null
        }

    }

    override val type: Int
        get() = R.id.cl_app_icon_item

    override val layoutRes: Int
        get() = R.layout.app_bar_icon_item

    fun getDataItem(): AppBarDataItem {
        return dataItem
    }

    override fun getViewHolder(v: View): AppBarIconViewHolder {
        return AppBarIconViewHolder(v, stateUpdater)
    }

}
