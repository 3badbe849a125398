/*
 * Shows review images in a ViewPager2 with three controls: forward routes a close-popup action,
 * images moves one page on, and cross moves one page back. Each bind diffs the item's banners into
 * BannerItem pages. A page-change callback stores the page in currentPage and tints images and
 * cross dark gray on the last and first page. On its first selection event it jumps to the start
 * position the holder was built with.
 */
package com.lantetra.marche.details.adapter.review

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lantetra.R
import com.lantetra.marche.collection.adapter.BannerItem
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ImagePagerBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ReviewImagesItem(val banners: List<Banner>?, private val position: Int, val stateUpdater : Router) :
    AbstractItem<ReviewImagesItem.ReviewImagesViewHolder>() {

    /**
     * The view type is the hash of the class's simple name, the same for every instance.
     */
    override val type: Int
        get() = ReviewImagesItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.review_images

    /**
     * The start position is fixed when the holder is created; bindView does not change it, so a
     * reused holder keeps the position of the item that created it.
     */
    override fun getViewHolder(v: View): ReviewImagesViewHolder {
        return ReviewImagesViewHolder(v,position, stateUpdater)
    }

    class ReviewImagesViewHolder(view: View, position: Int?, stateUpdater: Router) :
        FastAdapter.ViewHolder<ReviewImagesItem>(view) {

        val binding = ImagePagerBinding.bind(view)
        private val pagerAdapter = ItemAdapter<AbstractItem<*>>()
        private val bannerAdapter = FastAdapter.with(pagerAdapter)
        /**
         * Written by onPageScrolled and used as the base for the next and previous page moves.
         */
        var currentPage = 0
        /**
         * Set after the first onPageSelected call, so the setCurrentItem branch there runs once per holder.
         */
        var pendingScroll = false


        /**
         * Sends the close-popup action through the router given to the holder.
         */
        private fun closePopup (stateUpdater : Router, view : View) {
            stateUpdater.route("/fn/internal?action=close-popup")
        }

        private fun goToNextPage(holder: ReviewImagesViewHolder, view: View) {
            val currentPage = holder.binding.pager.currentItem
            val itemSize = holder.binding.pager.adapter?.itemCount


            // The range check reads the pager's currentItem, while the target is built from
            // currentPage as onPageScrolled last set it.
            if ((itemSize != null) && (currentPage < itemSize)) {
                holder.binding.pager.setCurrentItem((holder.currentPage + 1), true)
            }

        }

        private fun goToPreviousPage(holder: ReviewImagesViewHolder, view: View) {
            val currentPage = holder.binding.pager.currentItem

            // On page 0 nothing happens; otherwise the pager scrolls smoothly to currentPage minus
            // one.
            if (currentPage > 0) {
                holder.binding.pager.setCurrentItem((holder.currentPage - 1), true)

            }
        }
        init {
            binding.pager.adapter = bannerAdapter
            val startPosition = position

            binding.forward.setOnClickListener { closePopup(stateUpdater, it) }
            binding.images.setOnClickListener { goToNextPage(this, it) }
            binding.cross.setOnClickListener { goToPreviousPage(this, it) }
            binding.pager.registerOnPageChangeCallback(object :  ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    currentPage = position

                    // With 3 pages, position 2 tints images dark gray and positions 0 and 1 tint
                    // it black; with no pages the target is -1, so it stays black.
                    if (position == (binding.pager.adapter?.itemCount ?: 0) - 1)
                        androidx.core.widget.ImageViewCompat.setImageTintList(
                            binding.images,
                            androidx.core.content.ContextCompat.getColorStateList(itemView.context, R.color.colorDarkGray)
                        )
                    else {
                        androidx.core.widget.ImageViewCompat.setImageTintList(
                            binding.images,
                            androidx.core.content.ContextCompat.getColorStateList(itemView.context, R.color.black)
                        )
                    }
                    // The cross control is dark gray on the first page and black on every other
                    // page.
                    if (position == 0)
                        androidx.core.widget.ImageViewCompat.setImageTintList(
                            binding.cross,
                            androidx.core.content.ContextCompat.getColorStateList(itemView.context, R.color.colorDarkGray)
                        )
                    else {
                        androidx.core.widget.ImageViewCompat.setImageTintList(
                            binding.cross,
                            androidx.core.content.ContextCompat.getColorStateList(itemView.context, R.color.black)
                        )
                    }
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    if (!pendingScroll) {
                        // startPosition is nullable by type; when it is null only the flag is set.
                        startPosition?.let { binding.pager.setCurrentItem(it) }
                        pendingScroll = true
                    }
                    super.onPageSelected(position)
                }
            })
        }

        override fun bindView(item: ReviewImagesItem, payloads: List<Any>) {

            // Null banners give an empty pager; each page gets a new Banner built from the image
            // and link, with its identifier taken from the source banner's hash.
            FastAdapterDiffUtil.set(
                pagerAdapter,
                item.banners?.map {
                    val bannerItem = BannerItem(Banner(it.image,it.link),item.stateUpdater)
                    bannerItem.identifier = it.hashCode().toLong()
                    bannerItem
                } ?: emptyList()
            )
        }

        override fun unbindView(item: ReviewImagesItem) {

        }
    }
}
