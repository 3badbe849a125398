/*
 * Shows one review banner as a page inside the review pager, as a FastAdapter item with a
 * data-binding layout. The holder binds the banner taken from the item given to bindView and makes
 * the title text scroll within its own bounds.
 */
package com.lantetra.marche.corporate.adapter

import android.text.method.ScrollingMovementMethod
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CgpReviewBannerItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ReviewBannerItem(
    private val bannerWithTitle : BannerWithTitle,
    private val stateUpdater: Router
) : AbstractItem<ReviewBannerItem.ReviewBannerViewHolder>() {
    /**
     * The view type is the item identifier converted to Int, keeping its low 32 bits, so
     * identifier 3 gives view type 3.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_review_banner_item

    override fun getViewHolder(v: View): ReviewBannerViewHolder {
        return ReviewBannerViewHolder(v)
    }

    /**
     * Binds the banner of the item given to bindView; unbind sets it to
     * null for recycling.
     */
    class ReviewBannerViewHolder(view: View) : FastAdapter.ViewHolder<ReviewBannerItem>(view) {

        private val binding : CgpReviewBannerItemBinding = CgpReviewBannerItemBinding.bind(view)

        init {
            // Set once per holder, so on every bind a title longer than its visible area can be
            // scrolled inside the text view.
            binding.titleText.movementMethod = ScrollingMovementMethod()
        }

        override fun bindView(item: ReviewBannerItem, payloads: List<Any>) {
            binding.banner = item.bannerWithTitle
        }

        override fun unbindView(item: ReviewBannerItem) {
            binding.banner = null
        }


    }

}
