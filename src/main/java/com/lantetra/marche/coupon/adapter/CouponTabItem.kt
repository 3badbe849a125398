/*
 * Shows the coupon screen header as a FastAdapter item bound to coupons_tab_item: an icon, a
 * title, a back-press header and a TabLayout built from the CouponData tabs. Each tab carries its
 * link as its tag, and selecting a tab routes that link through the item's Router. The holder
 * keeps the last tab list it built, so binding again with equal tabs leaves the existing tabs and
 * listener in place. Only when the tabs differ does it clear them and then add new tabs and a new
 * listener, in that order.
 */
package com.lantetra.marche.coupon.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.coupon.model.CouponData
import com.lantetra.marche.databinding.CouponsTabItemBinding
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.FastAdapter

@Suppress("unused")
class CouponTabItem(
    private val couponHeader: CouponData,
    private val stateUpdater: Router
) : com.mikepenz.fastadapter.items.AbstractItem<CouponTabItem.CouponTabViewHolder>() {
    override val type: Int get() = R.id.cl_coupons_tab

    override val layoutRes: Int get() = R.layout.coupons_tab_item

    override fun getViewHolder(v: View): CouponTabViewHolder = CouponTabViewHolder(v)

    fun getCouponTabs(): CouponData = couponHeader
    fun getStateUpdater(): Router = stateUpdater

    class CouponTabViewHolder(view: View) : FastAdapter.ViewHolder<CouponTabItem>(view) {
        /**
         * Starts null and is not reset in unbindView, so a reused holder with the same tabs skips the
         * rebuild.
         */
        private var tabList: List<CategoryPageHeaderModel.Tab>? = null
        private var binding: CouponsTabItemBinding = CouponsTabItemBinding.bind(view)

        override fun bindView(item: CouponTabItem, payloads: List<Any>) {
            binding.iconable = item.getCouponTabs().icon
            binding.title = item.getCouponTabs().text
            binding.router = item.getStateUpdater()
            // The header gets a back-press route, so its navigation goes back, and it uses the
            // same Router as the rest of the row.
            binding.header.title = BackPressedRoute.create()
            binding.header.router = item.getStateUpdater()
            val tabs = item.getCouponTabs().tabs
            // Tabs are only rebuilt when the tab list changed
            if (tabList.hashCode() == tabs.hashCode())
                return
            // Clearing tabs and listeners first prevents duplicate tabs and stacked listeners,
            // each of which would route the same selection again.
            binding.tabLayout.removeAllTabs()
            binding.tabLayout.clearOnTabSelectedListeners()
            tabList = tabs

            tabs.orEmpty().forEach { tab: CategoryPageHeaderModel.Tab ->
                binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tab.title).setTag(tab.link))
            }
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    println(tab.tag)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    println(tab.tag)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Only onTabSelected routes; the other two only print.
                    item.getStateUpdater().route(tab.tag.toString())
                }
            })
        }

        /**
         * Nothing is reset here, so the listener keeps the item captured when the tabs were last
         * rebuilt, and selections route through that item's Router even if later bound items had
         * equal tabs.
         */
        override fun unbindView(item: CouponTabItem) {
        }
    }
}
