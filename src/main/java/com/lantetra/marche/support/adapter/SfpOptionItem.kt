/*
 * Shows one selectable option row in a FastAdapter list. bindView passes the SFPOption and the
 * Router to the layout binding, and unbindView clears the option again.
 */
package com.lantetra.marche.support.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.support.SFPOption
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SfpOptionFieldBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SfpOptionItem(val stateUpdater: Router, val itemData: SFPOption) : AbstractItem<SfpOptionItem.SfpOptionViewHolder>() {
    /**
     * Every option row shares this fixed view type, so any option holder can be reused for any
     * option.
     */
    override val type: Int = R.id.til_option_field_sfp
    override val layoutRes: Int = R.layout.sfp_option_field
    override fun getViewHolder(v: View) = SfpOptionViewHolder(v)

    class SfpOptionViewHolder(view: View) : FastAdapter.ViewHolder<SfpOptionItem>(view) {
        private var binding: SfpOptionFieldBinding = SfpOptionFieldBinding.bind(itemView)

        override fun bindView(item: SfpOptionItem, payloads: List<Any>) {
            binding.option = item.itemData
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: SfpOptionItem) {
            binding.option = null
        }
    }
}
