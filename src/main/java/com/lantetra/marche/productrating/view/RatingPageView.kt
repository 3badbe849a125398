/*
 * Observes the rating state and renders it into a list. Each change rebuilds the single rating
 * item under a fixed identifier and sets the submit button's starting state from the response.
 * When the state carries a local error, the content is then replaced with an error page. A
 * separate observer of the validity map keeps the submit button in step with the field checks made
 * in the item.
 */
package com.lantetra.marche.productrating.view

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.core.network.models.productrating.FiledValue
import com.lantetra.marche.core.network.models.productrating.RatingPageResponse
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.RatingPageViewBinding
import com.lantetra.marche.listing.view.ListingAdapters
import com.lantetra.marche.productrating.model.RatingPageState
import com.lantetra.marche.shared.decoration.LineDividerDecoration
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.support.model.FeedBackImageDataModel

class RatingPageView(
    private val dataBinding: RatingPageViewBinding,
    private val stateUpdater: Router
) : Observer<RatingPageState?> {
    private val adapter = ListingAdapters()

    init {
        dataBinding.ratingList.adapter = adapter.fastAdapter
        dataBinding.root.context?.let {
            dataBinding.ratingList.addItemDecoration(
                LineDividerDecoration(
                    it,
                    ContextCompat.getColor(dataBinding.root.context, R.color.colorLightGray),
                    strokeWidth = 1f, leftInset = 16f, rightInset = 16f
                )
            )
        }
    }

    /**
     * The review counts as invalid if its title or description is missing or blank after trimming;
     * a title of "  " makes it invalid.
     */
    private fun isInvalid(review: FiledValue?) =
        review?.reviewTitle?.value?.trim()?.isNotEmpty() != true
                || review.reviewDescription?.value?.trim()?.isNotEmpty() != true

    fun bindState(response: RatingPageResponse?, feedBackImageModel: FeedBackImageDataModel?) {
        dataBinding.clickable = response?.cta
        dataBinding.submitButton.isEnabled = !isInvalid(response?.review)
        dataBinding.router = stateUpdater
        // A fixed identifier means each rebind replaces the same row, which is how the holder can
        // tell a rebind of the same page.
        val item = RatingPageItem(response, feedBackImageModel, stateUpdater)
            .apply { identifier = 385396732L }

        currentItem = item
        adapter.setContentItems(listOf(item))
        // Every row is redrawn after each state change, not only the changed ones.
        adapter.fastAdapter.notifyAdapterDataSetChanged()

    }

    private var currentItem: RatingPageItem? = null

    val observer = Observer<Map<String, Any>> {
        // Enabled only when at least one result exists and none is false; an empty map keeps the
        // button disabled.
        dataBinding.submitButton.isEnabled = it.containsValue(false).not() && it.isNotEmpty()
    }

    fun showError(error: ErrorModel?) {
        // Only local errors replace the page; other errors leave the bound content in place.
        if (error?.isLocalError == true) {

            adapter.setHeaderItems(listOf())
            adapter.setContentItems(
                listOf(
                    ErrorPageItem(error, stateUpdater).apply { identifier = 12222L }
                )
            )
        }
    }

    fun bind(state: RatingPageState?) {
        // Content is bound first so that a local error, applied second, replaces it.
        bindState(state?.response, state?.feedBackImageModel)
        showError(state?.error)
    }

    override fun onChanged(t: RatingPageState?) {
        bind(t)
    }


}
