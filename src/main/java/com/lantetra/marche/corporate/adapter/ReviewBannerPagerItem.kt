/*
 * Shows a row holding a horizontal pager of review banners with a tab indicator and previous and
 * next buttons. On bind, the holder turns each banner in the content's list into a
 * ReviewBannerItem, loads them into its own nested FastAdapter and registers a page callback;
 * unbind clears the items and removes the callback. The callback tracks currentPage and dims the
 * button that cannot move further, while the buttons move one page at a time within the list
 * bounds.
 */
package com.lantetra.marche.corporate.adapter

import android.graphics.Color
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CgpReviewBannerBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ReviewBannerPagerItem(
    private val content: LayoutContent,
    private val corporatePageStateUpdater: Router
) : AbstractItem<ReviewBannerPagerItem.ReviewBannerPagerViewHolder>() {
    /**
     * The view type is the item identifier converted to Int, keeping its low 32 bits.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_review_banner

    override fun getViewHolder(v: View): ReviewBannerPagerViewHolder {
        return ReviewBannerPagerViewHolder(v)
    }

    class ReviewBannerPagerViewHolder(view: View) :
        FastAdapter.ViewHolder<ReviewBannerPagerItem>(view) {

        val binding = CgpReviewBannerBinding.bind(view)
        /**
         * Nested adapter owned by this holder; its contents are replaced on every bind.
         */
        val adapter = ItemAdapter<ReviewBannerItem>()
        private val fastAdapter = FastAdapter.with(adapter)
        /**
         * Index of the selected page, updated by the page callback and stepped by the buttons.
         */
        var currentPage = 0

        init {
            binding.viewPager.adapter = fastAdapter
            // The mediator links tabs to pages; the empty lambda leaves the tabs without text or
            // icons.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ ->
            }.attach()

            binding.closeButton.setOnClickListener { onPreviousClick() }
            binding.actionButton.setOnClickListener { onNextClick() }
        }

        private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position

                // The last-page check comes first, so with one banner, index 0 is also the last
                // and only the next button is dimmed.
                if(position == adapter.adapterItemCount - 1) {
                    binding.actionButton.setColorFilter(Color.LTGRAY)
                    binding.closeButton.setColorFilter(Color.GRAY)
                } else if(position == 0) {
                    binding.closeButton.setColorFilter(Color.LTGRAY)
                    binding.actionButton.setColorFilter(Color.GRAY)
                } else {
                    binding.actionButton.setColorFilter(Color.GRAY)
                    binding.closeButton.setColorFilter(Color.GRAY)
                }
            }
        }

        private fun onPreviousClick() {
            if(currentPage > 0) {
                // Pre-decrement updates currentPage before the page change; the callback then sets
                // the same value.
                binding.viewPager.setCurrentItem(--currentPage, true)
            }
        }

        private fun onNextClick() {
            // With 3 banners, next moves from pages 0 and 1 and does nothing on page 2.
            if(currentPage < adapter.adapterItemCount - 1) {
                binding.viewPager.setCurrentItem(++currentPage, true)
            }
        }

        override fun bindView(item: ReviewBannerPagerItem, payloads: List<Any>) {
            val itemsList = ArrayList<ReviewBannerItem>()
            // A null bannerList leaves the pager empty after the clear.
            adapter.clear()
            item.content.bannerList?.forEach {
                itemsList.add(ReviewBannerItem(it, item.corporatePageStateUpdater))
            }

            adapter.set(itemsList)
            // Registered on each bind and unregistered on unbind, so a recycled holder keeps a
            // single callback.
            binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        }

        override fun unbindView(item: ReviewBannerPagerItem) {
            adapter.clear()
            binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        }

    }

}
