/*
 * Shows one wrapping step through data binding. Its holder sets the step on bind and clears it on
 * unbind, so a recycled row never keeps the previous step.
 */
package com.lantetra.marche.bag.giftwrap.giftinfopage.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.Step
import com.lantetra.marche.databinding.StepsItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class StepItem(val step: Step) : AbstractItem<StepItem.StepViewHolder>() {
    class StepViewHolder(view: View) : FastAdapter.ViewHolder<StepItem>(view) {
        private val binding = StepsItemBinding.bind(view)

        override fun bindView(item: StepItem, payloads: List<Any>) {
            binding.step = item.step
        }

        override fun unbindView(item: StepItem) {
            binding.step = null
        }

    }

    /**
     * The view type equals the identifier cut to an Int. Since steps get their index as
     * identifier, each position has its own view type.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes = R.layout.steps_item

    override fun getViewHolder(v: View): StepViewHolder {
        return StepViewHolder(v)
    }
}
