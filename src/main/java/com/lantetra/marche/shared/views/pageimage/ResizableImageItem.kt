/*
 * Shows a banner image in a list row whose size, aspect ratio and outer margins are set per item.
 * The item passes its width, height, ratio and padding to the view holder, which applies them to
 * the layout params once in its init block. Each bind then only hands the banner and router to the
 * data-binding layout, and unbinding clears both.
 */
package com.lantetra.marche.shared.views.pageimage

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.ResizableImageBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ResizableImageItem(
    val banner: Banner?, val stateUpdater: Router? = null, private val width: Float? = 50f, private val height: Float? = 50f,
    private val dimensionRatio: String = "1:1", private val padding: Padding? = null
) : AbstractItem<ResizableImageItem.ResizableImageViewHolder>() {

    /**
     * The view type is the sum of the hashes of width, height, ratio and padding plus the adapter
     * id. A holder whose size was set in init is therefore only reused by items with the same
     * configuration, and the sum simply wraps if it overflows Int.
     */
    override val type: Int get() =
        width.toString().hashCode()+ height.hashCode()+dimensionRatio.hashCode()+R.id.fastadapter_item_adapter+ padding.toString().hashCode()

    override val layoutRes: Int get() = R.layout.resizable_image

    override fun getViewHolder(view: View): ResizableImageViewHolder {
        return ResizableImageViewHolder(view,width,height,dimensionRatio,padding)
    }

    class ResizableImageViewHolder(
        view: View, private val width: Float?, private val height: Float?,
        private val dimensionRatio: String, private val padding: Padding?
    ) : FastAdapter.ViewHolder<ResizableImageItem>(view) {

        private val binding = ResizableImageBinding.bind(view)

        init {

            val params = binding.rootLayout.layoutParams
            // The root's params must be MarginLayoutParams or the cast throws.
            // DimensionUtils.applyMargins turns the padding into margins, and the result is
            // assigned back so the change takes effect.
            binding.rootLayout.layoutParams =  DimensionUtils.applyMargins(params as ViewGroup.MarginLayoutParams,padding)

            val layoutParams = binding.imageView.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.dimensionRatio = dimensionRatio

            // A null width or height keeps the size from the layout file; otherwise the dp value
            // goes through DimensionUtils.dpToPx and is truncated to Int.
            width?.let {
                layoutParams.width = DimensionUtils.dpToPx(width,itemView.context).toInt()
            }
            height?.let {
                layoutParams.height = DimensionUtils.dpToPx(height,itemView.context).toInt()
            }
        }

        override fun bindView(item: ResizableImageItem, payloads: List<Any>) {
            bindItem(item,payloads)
        }

        override fun unbindView(item: ResizableImageItem) {
            unbindItem(item)
        }


        fun bindItem(item: ResizableImageItem, payloads: List<Any>) {
            binding.run {
                banner = item.banner
                router = item.stateUpdater
            }
        }

        fun unbindItem(item: ResizableImageItem) {
            binding.run {
                banner = null
                router = null
            }
        }
    }

}
