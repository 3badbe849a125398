/*
 * Binds a SliderItem into the subtext slider layout and picks which text line shows and how large
 * the image is from the layoutType string. The item type adds layoutType's hash to a fixed id.
 * Holders are therefore reused only among items whose layoutType has the same hash, so a holder
 * whose image was resized by the V3 branch goes back to V3 items.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.SliderItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.HpSliderSubtextImageItemBinding
import com.lantetra.marche.home.model.HomeLayoutType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SliderSubtextImageItem constructor(
    val stateUpdater: Router,
    val itemData: SliderItem,
    val layoutType: String
) :
    AbstractItem<SliderSubtextImageItem.SliderSubtextImageViewHolder>() {
    override val type: Int
        get() = R.id.cl_hp_slider_subtext_image + layoutType.hashCode()

    override val layoutRes: Int
        get() = R.layout.hp_slider_subtext_image_item

    override fun getViewHolder(view: View): SliderSubtextImageViewHolder {
        return SliderSubtextImageViewHolder(view)
    }

    class SliderSubtextImageViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<SliderSubtextImageItem>(containerView) {
        private val binding = HpSliderSubtextImageItemBinding.bind(containerView)

        override fun bindView(item: SliderSubtextImageItem, payloads: List<Any>) {
            binding.setItem(item.itemData)
            binding.setRouter(item.stateUpdater)

            // V2 hides the title and gives the subtitle the item's titleVisibility. V3 and any
            // other type do the reverse, showing the title with that visibility and hiding the
            // subtitle.
            if (item.layoutType == HomeLayoutType.SLIDER_WITH_SUBTEXT_V2.type) {
                binding.titleText.visibility = View.GONE
                binding.subtitleText.visibility = item.itemData.titleVisibility
            } else if (item.layoutType == HomeLayoutType.SLIDER_WITH_SUBTEXT_V3.type) {
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = item.itemData.titleVisibility
                // V3 sets the image to 189 by 243 dp with a matching ratio. The params object is
                // assigned back so the view applies the new size.
                val imageParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
                imageParams.height = DimensionUtils.dpToPx(243F, binding.root.context).toInt()
                imageParams.width = DimensionUtils.dpToPx(189F, binding.root.context).toInt()
                imageParams.dimensionRatio = "189:243"
                binding.image.layoutParams = imageParams
            } else {
                binding.subtitleText.visibility = View.GONE
                binding.titleText.visibility = item.itemData.titleVisibility

            }
        }

        override fun unbindView(item: SliderSubtextImageItem) {
            binding.setItem(null)
        }
    }
}
