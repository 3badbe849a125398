/*
 * Puts one CancellationStatusResponse into a FastAdapter list. Its ViewHolder binds the response
 * to the item's data binding and feeds the response's content feed to a nested
 * CheckOutFeedAdapter. It also gives the included header a back-pressed route title and the shared
 * router, so taps inside the item go through stateUpdater.
 */
package com.lantetra.marche.cancellation.cancellationstatus.view

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.lantetra.R
import com.lantetra.marche.checkoutstatus.view.CheckOutFeedAdapter
import com.lantetra.marche.core.network.models.cancellation.CancellationStatusResponse
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OospContentItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CancellationStatusItem(
    val stateUpdater: Router,
    val contentItem: CancellationStatusResponse,
) : AbstractItem<CancellationStatusItem.ViewHolder>() {

    /**
     * A layout view id serves as the FastAdapter item type, so every item of this class shares one
     * view type.
     */
    override val type: Int
        @IdRes get() = R.id.cl_oosp_content
    override val layoutRes: Int
        @LayoutRes get() = R.layout.oosp_content_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(private val containerView: View) : FastAdapter.ViewHolder<CancellationStatusItem>(containerView) {

        private val binding: OospContentItemBinding = OospContentItemBinding.bind(itemView)
        /**
         * Made once for each view holder and reused on every bind of that holder.
         */
        private val orderAdapter = CheckOutFeedAdapter(binding.rvCspOrder)

        override fun bindView(item: CancellationStatusItem, payloads: List<Any>) {
            binding.cancellationStatus = item.contentItem

            val feed = item.contentItem.content?.feed
            // A missing feed becomes an empty list, so rows from an earlier bind are replaced
            // rather than left in place.
            orderAdapter.updateFeed(item.stateUpdater, feed ?: listOf())

            binding.includedLayout.title = BackPressedRoute.create()
            binding.includedLayout.router = item.stateUpdater
        }

        override fun unbindView(item: CancellationStatusItem) {
            // Only the response binding is cleared; the nested feed keeps its rows until the next
            // bind.
            binding.cancellationStatus = null
        }

    }

}
