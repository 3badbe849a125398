/*
 * An expandable FastAdapter sub-item that shows a coupon Offer with a Router for its links. The
 * holder binds the offer and router and shows the divider only for the selected coupon.
 * withSelected sets that flag and returns the same instance. couponText reads the link of the
 * offer's first foreground text.
 */
package com.lantetra.marche.bag.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Offer
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CouponItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

class BagCouponItem(
    private val offer: Offer?,
    val stateUpdater: Router
) : AbstractExpandableItem<BagCouponItem.CouponViewHolder>(),
    ISubItem<BagCouponItem.CouponViewHolder> {
    class CouponViewHolder(view: View) : FastAdapter.ViewHolder<BagCouponItem>(view) {
        override fun bindView(
            item: BagCouponItem,
            payloads: List<Any>
        ) {
            binding.offer = item.offer
            binding.router = item.stateUpdater
            // The flag is read only at bind time, so changing it shows up only after the row is
            // bound again.
            binding.divider.visibility = if (item.isCouponSelected) View.VISIBLE else View.GONE
        }

        override fun unbindView(item: BagCouponItem) {
            // Clearing the offer stops a recycled holder from briefly showing the previous coupon.
            binding.offer = null
        }

        private val binding: CouponItemBinding = CouponItemBinding.bind(view)
    }

    var isCouponSelected = false
        private set
    override val type: Int
        get() = R.id.cl_bp_coupon_item
    override val layoutRes: Int
        get() = R.layout.bp_coupon_item
    override fun getViewHolder(v: View): CouponViewHolder {
        return CouponViewHolder(v)
    }

    /**
     * Changes this item and returns it for chaining, for example BagCouponItem(offer,
     * router).withSelected(true).
     */
    fun withSelected(isSelected: Boolean): BagCouponItem {
        this.isCouponSelected = isSelected
        return this
    }

    val couponText: String?
        get() = offer?.foreground?.texts?.firstOrNull()?.link
}
