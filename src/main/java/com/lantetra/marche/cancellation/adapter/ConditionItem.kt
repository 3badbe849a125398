/*
 * Shows one terms condition as a checkbox row and reports each toggle through the Router, using
 * the condition text itself as the key instead of an index.
 */
package com.lantetra.marche.cancellation.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CancellationTermItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

public class ConditionItem(public val condition: String, public val stateUpdater: Router):
    AbstractItem<ConditionItem.ConditionItemViewHolder>() {
    override val type: Int
        get() = R.id.cl_cancellation_term_and_condition_sub_item

    override val layoutRes: Int
        get() = R.layout.cancellation_term_and_condition_item

    override fun getViewHolder(v: View): ConditionItemViewHolder {
        return ConditionItemViewHolder(v)
    }

    public class ConditionItemViewHolder(view: View) : FastAdapter.ViewHolder<ConditionItem>(view) {
        private var binding: CancellationTermItemBinding = CancellationTermItemBinding.bind(view)

        override fun bindView(item: ConditionItem, payloads: List<Any>) {
            binding.text = item.condition

            // Replaced on every bind, so a recycled holder reports the condition it currently
            // shows.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.stateUpdater.route("/fn/internal?action=save_product_info&condition=${item.condition}&selected=$isChecked")
            }
        }

        override fun unbindView(item: ConditionItem) {
            // The listener is still attached here, so unchecking a checked box also routes
            // selected=false for the condition being unbound, before the text is cleared.
            binding.checkBox.isChecked = false
            binding.text = null
        }
    }
}
