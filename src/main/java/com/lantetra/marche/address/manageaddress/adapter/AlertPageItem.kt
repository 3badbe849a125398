/*
 * Shows an AlertPageData as one FastAdapter row using the delete_alert_popup layout. Each bind
 * writes the alert data and the router into the layout.
 */
package com.lantetra.marche.address.manageaddress.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.DeleteAlertPopupBinding
import com.lantetra.marche.shared.views.alert.model.AlertPageData
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class AlertPageItem(
    val data: AlertPageData,
    val stateUpdater: Router
) : AbstractItem<AlertPageItem.AlertPageViewHolder>() {

    /**
     * The view type is the hash of the class's simple name, so every AlertPageItem draws on one
     * pool of recycled holders.
     */
    override val type: Int get() = AlertPageItem::class.simpleName.hashCode()
    override fun getViewHolder(v: View): AlertPageViewHolder = AlertPageViewHolder(v)
    override val layoutRes: Int get() = R.layout.delete_alert_popup

    class AlertPageViewHolder(
        view: View
    ) : FastAdapter.ViewHolder<AlertPageItem>(view) {

        private val binding: DeleteAlertPopupBinding = DeleteAlertPopupBinding.bind(view)

        override fun bindView(item: AlertPageItem, payloads: List<Any>) {
            with(binding) {
                alertData = item.data
                router = item.stateUpdater
            }
        }

        /**
         * Nothing is cleared here, so alertData and router keep their last values until the next
         * bind overwrites them.
         */
        override fun unbindView(item: AlertPageItem) {
        }
    }
}
