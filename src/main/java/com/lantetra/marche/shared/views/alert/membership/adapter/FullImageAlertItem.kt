package com.lantetra.marche.shared.views.alert.membership.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.FullImageAlertItemBinding
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertContent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * Shows one MSAlertContent as a full-image row; the content goes to the layout binding and the
 * Router does not.
 */
class FullImageAlertItem(
    val content: MSAlertContent?,
    private val stateUpdater: Router,
) : AbstractItem<FullImageAlertItem.FullImageAlertViewHolder>() {

    /**
     * FastAdapter uses this id as the view type, so it must differ from every other item type in
     * the same adapter.
     */
    override val type: Int
        get() = R.id.cl_full_image_alert
    override val layoutRes: Int
        get() = R.layout.full_image_alert_item

    override fun getViewHolder(view: View): FullImageAlertViewHolder =
        FullImageAlertViewHolder(view)

    class FullImageAlertViewHolder(view: View) : FastAdapter.ViewHolder<FullImageAlertItem>(view) {

        private val binding: FullImageAlertItemBinding = FullImageAlertItemBinding.bind(view)

        /**
         * bind the data to the viewHolder
         * @param item the item to bind
         * @param payloads a list of all payloads (if you specified a payloadInterceptor you can use it to optimize certain payloads)
         */
        override fun bindView(item: FullImageAlertItem, payloads: List<Any>) {
            binding.content = item.content
        }

        /**
         * unbinds the item from the ViewHolder
         */
        override fun unbindView(item: FullImageAlertItem) {
            // Clearing the binding stops a recycled holder from briefly showing the previous
            // alert's content.
            binding.content = null
        }
    }
}
