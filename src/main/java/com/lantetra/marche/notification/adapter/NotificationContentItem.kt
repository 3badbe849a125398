/*
 * Wraps one NotificationItem as a FastAdapter row. Its view holder hands the item and the shared
 * Router to a data-binding layout as binding variables, so the layout receives both the
 * notification and the router.
 */
package com.lantetra.marche.notification.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.NotificationItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.NotificationContentItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class NotificationContentItem(
    val contentItem: NotificationItem,
    val stateUpdater : Router
) :
    AbstractItem<NotificationContentItem.NotificationContentViewHolder>() {


    /**
     * The view type is a resource id distinct from the header row's, so the shared FastAdapter
     * never recycles a header view for a content row.
     */
    override val type: Int
        get() {
            return R.id.cl_notification_content
        }


    override val layoutRes: Int
        get() {
            return R.layout.notification_content_item
        }

    override fun getViewHolder(v: View): NotificationContentViewHolder {
        return NotificationContentViewHolder(v)
    }


    class NotificationContentViewHolder(view: View) :
        FastAdapter.ViewHolder<NotificationContentItem>(view) {

        private val binding = NotificationContentItemBinding.bind(view)


        override fun bindView(item: NotificationContentItem, payloads: List<Any>) {

            bindItem(item, payloads)

        }


        override fun unbindView(item: NotificationContentItem) {

            unbindItem(item)

        }


        fun bindItem(item: NotificationContentItem, payloads: List<Any>) {

            binding.setItem(item.contentItem)
            binding.setRouter(item.stateUpdater)

        }

        fun unbindItem(item: NotificationContentItem) {

            // Only the item variable is cleared on unbind; the router stays bound until the next
            // bindItem replaces it.
            binding.setItem(null)

        }

    }


}
