/*
 * Renders one checkout order as a row that holds its own nested list. The order and router go into
 * the order_detail binding, and each entry of the order's feed becomes an OrderItem in an inner
 * FastAdapter owned by the view holder. The inner adapter is attached once when the holder is
 * built and is refilled by diff on every bind.
 */
package com.lantetra.marche.shared.views

import android.view.View
import com.lantetra.R
import com.lantetra.marche.checkoutstatus.adapter.OrderItem
import com.lantetra.marche.core.network.models.checkoutstatus.CSPOrder
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OrderDetailBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class OrderDetailItem(private val order: CSPOrder?, private val stateUpdater: Router) :
    AbstractItem<OrderDetailItem.OrderDetailViewHolder>() {

    override val type: Int
        get() = OrderDetailItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.order_detail

    override fun getViewHolder(v: View): OrderDetailViewHolder {
        return OrderDetailViewHolder(v)
    }

    class OrderDetailViewHolder(view: View) : FastAdapter.ViewHolder<OrderDetailItem>(view) {
        private val binding = OrderDetailBinding.bind(view);
        private val itemAdapter = ItemAdapter<OrderItem>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
        }

        override fun bindView(item: OrderDetailItem, payloads: List<Any>) {
            binding.order = item.order;
            binding.router = item.stateUpdater;
            // Identifiers come from the hash of each feed entry's toString. The diff therefore
            // treats entries with equal text as the same row.
            val list = item.order?.feed?.map {
                OrderItem(it, item.stateUpdater).apply { identifier = it.toString().hashCode().toLong() }
            }
            // A null order or a null feed gives an empty list, which clears rows left from an
            // earlier bind of this recycled holder.
            FastAdapterDiffUtil.set(itemAdapter,
                list ?: listOf<OrderItem>()
            )
        }

        override fun unbindView(item: OrderDetailItem) {

        }
    }
}
