/*
 * Works like CircularItem but inflates circular_item_view_v2 and sizes its frame and label views
 * instead. Size, line count and Router reach the holder through getViewHolder and are applied once
 * in its init block. Binding and unbinding only set or clear the style.
 */
package com.lantetra.marche.shared.views.circular

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CircularItemViewV2Binding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CircularItemV2(
    style: Style,
    private val stateUpdater: Router,
    private var circularLayoutType: CircularSize,
    private var singleLine: Boolean
) : AbstractItem<CircularItemV2.CircularItemV2ViewHolder>() {

    /**
     * Only the constructor can set the style, so a row's data cannot change after the item is
     * built.
     */
    var style: Style = style
        private set

    /**
     * This is the same view type id that CircularItem reports.
     */
    override val type: Int
        get() = R.id.cl_item_circular

    override val layoutRes: Int
        get() = R.layout.circular_item_view_v2

    override fun getViewHolder(v: View): CircularItemV2ViewHolder {
        return CircularItemV2ViewHolder(v, stateUpdater, circularLayoutType, singleLine)
    }

    class CircularItemV2ViewHolder(
        view: View,
        stateUpdater: Router,
        circularLayoutType: CircularSize,
        singleLine: Boolean
    ) : FastAdapter.ViewHolder<CircularItemV2>(view) {

        private val binding = CircularItemViewV2Binding.bind(view)

        /**
         * These values come from the item whose getViewHolder built this holder. Items bound to
         * the holder later do not change them.
         */
        init {
            when (circularLayoutType) {
                CircularSize.TYPE_SMALL -> {
                    // The dimension resource is read in pixels and truncated to Int. Using one
                    // value for both sides keeps the frame square. TYPE_LARGE leaves the layout's
                    // size as is.
                    binding.frame.layoutParams.height =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_small)
                            .toInt()
                    binding.frame.layoutParams.width =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_small)
                            .toInt()
                }

                CircularSize.TYPE_MEDIUM -> {
                    binding.frame.layoutParams.height =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_medium)
                            .toInt()
                    binding.frame.layoutParams.width =
                        itemView.context.resources.getDimension(R.dimen.style_icon_diameter_medium)
                            .toInt()
                }

                CircularSize.TYPE_MEDIUM_LARGE -> {
                    binding.frame.layoutParams.height =
                        itemView.context.resources.getDimension(R.dimen.icon_diameter_medium).toInt()
                    binding.frame.layoutParams.width =
                        itemView.context.resources.getDimension(R.dimen.icon_diameter_medium).toInt()
                }

                else -> {
                }
            }
            // A two-line label is used when singleLine is false.
            binding.label.setLines(if (singleLine) 1 else 2)
            binding.router = stateUpdater
        }

        override fun bindView(item: CircularItemV2, payloads: List<Any>) {
            binding.style = item.style
        }

        override fun unbindView(item: CircularItemV2) {
            // Nulls the style so a recycled view does not keep the old row's content.
            binding.style = null
        }
    }

}
