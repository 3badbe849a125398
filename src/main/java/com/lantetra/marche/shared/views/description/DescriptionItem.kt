/*
 * Shows one Text entry per list row. The font size is applied once, when a holder is built; the
 * text itself is set on every bind and cleared on unbind.
 */
package com.lantetra.marche.shared.views.description

import android.util.TypedValue
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.databinding.DescriptionItemBinding
import com.lantetra.marche.shared.views.description.DescriptionManager.FontSize
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class DescriptionItem(val title: Text, private val fontSize: FontSize) : AbstractItem<DescriptionItem.DescriptionItemViewHolder>() {
    override val type: Int = R.id.tv_text_description
    override val layoutRes: Int = R.layout.description_item

    /**
     * The item's fontSize reaches the holder only here. All items share one view type, so a
     * recycled holder keeps the size it was created with even when later bound to an item made
     * with a different FontSize.
     */
    override fun getViewHolder(v: View) = DescriptionItemViewHolder(v, fontSize)

    class DescriptionItemViewHolder(view: View, fontSize: FontSize) : FastAdapter.ViewHolder<DescriptionItem>(view) {
        private val binding = DescriptionItemBinding.bind(view)

        init {
            // Sizes are in scaled pixels: MICRO 12, SMALLER 13, SMALL 14, MEDIUM 16, LARGE 18.
            when (fontSize) {
                FontSize.TYPE_MICRO -> binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                FontSize.TYPE_SMALL -> binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                FontSize.TYPE_SMALLER -> binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
                FontSize.TYPE_MEDIUM -> binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                FontSize.TYPE_LARGE -> binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            }
        }

        override fun bindView(item: DescriptionItem, payloads: List<Any>) {
            binding.setText(item.title)
        }

        override fun unbindView(item: DescriptionItem) {
            binding.setText(null)
        }
    }
}
