/*
 * A FastAdapter row that shows a FreebieReminder and runs a caller-supplied lambda when tapped.
 * The holder sets the click listener and the data on bind, and clears the data on unbind.
 */
package com.lantetra.marche.bag.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.bag.FreebieReminder
import com.lantetra.marche.databinding.FreebieReminderBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class FreebieReminderItem(
    val freebieItem: FreebieReminder,
    val onClick: () -> Unit
) : AbstractItem<FreebieReminderItem.FreebieReminderViewHolder>() {
    class FreebieReminderViewHolder(view: View) : FastAdapter.ViewHolder<FreebieReminderItem>(view) {
        private fun onClickAction(item: FreebieReminderItem, v: View) {
            item.onClick()
        }

        override fun bindView(item: FreebieReminderItem, payloads: List<Any>) {
            // The listener is replaced on each bind, so a recycled holder calls the lambda of the
            // item it currently shows.
            binding.root.setOnClickListener {
                onClickAction(item, it)
            }
            binding.freebieReminder = item.freebieItem
        }

        override fun unbindView(item: FreebieReminderItem) {
            // Only the data is cleared here; the click listener stays until the next bind replaces
            // it.
            binding.freebieReminder = null
        }

        private val binding: FreebieReminderBinding = FreebieReminderBinding.bind(view)
    }

    override fun getViewHolder(v: View): FreebieReminderViewHolder {
        return FreebieReminderViewHolder(v)
    }

    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.freebie_reminder
}
