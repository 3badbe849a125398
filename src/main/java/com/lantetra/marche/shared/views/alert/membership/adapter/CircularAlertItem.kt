package com.lantetra.marche.shared.views.alert.membership.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MsCircularAlertItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * One entry of the circular list. The label is a single string from MSAlertContent.icons, bound as
 * the title.
 */
class CircularAlertItem(
    val label: String?,
    private val stateUpdater: Router
) : AbstractItem<CircularAlertItem.CircularAlertViewHolder>() {

    /**
     * This view type id keeps these entries apart from the parent list row in FastAdapter's type
     * lookup.
     */
    override val type: Int
        get() = R.id.cl_item_circular
    override val layoutRes: Int
        get() = R.layout.ms_circular_alert_item

    override fun getViewHolder(view: View): CircularAlertViewHolder =
        CircularAlertViewHolder(view)

    class CircularAlertViewHolder(view: View) : FastAdapter.ViewHolder<CircularAlertItem>(view) {

        private val binding: MsCircularAlertItemBinding = MsCircularAlertItemBinding.bind(view)

        /**
         * bind the data to the viewHolder
         * @param item the item to bind
         * @param payloads a list of all payloads (if you specified a payloadInterceptor you can use it to optimize certain payloads)
         */
        override fun bindView(item: CircularAlertItem, payloads: List<Any>) {
            binding.title = item.label
        }

        /**
         * unbinds the item from the ViewHolder
         */
        override fun unbindView(item: CircularAlertItem) {
            // Resetting the title keeps a recycled entry from showing the previous label.
            binding.title = null
        }
    }
}
