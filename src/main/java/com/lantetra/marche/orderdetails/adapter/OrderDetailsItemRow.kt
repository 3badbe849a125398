/*
 * Shows one ordered item as a FastAdapter row with a rating bar and a tappable card. A rating
 * change routes the rating link with the new value appended. A card tap sends the checkbox link
 * straight to fetchStateFromUrl, and ActionRequestCallback turns the reply into navigation,
 * redirects and a hidden progress bar. The holder's requesting flag holds off further taps until
 * that callback runs.
 */
package com.lantetra.marche.orderdetails.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.orderdetails.OrderDetailsItem
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.OrderDetailsItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class OrderDetailsItemRow(val item: OrderDetailsItem, val stateUpdater: Router) : AbstractItem<OrderDetailsItemRow.ItemViewHolder>() {
    override val type: Int get() = R.id.cl_order_details_item

    override val layoutRes: Int get() = R.layout.order_details_item

    override fun getViewHolder(v: View): ItemViewHolder = ItemViewHolder(v)

    class ItemViewHolder(view: View) : FastAdapter.ViewHolder<OrderDetailsItemRow>(view) {
        private val binding = OrderDetailsItemBinding.bind(view)
        // Set by a card tap that starts a request and cleared only by ActionRequestCallback;
        // rebinding the holder to another row does not reset it.
        private var requesting = false

        override fun bindView(item: OrderDetailsItemRow, payloads: List<Any>) {
            binding.item = item.item
            binding.clickHandler = item.stateUpdater

            // The previous item's listener goes first, so setting this item's rating routes nothing.
            binding.ratingBar.setOnRatingBarChangeListener(null)
            binding.ratingBar.rating = item.item.footer?.rating?.value?.toFloat() ?: 0.0f
            // Fires on any change, from the user or from code, and routes the rating link plus
            // "&rating=" and the bar's float value, so 4 stars gives "&rating=4.0"; without a link
            // nothing happens.
            binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                item.item.footer?.rating?.link?.let { link ->
                    item.stateUpdater.route("${link}&rating=${binding.ratingBar.rating}")
                }
            }
            binding.card.setOnClickListener {
                // A tap while requesting is ignored, and rows with no checkbox link never set the
                // flag.
                if (!requesting) {
                    item.item.checkbox?.link?.let {
                        requesting = true
                        sendRequest(it, item.stateUpdater)
                    }
                }
            }
        }

        override fun unbindView(item: OrderDetailsItemRow) {
            binding.item = null
        }

        private fun sendRequest(link: String, stateUpdater: Router?) {
            // Only links containing progress=true show the progress bar, but the callback hides it
            // either way.
            if (link.contains("progress=true")) {
                stateUpdater?.let {
                    val visibility = ProgressBarVisibilityRoute(true)
                    it.route(visibility.toRouteString())
                }
            }
            ApiClient.getApiService().fetchStateFromUrl(link, hashMapOf()).enqueue(ActionRequestCallback(stateUpdater, this))
        }

        class ActionRequestCallback(private val stateUpdater: Router?, private val holder: ItemViewHolder) : ApiClient.ApiCallback<DOResponse<StateData>>() {
            override fun onSuccess(data: DOResponse<StateData>?) {
                handleSuccess(data)
            }

            override fun onError(data: DOResponse<StateData>?, error: Error) {
                handleError(data, error)
            }

            /**
             * A failure only clears the lock and hides the progress bar; the response and the
             * error go unused.
             */
            fun handleError(response: DOResponse<StateData>?, localError: Error) {
                holder.requesting = false
                stateUpdater?.let {
                    val visibility = ProgressBarVisibilityRoute(false)
                    it.route(visibility.toRouteString())
                }
            }

            /**
             * navigate runs only when isSuccess is true, yet redirects are routed from any
             * response that carries data. After that the progress bar is hidden and the lock
             * cleared.
             */
            fun handleSuccess(response: DOResponse<StateData>?) {
                if (response?.isSuccess == true) {
                    stateUpdater?.navigate(
                            response.data?.indexId,
                            response.data?.updateId,
                            response.data?.state
                    )
                }

                response?.data?.redirects?.forEach {
                    stateUpdater?.route(it)
                }

                stateUpdater?.let {
                    val visibility = ProgressBarVisibilityRoute(false)
                    it.route(visibility.toRouteString())
                }
                holder.requesting = false
            }
        }
    }
}
