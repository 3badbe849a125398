/*
 * Shows a one-column strip banner from a HomePageItem, with an optional bottom margin and a button
 * icon loaded asynchronously. The margin is given in dp and is applied once, when the holder is
 * created. The type folds the margin into the view type, so holders are reused only for items with
 * the same margin. Each bind clears the old icon, bumps a generation counter and starts a bitmap
 * load; the callback drops its result if the holder was bound again in the meantime.
 */
package com.lantetra.marche.home.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.OneColStripBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class StripBannerItem constructor(
    val stateUpdater: Router,
    val itemData: HomePageItem,
    private val bottomMargin: Int?
) : AbstractItem<StripBannerItem.StripBannerViewHolder>() {
    /**
     * An Int's hash is its own value, so a margin of 8 gives the container id plus 8, and a null
     * margin gives the bare id.
     */
    override val type: Int
        get() = R.id.cl_one_col_strip_banner + (bottomMargin?.hashCode() ?: 0)

    override fun getViewHolder(view: View): StripBannerViewHolder {
        return StripBannerViewHolder(view, bottomMargin)
    }

    override val layoutRes: Int
        get() = R.layout.hp_one_col_strip_banner_item

    class StripBannerViewHolder(view: View, bottomMargin: Int?) :
        FastAdapter.ViewHolder<StripBannerItem>(view) {
        private val binding = OneColStripBannerItemBinding.bind(itemView)
        private var bindGeneration = 0

        init {
            bottomMargin?.let {
                (binding.container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                    DimensionUtils.dpToPx(it.toFloat(), itemView.context).toInt()
            }
        }

        override fun bindView(item: StripBannerItem, payloads: List<Any>) {
            binding.setItem(item.itemData)
            binding.setRouter(item.stateUpdater)
            binding.button.icon = null
            // The callback captures this value. A later bind increments the counter, so a slow
            // load started for an earlier item no longer matches and is ignored.
            val generation = ++bindGeneration
            item.itemData.layoutContent.primaryButton?.icon?.let {
                ImageLoader.loadBitmapAsync(
                    it,
                    (16 * Marche.density).toInt(),
                    (12 * Marche.density).toInt(),
                    object : ImageLoader.BitmapCallback {
                        override fun onSuccess(bitmap: Bitmap?) {
                            if (generation != bindGeneration) return
                            // A null bitmap still replaces the icon, using a 24 by 24 placeholder
                            // bitmap.
                            binding.button.icon = BitmapDrawable(
                                itemView.resources,
                                (bitmap
                                    ?: Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888))
                            )
                        }

                        override fun onError() {
                        }
                    })
            }
        }

        override fun unbindView(item: StripBannerItem) {
            binding.setItem(null)
        }
    }
}
