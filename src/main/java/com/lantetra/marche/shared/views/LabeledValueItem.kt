/*
 * Shows a single LabeledValue as a list row by handing the whole object to the labeled_value data
 * binding. Unbinding leaves the binding as it was.
 */
package com.lantetra.marche.shared.views

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.databinding.LabeledValueBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class LabeledValueItem(private val data: LabeledValue) :
    AbstractItem<LabeledValueItem.LabeledValueViewHolder>() {
    /**
     * The view type is derived from the hash of the LabeledValue class name. All rows of this item
     * therefore share one view type and recycle each other's holders.
     */
    override val type: Int
        get() = LabeledValue::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.labeled_value

    override fun getViewHolder(v: View): LabeledValueViewHolder {
        return LabeledValueViewHolder(v)
    }

    class LabeledValueViewHolder(view: View) : FastAdapter.ViewHolder<LabeledValueItem>(view) {
        private val binding = LabeledValueBinding.bind(view)

        override fun bindView(item: LabeledValueItem, payloads: List<Any>) {
            binding.value = item.data
        }

        override fun unbindView(item: LabeledValueItem) {

        }
    }
}
