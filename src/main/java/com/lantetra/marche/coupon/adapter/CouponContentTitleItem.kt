package com.lantetra.marche.coupon.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CouponsContentItemBinding
import com.mikepenz.fastadapter.b
import com.mikepenz.fastadapter.expandable.items.a
import com.mikepenz.fastadapter.h

/**
 * The holder reads only contentTitle. stateUpdater is kept but not used by this class.
 */
class CouponContentTitleItem(
    val contentTitle: Text,
    private val stateUpdater: Router
) : a<CouponContentTitleItem.ContentTitleViewHolder>(), h {

    /**
     * Every instance returns the same resource id.
     */
    override fun a(): Int {
        return R.id.tv_coupon_content_title
    }

    override fun d() = R.layout.coupons_content_item
    override fun r(v: View): ContentTitleViewHolder = ContentTitleViewHolder(v)

    class ContentTitleViewHolder(view: View) : b.c<CouponContentTitleItem>(view) {
        private var binding: CouponsContentItemBinding = CouponsContentItemBinding.bind(view)

        override fun Q(item: CouponContentTitleItem, payloads: List<Any>) {
            binding.text = item.contentTitle
        }

        // Clears only the bound text; Q sets it again from the next item.
        override fun T(item: CouponContentTitleItem) {
            binding.text = null
        }
    }
}
