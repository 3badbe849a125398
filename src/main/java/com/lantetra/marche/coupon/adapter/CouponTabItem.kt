package com.lantetra.marche.coupon.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.coupon.model.CouponData
import com.lantetra.marche.databinding.CouponsTabItemBinding
import com.google.android.material.tabs.TabLayout
import com.mikepenz.fastadapter.b

@Suppress("unused")
class CouponTabItem(
    private val couponHeader: CouponData,
    private val stateUpdater: Router
) : com.mikepenz.fastadapter.items.a<CouponTabItem.CouponTabViewHolder>() {
    override fun a(): Int = R.id.cl_coupons_tab

    override fun d(): Int = R.layout.coupons_tab_item

    override fun r(v: View): CouponTabViewHolder = CouponTabViewHolder(v)

    fun getCouponTabs(): CouponData = couponHeader
    fun getStateUpdater(): Router = stateUpdater

    class CouponTabViewHolder(view: View) : b.c<CouponTabItem>(view) {
        /**
         * Starts null and is not reset in T, so a reused holder with the same tabs skips the
         * rebuild.
         */
        private var tabList: List<CategoryPageHeaderModel.Tab>? = null
        private var binding: CouponsTabItemBinding = CouponsTabItemBinding.bind(view)

        override fun Q(item: CouponTabItem, payloads: List<Any>) {
            // Header, title and router are rebound on every call, before the early return.
            binding.iconable = item.getCouponTabs().icon
            binding.title = item.getCouponTabs().text
            binding.router = item.getStateUpdater()
            binding.header.route = BackPressedRoute.create()
            binding.header.router = item.getStateUpdater()
            val tabs = item.getCouponTabs().tabs
            // Tabs are only rebuilt when the tab list changed
            if (tabList.hashCode() == tabs.hashCode())
                return
            binding.tabLayout.I()
            binding.tabLayout.s()
            // Recorded after clearing and before adding, so the next call compares against these
            // tabs.
            tabList = tabs

            tabs.orEmpty().forEach { tab: CategoryPageHeaderModel.Tab ->
                binding.tabLayout.i(binding.tabLayout.F().t(tab.title).s(tab.link))
            }
            binding.tabLayout.h(object : TabLayout.d {
                override fun a(p0: TabLayout.f) {
                    println(p0.i())
                }

                override fun c(p0: TabLayout.f) {
                    println(p0.i())
                }

                override fun b(p0: TabLayout.f) {
                    // Only callback b routes; the other two only print.
                    item.getStateUpdater().route(p0.i().toString())
                }
            })
        }

        override fun T(item: CouponTabItem) {
        }
    }
}
