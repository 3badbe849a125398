/*
 * Shows a strip of freebie reminders as a pager inside a list row, one reminder per page, with a
 * tab indicator and a counter of the current reminder. The outer item hands its reminder list to
 * its view holder, which builds one FreebieReminderItem per reminder into a nested FastAdapter
 * that backs the pager. Each nested item gets a callback that moves the pager to the next
 * reminder, wrapping from the last back to the first, and recolours the row. The holder's
 * currentPosition is state shared by those callbacks and bindView, which restores the background
 * and counter from it.
 */
package com.lantetra.marche.bag.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.bag.FreebieReminder
import com.lantetra.marche.core.utils.setTextWithFade
import com.lantetra.marche.databinding.FreebieReminderStripBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class FreebieReminderStripItem(val freebieReminderStrip: List<FreebieReminder>) : AbstractItem<FreebieReminderStripItem.StripViewHolder>() {

    /**
     * The view type is the identifier cut down to Int, so items with different identifiers get
     * different view types unless they collide after the cut.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.freebie_reminder_strip


    override fun getViewHolder(v: View): StripViewHolder {
        return StripViewHolder(v, freebieReminderStrip)
    }


    class StripViewHolder(view: View, freebieReminderStrip: List<FreebieReminder>) :
        FastAdapter.ViewHolder<FreebieReminderStripItem>(view) {

        val binding = FreebieReminderStripBinding.bind(view)

        private val itemAdapter = ItemAdapter.items<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        /**
         * Zero-based index of the shown page; it matches the pager only because the pager moves
         * nowhere else but in the callbacks below.
         */
        var currentPosition = 0;

        init {

            binding.pager.adapter = fastAdapter
            // Swiping is off so the pager cannot change page without currentPosition being updated
            // too.
            binding.pager.isUserInputEnabled = false

            val params = binding.tabLayout.layoutParams
            // The tab strip is 7 dp wide per reminder. For example, 3 reminders at density 2.75
            // gives 3 * 7 * 2.75 = 57 px.
            params.width = (freebieReminderStrip.size * 7 * Marche.density()).toInt()
            binding.tabLayout.layoutParams = params

            binding.title = freebieReminderStrip.size.toString()

            if (freebieReminderStrip.size > 1) {
                // Tabs only mirror the pager; no per-tab setup
                TabLayoutMediator(
                    binding.tabLayout, binding.pager
                ) { _: TabLayout.Tab, _: Int -> }.attach()
            }

            val reminderItems = mutableListOf<FreebieReminderItem>()

            freebieReminderStrip.forEach {

                reminderItems.add(FreebieReminderItem(it) {
                    // Wraps around: with 3 reminders, position 2 goes back to 0 and position 0
                    // goes to 1; pages switch without animation.
                    if (currentPosition == freebieReminderStrip.size - 1) {
                        binding.pager.setCurrentItem(0, false)
                        currentPosition = 0;
                    } else {
                        binding.pager.setCurrentItem(++currentPosition, false)
                    }

                    // The counter is one-based, so page 0 shows 1, and it only changes when there
                    // is more than one reminder.
                    if (freebieReminderStrip.size > 1) {
                        val nextNumber = currentPosition + 1
                        binding.tvCurrent.setTextWithFade(nextNumber.toString(), 150)
                    }

                    showBackground(freebieReminderStrip[currentPosition])

                }.apply { identifier = it.hashCode().toLong() })
            }

            itemAdapter.set(reminderItems)

        }

        override fun bindView(item: FreebieReminderStripItem, payloads: List<Any>) {
            // Restores from currentPosition, which this holder keeps across rebinding.
            showBackground(item.freebieReminderStrip[currentPosition])
            binding.tvCurrent.text = (currentPosition + 1).toString()
        }

        override fun unbindView(item: FreebieReminderStripItem) {
        }

        fun showBackground(freebieReminder: FreebieReminder) {
            val background = freebieReminder.background
            // A reminder with no background leaves the previous colour in place.
            if (background != null) {
                val colorCode = background.parseColor()
                binding.contentLayout.setBackgroundColor(colorCode)
            }
        }
    }

}
