/*
 * Builds a selectable circular row for one Style. Tapping it flips the style's isActive flag,
 * rebinds it, and sends a route built from the style's link to the item's Router. Size and title
 * lines are fixed once when the holder is created. The router is not put into the data binding;
 * the click listener set in bindView reaches it through the item.
 */
package com.lantetra.marche.shared.views.circular

import android.view.View
import android.widget.FrameLayout
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CircularItemViewV3Binding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CircularItemV3(
    style: Style,
    val stateUpdater: Router,
    private var circularLayoutType: CircularSize,
    private var singleLine: Boolean
) : AbstractItem<CircularItemV3.CircularItemV3ViewHolder>() {

    var style: Style = style
        private set

    /**
     * A separate view type id keeps these rows out of the other circular items' holders.
     */
    override val type: Int
        get() = R.id.cl_item_circular_v3

    override val layoutRes: Int
        get() = R.layout.circular_item_view_v3

    override fun getViewHolder(v: View): CircularItemV3ViewHolder {
        // This style only gives selectionUrl its first value; each bindView overwrites it with the
        // bound item's link.
        return CircularItemV3ViewHolder(v, circularLayoutType, singleLine, style)
    }

    class CircularItemV3ViewHolder(
        view: View, circularLayoutType: CircularSize, singleLine: Boolean, style: Style
    ) : FastAdapter.ViewHolder<CircularItemV3>(view) {

        private val binding: CircularItemViewV3Binding = CircularItemViewV3Binding.bind(view)

        private var selectionUrl: String? = style.link

        private var iconFrame: FrameLayout? = null

        init {
            when (circularLayoutType) {
                CircularSize.TYPE_SMALL -> {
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
            binding.title.setLines(if (singleLine) 1 else 2)
        }

        /**
         * The listener is replaced on every bind, so a tap toggles the item currently shown, not
         * one bound earlier.
         */
        override fun bindView(item: CircularItemV3, payloads: List<Any>) {
            selectionUrl = item.style.link

            iconFrame = binding.frame

            binding.style = item.style

            binding.content.setOnClickListener {
                toggleSelection(item, it)
            }
        }

        // Flips the selection state of the bound style and reports it to the router
        private fun toggleSelection(item: CircularItemV3, view: View) {
            // Nothing happens when no style is bound, such as after unbindView. For example, with
            // link shop?id=1 and isActive false, the flag becomes true and the route is
            // shop?id=1&selected=true.
            var style = binding.style
            style?.let {
                style.isActive = !style.isActive
                // Assigning the style again makes the binding refresh whatever the layout derives
                // from isActive.
                binding.style = style
                item.stateUpdater.route("${selectionUrl}&selected=${style.isActive}")
            }
        }

        /**
         * Clearing the style means a tap on this recycled view finds nothing to toggle until the
         * next bind.
         */
        override fun unbindView(item: CircularItemV3) {
            binding.style = null
        }
    }

}
