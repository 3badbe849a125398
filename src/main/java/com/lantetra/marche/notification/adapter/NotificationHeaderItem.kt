/*
 * Supplies the title row at the top of the notification list as a FastAdapter item. Its view
 * holder binds the header text and sets up the embedded app bar with a back-pressed route and the
 * shared Router.
 */
package com.lantetra.marche.notification.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.NotificationHeaderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class NotificationHeaderItem(
    val headerText: String?,
    val stateUpdater : Router
) : AbstractItem<NotificationHeaderItem.NotificationHeaderViewHolder>() {


    /**
     * A type separate from the content rows keeps header and content views in different recycling
     * pools.
     */
    override val type: Int
        get() {
            return R.id.cl_notification_header
        }


    override val layoutRes: Int
        get() {
            return R.layout.notification_header_item
        }

    override fun getViewHolder(v: View): NotificationHeaderViewHolder {
        return NotificationHeaderViewHolder(v)
    }


    class NotificationHeaderViewHolder(view: View) :
        FastAdapter.ViewHolder<NotificationHeaderItem>(view) {

        private val binding = NotificationHeaderItemBinding.bind(view)


        override fun bindView(item: NotificationHeaderItem, payloads: List<Any>) {

            bindItem(item, payloads)

        }

        override fun unbindView(item: NotificationHeaderItem) {
            unbindItem(item)
        }


        fun bindItem(item: NotificationHeaderItem, payloads: List<Any>) {

            binding.setTitle(item.headerText)
            // The app bar's title variable is given a back-pressed route rather than the header
            // text, which goes to the outer binding's title instead.
            binding.appBar.title = BackPressedRoute.create()
            binding.appBar.setRouter(item.stateUpdater)
        }


        fun unbindItem(item: NotificationHeaderItem) {

            // Unbinding resets only the header text; the app bar keeps its route and router.
            binding.setTitle(null)

        }


    }


}
