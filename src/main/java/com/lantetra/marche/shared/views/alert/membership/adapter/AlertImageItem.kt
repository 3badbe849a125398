package com.lantetra.marche.shared.views.alert.membership.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MsAlertIconeItemBinding
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Shows an MSAlertContent through the icon layout binding. Only the content reaches the view.
 */
class AlertImageItem(
    val content: MSAlertContent?,
    private val stateUpdater: Router
) : AbstractItem<AlertImageItem.AlertImageViewHolder>() {
    /**
     * This view type id must be unique among the item types in the shared adapter.
     */
    override val type: Int
        get() = R.id.cl_ms_alert_image
    override val layoutRes: Int
        get() = R.layout.ms_alert_icone_item

    override fun getViewHolder(v: View): AlertImageViewHolder {
        return AlertImageViewHolder(v)
    }

    class AlertImageViewHolder(view: View) : FastAdapter.ViewHolder<AlertImageItem>(view) {
        private val binding: MsAlertIconeItemBinding = MsAlertIconeItemBinding.bind(view)

        /**
         * bind the data to the viewHolder
         * @param item the item to bind
         * @param payloads a list of all payloads (if you specified a payloadInterceptor you can use it to optimize certain payloads)
         */
        override fun bindView(item: AlertImageItem, payloads: List<Any>) {
            binding.content = item.content
        }

        /**
         * unbinds the item from the ViewHolder
         */
        override fun unbindView(item: AlertImageItem) {
            // Clearing the content keeps a recycled holder from showing stale data.
            binding.content = null
        }


    }
}
