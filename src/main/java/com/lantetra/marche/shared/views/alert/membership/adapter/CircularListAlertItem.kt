/*
 * Renders a row that hosts its own nested RecyclerView. Each view holder owns an ItemAdapter of
 * CircularAlertItem entries wrapped in a FastAdapter. bindView fills it from the content's icon
 * strings, and unbindView empties it, so a recycled holder never shows the previous item's
 * entries.
 */
package com.lantetra.marche.shared.views.alert.membership.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MsCircularListAlertItemBinding
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CircularListAlertItem(
    val content: MSAlertContent?,
    val stateUpdater: Router
) : AbstractItem<CircularListAlertItem.CircularListAlertViewHolder>() {

    override val type: Int
        get() = R.id.rv_circular_list
    override val layoutRes: Int
        get() = R.layout.ms_circular_list_alert_item

    override fun getViewHolder(view: View): CircularListAlertViewHolder =
        CircularListAlertViewHolder(view)

    class CircularListAlertViewHolder(view: View) :
        FastAdapter.ViewHolder<CircularListAlertItem>(view) {

        private val binding: MsCircularListAlertItemBinding =
            MsCircularListAlertItemBinding.bind(view)

        // The nested adapter is created once per holder and kept across rebinds. Because bindView
        // only appends, unbindView must clear it before the next bind.
        private val itemAdapter = ItemAdapter<CircularAlertItem>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
        }

        override fun bindView(item: CircularListAlertItem, payloads: List<Any>) {
            // one circular entry per icon, identified by the icon's hash
            item.content?.icons?.forEach {
                val imageItem = CircularAlertItem(it, item.stateUpdater)
                // Equal icon strings give equal identifiers, so duplicate icons in one list share
                // an id.
                imageItem.identifier = it.hashCode().toLong()
                itemAdapter.add(imageItem)
            }
        }

        override fun unbindView(item: CircularListAlertItem) {
            itemAdapter.clear()
        }
    }
}
