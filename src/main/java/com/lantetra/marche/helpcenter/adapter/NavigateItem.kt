/*
 * Shows one navigation row in a topic's detail list. The layout is bound directly to the QAndA and
 * the Router, so what the row shows and where a tap goes come from the layout's binding
 * expressions. Each bind also logs the entry's string form at error level.
 */
package com.lantetra.marche.helpcenter.adapter

import android.util.Log
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.helpcenter.QAndA
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TopicDetailNevigateItemViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class NavigateItem(
    val qAndA: QAndA,
    val stateUpdater: Router
) : AbstractItem<NavigateItem.NavigateItemViewHolder>() {
    override val type: Int
        get() = NavigateItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.topic_detail_nevigate_item_view

    override fun getViewHolder(v: View): NavigateItemViewHolder {
        return NavigateItemViewHolder(v)
    }

    class NavigateItemViewHolder(view: View) : FastAdapter.ViewHolder<NavigateItem>(view) {
        private val binding = TopicDetailNevigateItemViewBinding.bind(view)


        override fun bindView(item: NavigateItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: NavigateItem) {
            unbindItem(item)
        }

        private fun bindItem(item: NavigateItem, payloads: List<Any>) {
            binding.qAndA = item.qAndA
            Log.e("hcp", item.qAndA.toString())
            binding.router = item.stateUpdater
        }

        private fun unbindItem(item: NavigateItem) {
            // Only the entry is cleared; the router reference stays on the binding until the next
            // bind overwrites it.
            binding.qAndA = null
        }
    }
}
