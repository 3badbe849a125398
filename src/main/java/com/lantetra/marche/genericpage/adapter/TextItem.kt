/*
 * Fast adapter item for one text row of a generic page. It binds a TextWithIcon, optional extra
 * items, a divider flag and the Router into a data-bound layout. The text size, in SP and 16 by
 * default, is applied once when the view holder is created.
 */
package com.lantetra.marche.genericpage.adapter

import android.util.TypedValue
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GenericPageTextItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TextItem(
    val text: TextWithIcon,
    val stateUpdater: Router,
    val extraItems: List<Any>? = mutableListOf(),
    val isShowDivider: Boolean = true,
    private val textSize: Float = 16F
) : AbstractItem<TextItem.TextViewHolder>() {

    override val type: Int = R.id.tv_gp_text_item
    override val layoutRes: Int = R.layout.generic_page_text_item

    /**
     * The size reaches the holder only at creation and bindView never sets it, so a holder reused
     * for another TextItem keeps the size it was created with.
     */
    override fun getViewHolder(v: View): TextViewHolder = TextViewHolder(v, textSize)

    class TextViewHolder(view: View, textSize: Float) : FastAdapter.ViewHolder<TextItem>(view) {
        private var binding = GenericPageTextItemBinding.bind(itemView)

        init {
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        }

        override fun bindView(item: TextItem, payloads: List<Any>) {
            binding.textWithIcon = item.text
            binding.items = item.extraItems
            binding.flag = item.isShowDivider
            binding.router = item.stateUpdater
        }

        // Only three of the four bound values are cleared here; router stays set until the next
        // bind replaces it.
        override fun unbindView(item: TextItem) {
            binding.textWithIcon = null
            binding.flag = null
            binding.items = null
        }
    }
}
