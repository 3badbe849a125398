/*
 * Shows one section of product reviews as a header, a title and a nested list with one
 * ReviewSubItem per review. The nested list's FastAdapter joins a content adapter for the reviews
 * and a section adapter that holds a progress item. When the nested list scrolls near its end, the
 * holder's scroll listener puts a progress item in the section adapter and routes a load-after
 * request for the next page through the bound router. The next bind clears that progress item and
 * diffs in the current review list.
 */
package com.lantetra.marche.details.adapter.review

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.DetailPageReviews
import com.lantetra.marche.core.router.LoadAfterRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.databinding.PdpReviewItemBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.ui.items.ProgressItem

class PdpReviewItem(val reviews : DetailPageReviews, val stateUpdater: Router): AbstractItem<PdpReviewItem.ReviewViewHolder>(){

    /**
     * The view type is a resource id, the same for every instance of this item.
     */
    override val type: Int
        get() = R.id.cl_pdp_review_item

    override val layoutRes: Int
        get() = R.layout.pdp_review_item

    /**
     * The holder starts its scroll listener with the reviews and router given here. bindView
     * replaces them with those of whichever item is bound later.
     */
    override fun getViewHolder(v: View): ReviewViewHolder {
        return ReviewViewHolder(v,reviews, stateUpdater)
    }

    class ReviewViewHolder(private val view: View,reviewData : DetailPageReviews, stateUpdater: Router): FastAdapter.ViewHolder<PdpReviewItem>(view) {
        private val binding = PdpReviewItemBinding.bind(view)
        private val contentAdapter = ItemAdapter<AbstractItem<*>>()

        /**
         * Public so the scroll listener can put its progress item here; bindView empties it again.
         */
        val sectionAdapter = ItemAdapter<AbstractItem<*>>()
        /**
         * Both adapters feed one FastAdapter in list order, so anything in the section adapter
         * shows after the reviews.
         */
        private val adapterManager = AdapterDiffer.create(
            FastAdapter.with(listOf(contentAdapter,sectionAdapter))
        )
        /**
         * The scroll listener only holds the holder, so these two fields must follow the item
         * bound most recently.
         */
        private var boundReviews: DetailPageReviews = reviewData
        private var boundRouter: Router = stateUpdater
        private var scrollListener = ReviewScrollListener(this)


        init {
            // The spacing decoration is added only when the view has a context, and once per
            // holder because init runs once.
            view.context?.let {
                binding.reviewsList.addItemDecoration(GridSpacingItemDecoration(0, topSpacing = 1, 0, bottomSpacing = 16, 16, extraEndSpacing = 8))
            }
            binding.reviewsList.addOnScrollListener(scrollListener)
            binding.reviewsList.adapter = adapterManager.getAdapter() as RecyclerView.Adapter<*>
        }

        override fun bindView(item: PdpReviewItem, payloads: List<Any>){
            // A later page adds to the same contents list; another list is a new first page, so the
            // page count starts again.
            if (item.reviews.contents !== boundReviews.contents) {
                binding.reviewsList.removeOnScrollListener(scrollListener)
                scrollListener = ReviewScrollListener(this)
                binding.reviewsList.addOnScrollListener(scrollListener)
            }
            boundReviews = item.reviews
            boundRouter = item.stateUpdater
            binding.router = item.stateUpdater
            binding.header = item.reviews.header
            binding.text = item.reviews.title
            // Drops any progress item left by an earlier onLoadMore call.
            sectionAdapter.clear()

            FastAdapterDiffUtil.set(
                contentAdapter,
                item.reviews.contents?.map {
                    val subItem = ReviewSubItem(it,item.stateUpdater)
                    // A review with the same reviewId keeps the same identifier across binds, so
                    // the diff can match its row.
                    subItem.identifier = it.reviewId.hashCode().toLong()
                    subItem
                }?: emptyList()
            )

            adapterManager.updateItemsWithPayload(item.reviews.contents)

            // Null and empty both hide the list: for null, isEmpty() gives null and null != false
            // is true; only a non-empty list gives false and shows it.
            binding.reviewsList.visibility = if (item.reviews.contents?.isEmpty() != false) View.GONE else View.VISIBLE
            // The divider is always hidden in this section, whatever the data.
            binding.topDivider.visibility = View.GONE

        }

        override fun unbindView(item: PdpReviewItem){
            binding.header = null
            binding.text = null
            binding.router = null
        }
        class ReviewScrollListener(private val holder: ReviewViewHolder): com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener(){
            override fun onLoadMore(page: Int) {
                // Null isNextPage counts as no next page. The check reads the reviews of the
                // item currently bound to the holder.
                if (holder.boundReviews.isNextPage == true) {
                    // The progress item sits after the reviews because the section adapter comes
                    // second in the combined adapter.
                    FastAdapterDiffUtil.set(holder.sectionAdapter, listOf(ProgressItem()))
                    // page is the count kept by EndlessRecyclerOnScrollListener, which restarts
                    // whenever bindView swaps in a new listener.
                    holder.boundRouter.route(LoadAfterRoute(page).toRouteString())
                }
            }
        }

    }
}
