/*
 * Defines a FastAdapter row that shows one Style in the circular layout. getViewHolder passes the
 * size, line count and Router to a new holder, which applies them once at creation. After that,
 * bindView and unbindView only swap the bound style. The router is handed to the data binding for
 * the layout to use.
 */
package com.lantetra.marche.shared.views.circular

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CircularItemViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CircularItem(
    style: Style,
    private val stateUpdater: Router,
    private var circularLayoutType: CircularSize,
    private var singleLine: Boolean
) : AbstractItem<CircularItem.CircularItemViewHolder>() {

    /**
     * The setter is private, so the style is fixed by the constructor.
     */
    var style: Style = style
        private set

    /**
     * FastAdapter uses this id as the view type when it picks holders to reuse for this item.
     */
    override val type: Int
        get() = R.id.cl_item_circular

    override val layoutRes: Int
        get() = R.layout.circular_item_view

    override fun getViewHolder(v: View): CircularItemViewHolder {
        return CircularItemViewHolder(v, stateUpdater, circularLayoutType, singleLine)
    }

    class CircularItemViewHolder(
        view: View,
        stateUpdater: Router,
        circularLayoutType: CircularSize,
        singleLine: Boolean
    ) : FastAdapter.ViewHolder<CircularItem>(view) {

        private val binding = CircularItemViewBinding.bind(view)

        /**
         * This runs once per holder, so size and line count come from the item that created it.
         * Later binds on a recycled holder keep those values.
         */
        init {
            when (circularLayoutType) {
                CircularSize.TYPE_SMALL -> {
                    // getDimension returns pixels as a float and toInt truncates the fraction.
                    // Width and height get the same value, so the frame stays square. TYPE_LARGE
                    // reaches the empty else and keeps the layout's own size.
                    binding.iconFrame.layoutParams.height =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_small)
                            .toInt()
                    binding.iconFrame.layoutParams.width =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_small)
                            .toInt()
                }

                CircularSize.TYPE_MEDIUM -> {
                    binding.iconFrame.layoutParams.height =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_medium)
                            .toInt()
                    binding.iconFrame.layoutParams.width =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_medium)
                            .toInt()
                }

                CircularSize.TYPE_MEDIUM_LARGE -> {
                    binding.iconFrame.layoutParams.height =
                        itemView.context.resources.getDimension(R.dimen.icon_diameter_medium).toInt()
                    binding.iconFrame.layoutParams.width =
                        itemView.context.resources.getDimension(R.dimen.icon_diameter_medium).toInt()
                }

                else -> {
                }
            }
            binding.titleView.setLines(if (singleLine) 1 else 2)
            binding.router = stateUpdater
        }

        override fun bindView(item: CircularItem, payloads: List<Any>) {
            binding.style = item.style
        }

        override fun unbindView(item: CircularItem) {
            // Clearing the style stops a recycled view from showing the previous row's data.
            binding.style = null
        }
    }

}
