/*
 * Shows one banner from a HomePageItem, with a YouTube view or an image loaded once when each
 * holder is created. Binding only sets the item data and router. The item hands the banner's key,
 * aspect ratio and image to each holder it creates, so the ratio and video setup are fixed per
 * holder, not per bind. When the banner has a key, attaching to the window registers the holder's
 * scroll listener on the video view's tree observer, and detaching or unbinding removes it. While
 * it is registered, each scroll asks the page to play the video if the view is on screen.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AnimationUtils
import com.lantetra.marche.core.utils.genericfunction.YouTubeViewLoader
import com.lantetra.marche.databinding.HpOneColBannerWithPaddingBinding
import com.lantetra.marche.home.PlayerEventListener
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class BannerWithTitleItem
    constructor(
        val stateUpdater: Router,
        val itemData: HomePageItem,
        private val playerListener: PlayerEventListener? = null
    ) : AbstractItem<BannerWithTitleItem.BannerWithTitleViewHolder>() {
        // Adds the hash codes of the banner's key, aspect ratio and video, counting 0 for each
        // null. Holders are therefore only shared among items with the same sum, which matters
        // because each holder fixes those values when it is created.
        override val type: Int
            get() = (itemData.layoutContent.banner?.youTubeKey?.hashCode() ?: 0) +
                (itemData.layoutContent.banner?.aspectRatio?.hashCode() ?: 0) +
                (itemData.layoutContent.banner?.video?.hashCode() ?: 0)

        override val layoutRes: Int
            get() = R.layout.hp_one_col_banner_with_padding

        override fun attachToWindow(holder: BannerWithTitleViewHolder) {
            attachListener(holder)
        }

        // Only banners with a key register the listener, so image-only banners never run the play
        // check.
        private fun attachListener(holder: BannerWithTitleViewHolder) {
            if (holder.youTubeKey != null) {
                holder.itemViewBinding.ytView.viewTreeObserver.addOnScrollChangedListener(
                    holder.scrollListener
                )
            }
            // The base attach runs after the listener is added.
            super.attachToWindow(holder)
        }

        override fun detachFromWindow(holder: BannerWithTitleViewHolder) {
            detachListener(holder)
        }

        private fun detachListener(holder: BannerWithTitleViewHolder) {
            if (holder.youTubeKey != null) {
                holder.itemViewBinding.ytView.viewTreeObserver.removeOnScrollChangedListener(
                    holder.scrollListener
                )
            }
            super.detachFromWindow(holder)
        }

        // All three values come from this item's banner. A null banner gives three nulls, which
        // leaves the ratio as inflated and passes nulls to the loader.
        override fun getViewHolder(v: View): BannerWithTitleViewHolder {
            return BannerWithTitleViewHolder(
                v,
                itemData.layoutContent.banner?.youTubeKey,
                itemData.layoutContent.banner?.aspectRatio,
                itemData.layoutContent.banner?.image
            )
        }

        class BannerWithTitleViewHolder(
            view: View,
            val youTubeKey: String?,
            aspectRatio: String?,
            image: String?
        ) : FastAdapter.ViewHolder<BannerWithTitleItem>(view) {
            val itemViewBinding: HpOneColBannerWithPaddingBinding

            /**
             * Created once per holder, so adding and removing on the tree observer always refer to
             * the same object.
             */
            val scrollListener =
                ViewTreeObserver.OnScrollChangedListener { playIfVisible(this@BannerWithTitleViewHolder) }

            init {
                itemViewBinding = HpOneColBannerWithPaddingBinding.bind(this.itemView)
                // The divider's ConstraintLayout dimension ratio is set from the ratio string only
                // at creation and is not reset when the holder is rebound.
                if (aspectRatio != null) {
                    val lp = itemViewBinding.divider.layoutParams as ConstraintLayout.LayoutParams
                    lp.dimensionRatio = aspectRatio
                }
                // Loading happens here rather than in bindView, so a recycled holder keeps the
                // video or image of the item it was built for.
                YouTubeViewLoader.loadYouTube(youTubeKey, image, itemViewBinding.ytView)
            }

            private fun playIfVisible(viewHolder: BannerWithTitleViewHolder) {
                // Runs the page's playVideo function with no result callback, and only while the
                // view is visible on screen; every scroll event repeats the check.
                if (AnimationUtils.isVisibleOnScreen(viewHolder.itemViewBinding.ytView)) {
                    viewHolder.itemViewBinding.ytView.evaluateJavascript("playVideo();", null)
                }
            }

            override fun bindView(item: BannerWithTitleItem, payloads: List<Any>) {
                // The image is made visible on both bind and unbind, so a recycled holder always
                // starts with it shown.
                itemViewBinding.image.visibility = View.VISIBLE
                itemViewBinding.item = item.itemData
                itemViewBinding.router = item.stateUpdater
            }

            override fun unbindView(item: BannerWithTitleItem) {
                itemViewBinding.item = null
                itemViewBinding.image.visibility = View.VISIBLE
                // Removing the listener here as well means an unbound holder stops checking
                // visibility even before it is detached.
                itemViewBinding.ytView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            }
        }
    }
