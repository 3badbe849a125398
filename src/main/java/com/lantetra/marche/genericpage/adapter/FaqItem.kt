/*
 * Fast adapter item that shows one FAQ entry from a TextWithIcon through a data-bound layout. The
 * view holder binds the layout once, sets the item on bind and clears it on unbind, so a recycled
 * row never keeps a stale entry.
 */
package com.lantetra.marche.genericpage.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon
import com.lantetra.marche.databinding.GenericPageFaqItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class FaqItem(val text: TextWithIcon) : AbstractItem<FaqItem.FaqViewHolder>() {

    override val type: Int = R.id.cl_generic_page_faq_item
    override val layoutRes: Int = R.layout.generic_page_faq_item

    override fun getViewHolder(v: View): FaqViewHolder = FaqViewHolder(v)

    class FaqViewHolder(view: View) : FastAdapter.ViewHolder<FaqItem>(view) {
        private var binding = GenericPageFaqItemBinding.bind(itemView)

        override fun bindView(item: FaqItem, payloads: List<Any>) {
            binding.item = item.text
        }

        override fun unbindView(item: FaqItem) {
            binding.item = null
        }
    }
}
