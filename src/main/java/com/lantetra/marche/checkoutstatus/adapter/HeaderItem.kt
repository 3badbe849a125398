/*
 * Shows the page's CSPContentItem as one header row. FastAdapter inflates csp_header_item, and the
 * holder sets the whole content item as the layout's model. No router is given, so this row routes
 * nothing itself.
 */
package com.lantetra.marche.checkoutstatus.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.checkoutstatus.model.CSPContentItem
import com.lantetra.marche.databinding.CspHeaderItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem

class HeaderItem(internal val contentItem: CSPContentItem) :
    AbstractItem<HeaderItem.HeaderViewHolder>() {
    /**
     * R.id.csp_header only serves as a unique number for the view type. FastAdapter pairs this
     * holder with HeaderItem rows by it, which the cast in bindView relies on.
     */
    override val type: Int
        get() = R.id.csp_header

    override val layoutRes: Int
        get() = R.layout.csp_header_item

    override fun getViewHolder(v: View): HeaderViewHolder {
        return HeaderViewHolder(v)
    }

    class HeaderViewHolder(view: View) : FastAdapter.ViewHolder<IItem<*>>(view) {

        private var binding = CspHeaderItemBinding.bind(view)

        override fun bindView(item: IItem<*>, payloads: List<Any>) {
            bindItem(item as HeaderItem, payloads)
        }

        override fun unbindView(item: IItem<*>) {
            unbindItem(item as HeaderItem)
        }

        fun bindItem(item: HeaderItem, payloads: List<Any>) {
            binding.model = item.contentItem
        }

        fun unbindItem(item: HeaderItem) {

        }
    }
}
