/*
 * Shows a pay-later popup together with its feed of steps in a nested three-column grid. The
 * holder builds its own adapter pair and grid layout manager once. Each bind passes the popup and
 * Router to the data binding, maps the feed into PayLaterPopupFeedItem rows, and diffs them into
 * the inner adapter.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.PayLaterPopup
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PayLaterPopupBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class PayLaterPopupItem(
    val data: PayLaterPopup,
    val stateUpdater: Router
) : AbstractItem<PayLaterPopupItem.PayLaterPopupViewHolder>() {

    /**
     * The type is derived from this class's simple name, so it is shared by all popup items and
     * differs from the feed item's type because the names differ.
     */
    override val type: Int
        get() = PayLaterPopupItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.paylater_popup

    class PayLaterPopupViewHolder(containerView: View) : FastAdapter.ViewHolder<PayLaterPopupItem>(containerView) {

        val rootView = containerView
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemAdapter)
        private val binding = PayLaterPopupBinding.bind(rootView)

        init {
            binding.itemList.adapter = fastAdapter
            // Three columns are used, so a feed of 7 steps lays out as rows of 3, 3 and 1.
            binding.itemList.layoutManager = GridLayoutManager(itemView.context, 3)
        }

        override fun bindView(item: PayLaterPopupItem, payloads: List<Any>) {
            binding.popup = item.data
            binding.router = item.stateUpdater

            // A null feed maps to null, and the elvis operator below turns that into an empty
            // list, clearing any steps left from an earlier bind.
            val listItems = item.data.feed?.map {
                PayLaterPopupFeedItem(it).apply {
                    // The identifier comes from the Step's hashCode, so the diff matches a step
                    // across rebinds only while its hash stays the same.
                    identifier = it.hashCode().toLong()
                }
            }
            FastAdapterDiffUtil.set(itemAdapter, listItems ?: emptyList())

        }

        override fun unbindView(item: PayLaterPopupItem) {

        }


    }

    override fun getViewHolder(v: View): PayLaterPopupViewHolder {
        return PayLaterPopupViewHolder(v)
    }

}
