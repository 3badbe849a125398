/*
 * Wraps a collection's footer content as a list item: the holder hands the item's possibly null
 * layout content to the footer layout's data binding on bind and clears it on unbind, so a
 * recycled view never keeps the previous footer's content.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.databinding.CollectionFooterBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CollectionFooterItem(val layoutContent: LayoutContent?) :
        AbstractItem<CollectionFooterItem.CollectionFooterViewHolder>() {

    override val type: Int
        get() = R.id.cl_collection_footer

    override val layoutRes: Int
        get() = R.layout.collection_footer

    override fun getViewHolder(v: View): CollectionFooterViewHolder {
        return CollectionFooterViewHolder(v)
    }

    class CollectionFooterViewHolder(view: View) : FastAdapter.ViewHolder<CollectionFooterItem>(view) {

        private val binding = CollectionFooterBinding.bind(view)

        override fun bindView(item: CollectionFooterItem, payloads: List<Any>) {
            binding.layoutContent = item.layoutContent
        }

        override fun unbindView(item: CollectionFooterItem) {
            // Clearing here drops the binding's reference while the view waits to be reused.
            binding.layoutContent = null
        }
    }
}
