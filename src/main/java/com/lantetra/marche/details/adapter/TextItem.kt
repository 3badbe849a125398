/*
 * Binds a fixed text and text size into text_item through data binding; unbinding clears only the
 * text.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.databinding.TextItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TextItem(
    text: String,
    textSize: Float
) : AbstractItem<TextItem.TextViewHolder>() {
    val text = text
    val textSize = textSize
    /**
     * The view type is the identifier truncated to Int, so items with different identifiers get
     * separate view types and holder pools. Items left with the default identifier all share one.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.text_item

    override fun getViewHolder(v: View): TextViewHolder {
        return TextViewHolder(v)
    }

    class TextViewHolder(view: View) : FastAdapter.ViewHolder<TextItem>(view) {

        private val binding = TextItemBinding.bind(view);

        override fun bindView(item: TextItem, payloads: List<Any>) {
            binding.text = item.text
            binding.value = item.textSize
        }

        override fun unbindView(item: TextItem) {
            binding.text = null
        }
    }

}
