/*
 * Turns CouponPageModel updates into the rows of one vertical list. render calls showPage first,
 * which fills the first section with the tab row and the second with header, title and feed rows,
 * or with shimmer rows while loading. It then calls showError, which replaces both sections when
 * an error is flagged. A separate observer caches the latest CouponPageTabModel so the tab row
 * survives later page renders.
 */
package com.lantetra.marche.coupon.view

import androidx.lifecycle.Observer
import com.lantetra.marche.core.network.models.listingcoupons.CouponPageTab
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.coupon.adapter.CouponContentTitleItem
import com.lantetra.marche.coupon.adapter.CouponHeaderItem
import com.lantetra.marche.coupon.adapter.CouponListItem
import com.lantetra.marche.coupon.adapter.CouponTabItem
import com.lantetra.marche.coupon.model.CouponPageModel
import com.lantetra.marche.coupon.model.CouponPageTabModel
import com.lantetra.marche.coupon.shimmer.ShimmerOpContentItem
import com.lantetra.marche.coupon.shimmer.ShimmerOpHeaderItem
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.items.AbstractItem
import java.util.concurrent.atomic.AtomicLong

class CouponPageView(
    binding: VerticalRvViewBinding,
    couponStateUpdater: Router
): Observer<CouponPageModel?> {

    private val stateUpdater = couponStateUpdater

    private val adapter = CouponListAdapter()

    init {
        binding.recyclerView.adapter = adapter.fastAdapter
        binding.recyclerView.setHasFixedSize(true)
    }

    /**
     * Set only when the tab data is non-null, and null until then. showPage rebuilds the tab row
     * from it.
     */
    private var lastTabModel: CouponPageTabModel? = null

    val observer = Observer<CouponPageTabModel>{
        it.data?.let { data ->
            lastTabModel = it
            adapter.setFirstItems(
                listOf(
                    CouponTabItem(data , stateUpdater)
                )
            )
        }
    }

    private fun createShimmerItems(startId: Long = 1L): List<AbstractItem<*>> {
        // Ids count up from startId, so the default gives the four rows ids 1, 2, 3 and 4.
        val nextId = AtomicLong(startId)

        return List<AbstractItem<*>>(4) {
            ShimmerOpContentItem().apply {
                identifier = nextId.getAndIncrement()
            }
        }
    }

    fun showPage(tab:CouponPageTab?,showShimmer: Boolean?){

        if(showShimmer == true){
            adapter.setFirstItems(
                listOf(
                    ShimmerOpHeaderItem().apply {
                        identifier = 5555623L
                    }
                )
            )
            adapter.setSecondItems(
                createShimmerItems()
            )
            adapter.fastAdapter.notifyAdapterDataSetChanged()
            // Returning here skips the content rows, so any tab passed in while loading is
            // ignored.
            return
        }

        val list = mutableListOf<AbstractItem<*>>()

        tab?.header?.let {
            list.add(CouponHeaderItem(it,stateUpdater).apply {
                identifier = 5555623L
            })
        }
        tab?.content?.title?.let {
            list.add(
                CouponContentTitleItem(it,stateUpdater)
                    .apply {
                        identifier = 32478932L
                    }
            )
        }

        // A null tab, content or feed simply adds no feed rows.
        tab?.content?.feed?.forEach { item ->
                list.add (
                CouponListItem(item,stateUpdater).apply {
                    identifier = item.hashCode().toLong()
                }
            )
        }
        // Without cached tab data the first section is emptied, which also clears a shimmer header
        // left over from loading.
        adapter.setFirstItems(
            lastTabModel?.data?.let { data ->
                listOf(CouponTabItem(data, stateUpdater))
            } ?: emptyList()
        )
        adapter.setSecondItems(list)
        adapter.fastAdapter.notifyAdapterDataSetChanged()
    }

    fun showError(error: ErrorModel?){
        // This runs after showPage, so a flagged error replaces whatever that call just built.
        if(error?.isStatus == true) {
            adapter.setFirstItems(emptyList())

            adapter.setSecondItems(
                listOf(
                    ErrorPageItem(error,stateUpdater)
                        .apply { identifier = 213343L }
                )
            )
        }

    }

    /**
     * A null model gives a null tab and flag, so the body is emptied and no error shows.
     */
    fun render(model: CouponPageModel?){
        showPage(model?.data,model?.shimmerShow)
        showError(model?.error)
    }

    override fun onChanged(value: CouponPageModel?) {
        render(value)
    }
}
