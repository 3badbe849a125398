/*
 * Shows a TitleWithIcon through data binding, with the icon's diameter chosen by a CircularSize
 * passed to the item. The size goes from the item's constructor into getViewHolder and is applied
 * to the icon's layout params only in the holder's init, so it is fixed when the holder is
 * created. bindView and unbindView only set and clear the model.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.TitleWithIcon
import com.lantetra.marche.databinding.TitleWithIconBinding
import com.lantetra.marche.shared.views.circular.CircularSize
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TitleWithIconItem2(dataHeaderCircular : TitleWithIcon, circularLayoutType: CircularSize) : AbstractItem<TitleWithIconItem2.TitleWithIconViewHolder>(){

    private var dataHeader: TitleWithIcon = dataHeaderCircular
    private var circularLayoutType: CircularSize = circularLayoutType

    /**
     * The type does not depend on circularLayoutType, so a recycled holder keeps the icon diameter
     * of the item that created it.
     */
    override val type: Int
        get() = R.id.cl_text_with_icon
    override val layoutRes: Int
        get() = R.layout.text_with_icon_view

    fun getTitleWithIcon() = dataHeader

    override fun getViewHolder(v: View): TitleWithIconViewHolder {
        return TitleWithIconViewHolder(v, circularLayoutType)
    }

    class TitleWithIconViewHolder(view: View, circularLayoutType: CircularSize) : FastAdapter.ViewHolder<TitleWithIconItem2>(view) {
        private val binding = TitleWithIconBinding.bind(view)
        override fun bindView(item: TitleWithIconItem2, payloads: List<Any>) {
            binding.titleWithIcon = item.getTitleWithIcon()
        }

        override fun unbindView(item: TitleWithIconItem2) {
            binding.titleWithIcon = null
        }

        init {
            // getDimension returns pixels as a float, which toInt truncates. Any size other than
            // small or medium leaves the inflated icon dimensions untouched.
            when (circularLayoutType) {
                CircularSize.TYPE_SMALL -> {
                    binding.icon.layoutParams.height =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_small)
                            .toInt()
                    binding.icon.layoutParams.width =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_small)
                            .toInt()
                }
                CircularSize.TYPE_MEDIUM -> {
                    binding.icon.layoutParams.height =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_medium)
                            .toInt()
                    binding.icon.layoutParams.width =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_medium)
                            .toInt()
                }
                else -> {}
            }
        }
    }
}
