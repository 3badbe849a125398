/*
 * Shows a horizontally paged carousel of banner slides with tab indicators, arrow buttons and
 * timed auto-advance. Each CarouselViewHolder owns a nested adapter for its ViewPager2; binding
 * diffs the feed's slides into it and starts the timer by calling the page callback by hand. Every
 * page scroll event restarts a 2000 ms Timer whose task posts back to the view to move one page
 * on, wrapping from the last page to the first. Either arrow also wraps and switches auto-advance
 * off for that holder for good, and unbinding cancels the pending timer.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SliderLayoutBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.Timer
import java.util.TimerTask

class CarouselPagerItem(val layoutContent: LayoutContent, val stateUpdater: Router
) : AbstractItem<CarouselPagerItem.CarouselViewHolder>() {

    /**
     * Each item's identifier becomes its view type, so carousels with different identifiers never
     * share a holder; toInt keeps only the low 32 bits of the Long.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.hp_one_col_carousel_banner

    override fun getViewHolder(v: View): CarouselViewHolder {
        // The content and router captured here are not the ones used on bind; bindItem reads both
        // from the item it receives.
        return CarouselViewHolder(v, layoutContent, stateUpdater)
    }

    class CarouselViewHolder(view: View, private val layoutContent: LayoutContent, private val stateUpdater: Router)
        : FastAdapter.ViewHolder<CarouselPagerItem>(view) {
        val binding = SliderLayoutBinding.bind(view)
        /**
         * One adapter per holder, so every carousel on the page pages its own slides.
         */
        private val itemAdapter = ItemAdapter<CarouselBannerItem>()
        private val fastAdapter: FastAdapter<CarouselBannerItem> = FastAdapter.with(itemAdapter)
        /**
         * Starts true and is only ever set to false, by the arrow clicks, so once an arrow is used
         * the holder never auto-advances again, even after rebinding.
         */
        var isAutoScrollEnabled = true
            private set

        private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
            private var lastPosition = 0
            private var timer: Timer? = null

            // Called many times during a swipe or an animated scroll; cancelling and replacing the
            // timer each time means the task fires 2000 ms after the last scroll event, for the
            // position reported last.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                lastPosition = position
                if (!isAutoScrollEnabled) return
                timer?.cancel()
                // A new Timer is created because a cancelled java.util.Timer cannot schedule
                // further tasks.
                timer = Timer()
                timer?.schedule(AutoScrollTask(position, view, this@CarouselViewHolder), 2000)
            }

            fun cancelTimer() {
                timer?.cancel()
                timer = null
            }
        }


        init {

            binding.sliderPager.apply {
                adapter = fastAdapter
                registerOnPageChangeCallback(pageChangeListener)
            }

            // The empty configure callback gives one unlabeled tab per page, which serves as the
            // page indicator.
            TabLayoutMediator(binding.indicatorsLayout, binding.sliderPager) { _, _ -> }.attach()

            binding.forwardArrow.setOnClickListener {
                onNextClick(it)
            }
            binding.backwardArrow.setOnClickListener {
                onPreviousClick(it)
            }
        }


        private class AutoScrollTask(
            private val position: Int,
            val view: View,
            val holder: CarouselViewHolder
        ) : TimerTask() {
            override fun run() {
                // Timer runs its task on a background thread, so the paging is posted to the
                // view's thread; the enabled flag is checked again there because an arrow may have
                // been pressed while the task waited.
                view.post {
                    if (!holder.isAutoScrollEnabled) return@post
                    // With 4 slides: from 0 go to 1, from 1 to 2, from 2 to 3, and from 3 back to
                    // 0. A null adapter counts as one item, making the last index 0, which the
                    // first branch already takes.
                    if (position == 0) {
                        scrollNext()
                    } else if (position == (holder.binding.sliderPager.adapter?.itemCount ?: 1) - 1) {
                        scrollToStart()
                    } else {
                        scrollNextFrom(position)
                    }
                }
            }

            private fun scrollNextFrom(position: Int) {
                holder.binding.sliderPager.setCurrentItem(
                    position + 1, true
                )
            }

            private fun scrollToStart() {
                holder.binding.sliderPager.setCurrentItem(0, true)
            }

            private fun scrollNext() {
                holder.binding.sliderPager.setCurrentItem(position + 1, true)
            }


        }

        private fun onNextClick(v: View) {
            // With 4 slides, pressing next on page 3 jumps back to page 0; on pages 0 to 2 it
            // advances one page and re-enables the back arrow. A null adapter counts as one item.
            if (binding.sliderPager.currentItem < (binding.sliderPager.adapter?.itemCount ?: 1) - 1) {
                binding.backwardArrow.isEnabled = true
                binding.sliderPager.setCurrentItem(binding.sliderPager.currentItem + 1, true)
            } else {
                binding.sliderPager.setCurrentItem(0, true)
            }
            isAutoScrollEnabled = false
        }

        private fun onPreviousClick(v: View) {
            if (binding.sliderPager.currentItem > 0) {
                binding.forwardArrow.isEnabled = true
                binding.sliderPager.setCurrentItem(binding.sliderPager.currentItem - 1, true)
            } else {
                // On the first page it jumps to the last one, for example to page 3 of 4.
                binding.sliderPager.setCurrentItem((binding.sliderPager.adapter?.itemCount ?: 1) - 1,
                    true)
            }
            isAutoScrollEnabled = false

        }

        override fun bindView(item: CarouselPagerItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: CarouselPagerItem) {
            unbindItem(item)
        }

        private fun bindItem(item: CarouselPagerItem, payloads: List<Any>) {
            // Each slide's identifier is the hash of its content's text form, so the diff matches
            // slides whose content prints the same and updates only what changed; a null feed
            // clears the pager.
            val items = item.layoutContent.feed?.map {
                CarouselBannerItem(it, item.stateUpdater).also { carItem ->
                    carItem.identifier = it.toString().hashCode().toLong()
                }
            }
            FastAdapterDiffUtil[itemAdapter] = items ?: listOf()
            // Feeding the current page in by hand starts the auto-advance timer at bind time,
            // before any real scroll happens; it returns at once when auto-advance is off.
            pageChangeListener.onPageScrolled(binding.sliderPager.currentItem, 0f, 0)
        }

        private fun unbindItem(item: CarouselPagerItem) {
            // Without this, the scheduled task could still post a page change to a holder that has
            // since been unbound or reused.
            pageChangeListener.cancelTimer()

        }
    }
}
