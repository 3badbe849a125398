/*
 * Fast adapter item that shows one key/value row from a TextWithIcon through a data-bound layout,
 * set on bind and cleared on unbind.
 */
package com.lantetra.marche.genericpage.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon
import com.lantetra.marche.databinding.GpKeyValuePairItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class KeyValuePairItem(
    val text: TextWithIcon
) : AbstractItem<KeyValuePairItem.KeyValuePairViewHolder>() {

    override val type: Int = R.id.cl_gp_key_value
    override val layoutRes: Int = R.layout.gp_key_value_pair_item

    override fun getViewHolder(v: View): KeyValuePairViewHolder = KeyValuePairViewHolder(v)

    class KeyValuePairViewHolder(view: View) : FastAdapter.ViewHolder<KeyValuePairItem>(view) {
        private var binding = GpKeyValuePairItemBinding.bind(itemView)

        override fun bindView(item: KeyValuePairItem, payloads: List<Any>) {
            binding.item = item.text
        }

        override fun unbindView(item: KeyValuePairItem) {
            binding.item = null
            // Unbinding also clears the binding's visible variable, which bindView never sets, so
            // after recycling it stays null unless something else assigns it.
            binding.visible = null
        }
    }
}
