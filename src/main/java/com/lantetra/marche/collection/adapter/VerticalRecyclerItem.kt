/*
 * Shows the content's titleWithIcon entries as a horizontal strip that the user cannot touch or
 * scroll. The strip slides in from the right once it rises above 85% of the screen height. The
 * holder sets up the inner list, spacing, bottom margin and off-screen start offset once, in init.
 * A view-tree scroll listener drives the slide-in and resets it, and it is registered only while
 * the list is attached to a window. bindView rebuilds the inner items on every bind, and
 * unbindView empties them.
 */
package com.lantetra.marche.collection.adapter

import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AnimationUtils
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.VerticalRecyclerViewV2Binding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.pageimage.ResizableImageItem
import com.lantetra.marche.shared.views.pagetitle.PageTitleItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class VerticalRecyclerItem(
    val content: LayoutContent,
    private val stateUpdater: Router
) : AbstractItem<VerticalRecyclerItem.VerticalRecyclerViewHolder>() {
    override val layoutRes: Int
        get() = R.layout.vertical_recycler_view_v2
    /**
     * Every instance has this fixed view type, so holders are recycled between items and bindView
     * must replace the inner list in full.
     */
    override val type: Int
        get() = R.id.rv_vertical_v2
    override fun getViewHolder(v: View): VerticalRecyclerViewHolder =
        VerticalRecyclerViewHolder(v)

    class VerticalRecyclerViewHolder(view: View) :
        FastAdapter.ViewHolder<VerticalRecyclerItem>(view) {
        private val binding: VerticalRecyclerViewV2Binding
        private val adapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(adapter)

        init {
            binding = VerticalRecyclerViewV2Binding.bind(view)
            binding.recyclerView.adapter = fastAdapter
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(leftSpacing = 20, rightSpacing = 20))

            val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is set in raw pixels.
            params.bottomMargin = 48
            binding.recyclerView.layoutParams = params

            // set translation to the length of screen
            val translateDistance =
                (itemView.resources.displayMetrics.widthPixels * 0.99).toFloat()

            // The strip starts almost a full screen width to the right, so it is off-screen until
            // the slide-in animation runs.
            binding.recyclerView.translationX = translateDistance
            // Every touch is swallowed, so the strip moves only through the slide-in animation.
            binding.recyclerView.addOnItemTouchListener(NoOpRecyclerTouchListener())

            binding.recyclerView.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

            // Fires on every scroll in the window's view tree while registered. The list's y, its
            // position within its parent, is compared with fractions of the screen height.
            val scrollListener = ViewTreeObserver.OnScrollChangedListener {
                if(AnimationUtils.isVisibleOnScreen(binding.recyclerView)) {
                    // For example, y 1500 on a 2000 px screen gives 0.75, which is below 0.85, so
                    // the strip animates in. hasSlidIn keeps later scroll events from restarting
                    // the animation.
                    if(binding.recyclerView.y/itemView.resources.displayMetrics.heightPixels < 0.85 && !hasSlidIn) {
                        hasSlidIn = true
                        ObjectAnimator.ofFloat(
                            binding.recyclerView,
                            "translationX",
                            translateDistance,
                            0f
                        ).setDuration(1000).start()
                    } else if(binding.recyclerView.y > itemView.resources.displayMetrics.heightPixels *0.90) {
                        // Once y passes 90% of the screen height, the strip is moved back
                        // off-screen and can slide in again. Between 85% and 90% nothing changes,
                        // which keeps the strip from flickering at a single threshold.
                        hasSlidIn = false
                        binding.recyclerView.translationX = translateDistance
                    }
                }
            }
            // The listener is added on attach and removed on detach, so it is tied to the observer
            // of the window the list is currently in.
            binding.recyclerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    v.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                }
            })
        }

        // This is declared after init, but the scroll listener reads it only after construction
        // has finished, so its initial false is already set.
        private var hasSlidIn = false

        class NoOpRecyclerTouchListener : RecyclerView.OnItemTouchListener {
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // no-op
            }

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // intercepts every touch so the list cannot be scrolled by the user
                return true
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                // no-op
            }
        }

        override fun bindView(item: VerticalRecyclerItem, payloads: List<Any>) {
            // Items are replaced wholesale, with no diffing. A missing titleWithIcon or items list
            // leaves the strip empty.
            adapter.set(item.content.titleWithIcon?.items?.map {
                // An entry with a title becomes a title item. Any other entry becomes an icon
                // image, whose image and link are null if the entry has no icon.
                val fastItem = if (it.title != null) {
                    PageTitleItem(
                        text = it.title,
                        textSize = 28f,
                        padding = Padding(0, 20, 0, 0),
                    ).apply {
                        identifier = it.hashCode().toLong()
                    }
                } else {
                    ResizableImageItem(
                        banner = Banner(
                            image = it.icon?.icon,
                            link = it.icon?.link
                        ),
                        width = 14.89f,
                        height = 17.11f,
                        padding = Padding(left = (DimensionUtils.spToPx(28f, itemView.context) / 2.0 - DimensionUtils.dpToPx(17.11f, itemView.context) / 2.0).toInt())
                    ).apply {
                        identifier = it.hashCode().toLong()
                    }
                }
                return@map fastItem
            } ?: emptyList())
        }

        override fun unbindView(item: VerticalRecyclerItem) {
            adapter.clear()
        }
    }
}
