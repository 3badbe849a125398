/*
 * Represents one coupon row as a FastAdapter expandable sub-item bound to
 * coupons_content_list_item. The item carries the CouponItem, the Router and two flags, selected
 * and showDivider, which are set through chaining setters. The holder copies the model and the
 * router into the binding and turns the flags into the visibility of titleView and dividerView. It
 * reads the flags only in bindView, so a changed flag shows on screen only after the item is bound
 * again.
 */
package com.lantetra.marche.coupon.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.listingcoupons.CouponItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CouponsContentListItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

@Suppress("unused")
class CouponListItem(
    private val contentItem: CouponItem,
    private val stateUpdater: Router
) : AbstractExpandableItem<CouponListItem.CouponListViewHolder>(), ISubItem<CouponListItem.CouponListViewHolder> {

    /**
     * This id differs from the one in OfferContentListItem, so the two rows never share holders
     * even though both wrap a CouponItem.
     */
    override val type: Int get() = R.id.cl_coupons_content_list

    override val layoutRes: Int get() = R.layout.coupons_content_list_item

    override fun getViewHolder(v: View): CouponListViewHolder = CouponListViewHolder(v)

    /**
     * Controls titleView: true shows it, and false, the default, makes it GONE so that it takes no
     * space.
     */
    private var selected = false
    private var showDivider = false

    /**
     * Returns this so calls can be chained, for example setSelected(true).setShowDivider(false).
     */
    fun setShowDivider(showDivider: Boolean): CouponListItem {
        this.showDivider = showDivider
        return this
    }

    fun isShowDivider() = showDivider

    fun isCouponSelected() = selected

    fun setSelected(selected: Boolean): CouponListItem {
        this.selected = selected
        return this
    }

    fun getContentItem() = contentItem

    fun getStateUpdater() = stateUpdater

    class CouponListViewHolder(view: View) : FastAdapter.ViewHolder<CouponListItem>(view) {
        private var binding: CouponsContentListItemBinding =
            CouponsContentListItemBinding.bind(view)

        override fun bindView(item: CouponListItem, payloads: List<Any>) {
            binding.couponItem = item.getContentItem()
            binding.router = item.getStateUpdater()
            binding.titleView.visibility = if (item.isCouponSelected()) View.VISIBLE else View.GONE
            binding.dividerView.visibility = if (item.isShowDivider()) View.VISIBLE else View.GONE
        }

        /**
         * Only couponItem is cleared; router and the visibilities are overwritten on the next bindView.
         */
        override fun unbindView(item: CouponListItem) {
            binding.couponItem = null
        }
    }
}
