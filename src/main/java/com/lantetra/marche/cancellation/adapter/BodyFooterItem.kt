/*
 * Shows a cancellation footer row with a spinner listing the footer's feed, and turns each spinner
 * pick into an internal Router call carrying the item's action and the picked position. The view
 * holder feeds the footer and router into the data-binding layout. It rebuilds the spinner adapter
 * only when the feed differs from the last one it used, and swaps in a fresh selection listener on
 * every bind.
 */
package com.lantetra.marche.cancellation.adapter

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.lantetra.R
import com.lantetra.marche.core.network.models.cancellation.CancellationBodyFooter
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CancellationSelectionItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

public class BodyFooterItem(
    public val footer: CancellationBodyFooter?,
    public val stateUpdater: Router,
    public val action: String
) :
    AbstractItem<BodyFooterItem.BodyFooterItemViewHolder>() {
    override val type: Int
        get() = R.id.cancellation_selection_item

    override val layoutRes: Int
        get() = R.layout.cancellation_selection_item

    override fun getViewHolder(v: View): BodyFooterItemViewHolder {
        return BodyFooterItemViewHolder(v)
    }

    public class BodyFooterItemViewHolder(view: View) : FastAdapter.ViewHolder<BodyFooterItem>(view) {
        private var binding: CancellationSelectionItemBinding = CancellationSelectionItemBinding.bind(view)
        /**
         * Kept per view holder, so the spinner adapter is built when the bound feed changes and
         * reused afterwards.
         */
        private var spinnerPopulated = false
        private var spinnerFeed: Any? = null

        override fun bindView(item: BodyFooterItem, payloads: List<Any>) {
            binding.footer = item.footer
            // The first bind always builds the adapter. A rebind with an equal feed (compared with
            // equals) skips this block and keeps the existing adapter and selection, while a
            // different feed rebuilds it.
            if (!spinnerPopulated || spinnerFeed != item.footer?.feed) {
                // Cleared first so that a null feed leaves the spinner empty instead of still
                // showing the previous feed.
                binding.spinner.adapter = null
                item.footer?.feed?.let {
                    val adapter = ArrayAdapter(itemView.context, R.layout.spinner_cancellation_item, it)
                    binding.spinner.adapter = adapter
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                }
                // Set even when the feed is null; the spinner is rebuilt only when the feed changes.
                spinnerFeed = item.footer?.feed
                spinnerPopulated = true
            }

            binding.spinner.onItemSelectedListener = CancellationSpinnerListener(item)

            binding.router = item.stateUpdater
        }

        override fun unbindView(item: BodyFooterItem) {
            binding.footer = null
        }

        public class CancellationSpinnerListener(private val item: BodyFooterItem) : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, selectedView: View, position: Int, id: Long) {
                // Position 2 with action "x" routes "/fn/internal?action=x&index=2".
                item.stateUpdater.route("/fn/internal?action=${item.action}&index=$position")
            }

            /**
             * Clearing the selection sends no route.
             */
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }
}
