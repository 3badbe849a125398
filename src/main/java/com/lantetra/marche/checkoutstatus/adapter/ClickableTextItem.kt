/*
 * Presents one ClickableIconText as a list row. On bind, the holder passes the text data and the
 * given router to the csp_text binding, so a tap inside the layout can route through that router.
 */
package com.lantetra.marche.checkoutstatus.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CspTextBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem

class ClickableTextItem(val data: ClickableIconText,
                        val stateUpdater: Router
) :
    AbstractItem<ClickableTextItem.ClickableTextViewHolder>() {

    /**
     * The hash of the class's simple name, so every ClickableTextItem shares one view type and one
     * holder pool. It must differ from other rows' types for the cast in bindView to hold.
     */
    override val type: Int
        get() = ClickableTextItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.csp_text


    override fun getViewHolder(v: View): ClickableTextViewHolder {
        return ClickableTextViewHolder(v)
    }

    class ClickableTextViewHolder(view: View): FastAdapter.ViewHolder<IItem<*>>(view){

        private var binding = CspTextBinding.bind(view)

        override fun bindView(item: IItem<*>, payloads: List<Any>) {
            bindItem(item as ClickableTextItem, payloads)
        }

        override fun unbindView(item: IItem<*>) {
            unbindItem(item as ClickableTextItem)
        }

        fun bindItem(item: ClickableTextItem, payloads: List<Any>) {
            binding.item = item.data
            binding.router = item.stateUpdater
        }

        /**
         * Leaves the binding as it is; the next bindItem overwrites both variables.
         */
        fun unbindItem(item: ClickableTextItem) {

        }

    }

}
