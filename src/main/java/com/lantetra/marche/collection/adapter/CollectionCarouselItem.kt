/*
 * Shows a banner carousel row that drifts on its own: each holder owns a BannerCarouselAdapter
 * over an endless list and smooth-scrolls towards its last position. Binding loads the item's
 * image slider and starts that scroll. A touch, or a scroll that is settling, schedules a fresh
 * scroll half a second later through a Timer, whose task posts back to the list before touching
 * views. Unbinding cancels any pending timer.
 */
package com.lantetra.marche.collection.adapter

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CollectionCarouselBinding
import com.lantetra.marche.details.view.SpeedyLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.Timer
import java.util.TimerTask

class CollectionCarouselItem constructor(val data: LayoutContent, private val stateUpdater: Router) :
        AbstractItem<CollectionCarouselItem.CollectionCarouselViewHolder>() {

    override val type: Int
        get() = R.id.cl_collection_carousel

    override val layoutRes: Int
        get() = R.layout.collection_carousel

    override fun getViewHolder(v: View): CollectionCarouselViewHolder {
        return CollectionCarouselViewHolder(v)
    }

    class CollectionCarouselViewHolder(view: View) : FastAdapter.ViewHolder<CollectionCarouselItem>(view) {

        val binding = CollectionCarouselBinding.bind(view)

        /**
         * At most one pending restart exists: each new request cancels the last, and unbind
         * cancels and drops it.
         */
        private var timer: Timer? = null

        private var bannerAdapter = BannerCarouselAdapter()

        init {
            binding.carouselList.adapter = bannerAdapter
            // Returning false leaves touches to the list itself; the listener only re-arms the
            // auto-scroll on every intercepted event.
            binding.carouselList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    startAutoScroll()
                    return false
                }
            })
            binding.carouselList.layoutManager = SpeedyLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false, 1200f)
            binding.carouselList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // A settling scroll re-arms the drift, so it resumes half a second later.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        startAutoScroll()
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }

        // Restarts the slow scroll towards the end of the endless list after a short pause
        private fun startAutoScroll() {
            timer?.cancel()
            // Timer runs its task on its own background thread, so the scroll is posted to the
            // RecyclerView rather than run directly.
            timer = Timer().apply {
                val delay = 500L

                schedule(object : TimerTask() {
                    override fun run() {
                        binding.carouselList.post {
                            // The target is the last of the Int.MAX_VALUE positions, far enough
                            // that the scroll keeps going; an empty adapter has no positions and
                            // is skipped.
                            binding.carouselList.adapter?.takeIf { it.itemCount > 0 }?.let {
                                binding.carouselList.smoothScrollToPosition(it.itemCount - 1)
                            }
                        }
                    }
                }, delay)
            }
        }

        override fun bindView(item: CollectionCarouselItem, payloads: List<Any>) {
            // Throws if the item has no image slider.
            bannerAdapter.setBanners(item.data.imageSlider!!)
            binding.carouselList.adapter?.takeIf { it.itemCount > 0 }?.let {
                binding.carouselList.smoothScrollToPosition(it.itemCount - 1)
            }
        }

        override fun unbindView(item: CollectionCarouselItem) {
            timer?.cancel()
            timer = null
        }
    }
}
