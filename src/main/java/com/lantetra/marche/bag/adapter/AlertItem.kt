/*
 * Shows an alert payload from AlertPageData as a row in a FastAdapter list. The holder binds the
 * data and router to the layout and wires two buttons. Each button routes its own link and then
 * the close icon's link through the item's Router.
 */
package com.lantetra.marche.bag.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.BpAlertDialogBinding
import com.lantetra.marche.shared.views.alert.model.AlertPageData
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class AlertItem(
    val alertPopup: AlertPageData,
    val stateUpdater: Router
) : AbstractItem<AlertItem.AlertViewHolder>() {
    class AlertViewHolder(view: View) : FastAdapter.ViewHolder<AlertItem>(view) {
        private fun onPrimaryAction(item: AlertItem, v: View) {
            // There are two route calls in order: first the button's link, then the close link; a
            // missing button or icon passes null to the router.
            item.stateUpdater.route(item.alertPopup.primaryButton?.link)
            item.stateUpdater.route(item.alertPopup.closeIcon?.link)
        }

        private fun onSecondaryAction(item: AlertItem, v: View) {
            item.stateUpdater.route(item.alertPopup.secondaryButton?.link)
            item.stateUpdater.route(item.alertPopup.closeIcon?.link)
        }

        override fun bindView(item: AlertItem, payloads: List<Any>) {
            binding.data = item.alertPopup
            binding.router = item.stateUpdater
            // The negative button runs the primary action and the positive button runs the
            // secondary one.
            binding.negativeButton.setOnClickListener {
                onPrimaryAction(item, it)
            }
            binding.positiveButton.setOnClickListener {
                onSecondaryAction(item, it)
            }
        }

        override fun unbindView(item: AlertItem) {
        }

        /**
         * This is initialised when the holder is constructed, so it is ready before any bindView
         * call.
         */
        private val binding: BpAlertDialogBinding = BpAlertDialogBinding.bind(view)
    }

    override fun getViewHolder(v: View): AlertViewHolder {
        return AlertViewHolder(v)
    }

    override val type: Int
        get() = AlertItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.bp_alert_dialog
}
