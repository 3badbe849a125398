/*
 * Renders the category page header as a FastAdapter row: a banner sized by its layout type, a
 * countdown timer strip and a tab bar built from the header model's tabs. Each bind refreshes the
 * banner and timer, cancelling the previous timer first. The tabs are rebuilt only when the tab
 * list differs from the one last built. When the user selects a tab, the holder routes a tab
 * change through its router, and the updatingTabs flag keeps this from happening while the
 * listener is attached. Unbinding cancels the timer so it stops ticking on a recycled view.
 */
package com.lantetra.marche.categories.model

import android.os.CountDownTimer
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.TabChangeRoute
import com.lantetra.marche.core.utils.listener.TimerListener
import com.lantetra.marche.databinding.CategoryTabItemBinding
import com.lantetra.marche.home.adapter.TimerStripItem
import com.lantetra.marche.home.model.HomeLayoutType
import com.lantetra.marche.listing.view.ListingActions
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CategoryHeaderItem(val categoryPageTabModel: CategoryPageHeaderModel,
                         private val stateUpdater: Router, private val transitionName: String?,
                         private val viewLoad: ListingActions,
                         private val timerListener: TimerListener
) : AbstractItem<CategoryHeaderItem.CategoryHeaderViewHolder>() {
    override val type: Int
        get() = R.id.cl_category_header

    override val layoutRes: Int
        get() = R.layout.category_tab_item

    /**
     * The holder keeps the router of the item that creates it; tab selections route through that
     * one, while the banner and timer use the bound item's router.
     */
    override fun getViewHolder(v: View): CategoryHeaderViewHolder {
        return CategoryHeaderViewHolder(v, stateUpdater)
    }

    /**
     * Being inner, the holder reads transitionName and viewLoad from the item that created it, not
     * from the item being bound.
     */
    inner class CategoryHeaderViewHolder(val containerView: View, val stateUpdater: Router) : FastAdapter.ViewHolder<CategoryHeaderItem>(containerView) {

        private val categoryHeaderItemBinding = CategoryTabItemBinding.bind(containerView)
        private var currentTabs: List<CategoryPageHeaderModel.Tab> = ArrayList()
        private var countDownTimer: CountDownTimer? = null

        override fun bindView(item: CategoryHeaderItem, payloads: List<Any>) {
            categoryHeaderItemBinding.tabTitle.transitionName = transitionName
            categoryHeaderItemBinding.category = item.categoryPageTabModel
            viewLoad.onRefresh()
            // Stays GONE for a null banner or any layout other than the three stripe types, each
            // of which sets its own aspect ratio first.
            var visibility = View.GONE
            item.categoryPageTabModel.banner?.let {
                when (it.layout) {
                    HomeLayoutType.ONE_COL_MEDIUM_STRIPE_BANNER.type -> {
                        categoryHeaderItemBinding.tabLayoutTop.apply {
                            setAspectRatio(HomeLayoutType.ONE_COL_MEDIUM_STRIPE_BANNER.ratio)
                        }
                        visibility = View.VISIBLE

                    }
                    HomeLayoutType.ONE_COL_EXTRA_OFFER_STRIPE_BANNER.type -> {
                        categoryHeaderItemBinding.tabLayoutTop.apply {
                            setAspectRatio(HomeLayoutType.ONE_COL_EXTRA_OFFER_STRIPE_BANNER.ratio)
                        }
                        visibility = View.VISIBLE
                    }
                    HomeLayoutType.ONE_COL_H131_OFFER_STRIPE_BANNER.type -> {
                        categoryHeaderItemBinding.tabLayoutTop.apply {
                            setAspectRatio(HomeLayoutType.ONE_COL_H131_OFFER_STRIPE_BANNER.ratio)
                        }
                        visibility = View.VISIBLE
                    }
                    else -> {
                        visibility = View.GONE
                    }
                }
            }

            categoryHeaderItemBinding.tabLayoutTop.apply {
                // setBanner receives the banner, null included, whatever visibility was chosen
                // above.
                setBanner(item.categoryPageTabModel.banner)
                setRouter(item.stateUpdater)
                container.visibility = visibility
            }

            // Cancelling first keeps two timers from ticking on the same view after a rebind.
            countDownTimer?.cancel()
            // The last argument picks the second timer strip style when the strip's layout equals
            // TIMER_STRIP_V2.
            countDownTimer = TimerStripItem.TimerStripHelper.bindTimerStrip(
                    item.categoryPageTabModel.timerStrip,
                    categoryHeaderItemBinding.timerStrip, categoryHeaderItemBinding.tabContainer, item.stateUpdater,
                    item.identifier,
                    item.categoryPageTabModel.timerStrip?.layout == HomeLayoutType.TIMER_STRIP_V2.type

            )
            // Only a non-null timer is passed to the listener.
            countDownTimer?.let {
                item.timerListener.onTick(it)
            }

            // List hash codes follow their Tab contents, so an unchanged list skips the rebuild; a
            // null tabList hashes to 0 and the initial empty list to 1, so a first bind always
            // calls bindTabs.
            if (item.categoryPageTabModel.tabList.hashCode()
                    != currentTabs.hashCode()) {
                bindTabs(item.categoryPageTabModel)
            }
        }

        /**
         * Cancelling here stops the timer from updating the view once the row is recycled.
         */
        override fun unbindView(item: CategoryHeaderItem) {
            categoryHeaderItemBinding.category = null
            countDownTimer?.cancel()
        }

        // Set while the tabs are rebuilt so that listener callbacks do not route.
        var updatingTabs = true
            private set

        /**
         * Always empties the tab bar but builds tabs only for two or more; otherwise currentTabs
         * keeps its old list, listeners from an earlier build stay attached, and later binds still
         * compare against that old list.
         */
        private fun bindTabs(headerModel: CategoryPageHeaderModel) {
            categoryHeaderItemBinding.tabLayout.removeAllTabs()
            if (headerModel.hasMultipleTabs()) {
                // Listeners are removed before tabs are added, so the selections made while adding
                // them route nothing.
                categoryHeaderItemBinding.tabLayout.clearOnTabSelectedListeners()
                this.currentTabs = headerModel.tabList ?: emptyList()
                this.currentTabs.map {
                    categoryHeaderItemBinding.tabLayout.newTab()
                            .setText(it.title)
                            .setTag(it.link)
                }.forEachIndexed { index, tab ->
                    categoryHeaderItemBinding.tabLayout.addTab(tab)
                    // A null activeIndex matches no position, and the first tab stays selected,
                    // since TabLayout selects the first tab added to an empty bar.
                    if (headerModel.activeIndex == index) {
                        tab.select()
                    }
                }

                updatingTabs = true
                categoryHeaderItemBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab) {
                        // Reselection and unselection only print the tag to standard output.
                        println(tab.tag)
                    }

                    // Routing happens here, for the tab the user chose. It sends that tab's
                    // position, then its tag. A null tag is sent as the text "null".
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        if (!updatingTabs) {
                            stateUpdater.route(TabChangeRoute(tab.position).toRouteString())
                            stateUpdater.route(tab.tag.toString())
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        println(tab.tag)
                    }
                })
                updatingTabs = false
            }
        }
    }
}
