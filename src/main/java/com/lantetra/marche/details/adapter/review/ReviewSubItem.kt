/*
 * Shows one review through the binding, with a row of photos and a read-more control. The body's
 * line count decides the control: above four lines, title and topDivider show; otherwise they
 * hide. The check runs before the first draw after each bind and on every text change of the body.
 * Clicking title lets the body scroll by touch and hides title and divider until the next bind or
 * check.
 */
package com.lantetra.marche.details.adapter.review

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.ReviewContent
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ReviewSubItemBinding
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.pageimage.ResizableImageItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ReviewSubItem(val review : ReviewContent, val stateUpdater: Router): AbstractItem<ReviewSubItem.ReviewSubViewHolder>(){
    override val type: Int
        get() = R.id.cl_review_sub_item

    override val layoutRes: Int
        get() = R.layout.review_sub_item


    override fun getViewHolder(v: View): ReviewSubViewHolder {
        return ReviewSubViewHolder(v)
    }

    class ReviewSubViewHolder(val containerView: View): FastAdapter.ViewHolder<ReviewSubItem>(containerView){


        private val binding: ReviewSubItemBinding = ReviewSubItemBinding.bind(containerView)

        private val contentAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(contentAdapter)

        init {
            // Set once per holder, from the screen width known when the holder is created.
            binding.ratingContainer.layoutParams.width = calculateTextWidth()
            binding.photos.adapter = fastAdapter
            binding.photos.addItemDecoration(GridSpacingItemDecoration(rightSpacing = 10))

            binding.title.setOnClickListener { onReadMoreClicked(this, it) }
            // Only onTextChanged acts: each change of the body text runs the line-count check
            // again.
            binding.body.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    refreshReadMore(this@ReviewSubViewHolder)
                }

            })
        }

        companion object {
            private fun onReadMoreClicked(holder: ReviewSubViewHolder,view:View){
                // Touch scrolling is turned on only here and turned off again at each bind.
                holder.binding.body.setTouchScrollEnabled(true)
                holder.binding.title.visibility = View.GONE
                holder.binding.topDivider.visibility = View.GONE
            }

            fun refreshReadMore(holder: ReviewSubViewHolder){
                holder.updateReadMoreVisibility()
            }
        }

        /**
         * Takes 23 percent off the screen width: 1000 px gives 1000 - 230 = 770. With no known
         * screen width, the container matches its parent.
         */
        private fun calculateTextWidth() = MainActivity.screenWidth?.let { width -> MainActivity.screenWidth?.minus(width * 0.23)?.toInt() } ?: ViewGroup.LayoutParams.MATCH_PARENT


        private fun updateReadMoreVisibility(){
            // Line counts from 0 to 4 hide the control; 5 or more show it.
            if (binding.body.lineCount > 4){
                binding.topDivider.visibility = View.VISIBLE
                binding.title.visibility = View.VISIBLE
            } else {
                binding.title.visibility = View.GONE
                binding.topDivider.visibility = View.GONE
            }
        }

        override fun bindView(item: ReviewSubItem, payloads: List<Any>){
            // Undoes what a read-more click leaves behind, since a holder is reused across
            // reviews.
            binding.body.setTouchScrollEnabled(false)
            binding.title.visibility = View.VISIBLE
            // lineCount is only known after the body is laid out, so the check waits for the
            // pre-draw pass.
            binding.body.doOnPreDraw { refreshReadMore(this) }

            binding.review = item.review

            FastAdapterDiffUtil.set(
                contentAdapter,
                item.review.images?.map {
                    // Null images give an empty row; each image gets a new Banner built from its
                    // image and link, with its identifier from the source entry's hash.
                    val imageItem = ResizableImageItem(Banner(it.image,it.link),item.stateUpdater)
                    imageItem.identifier = it.hashCode().toLong()
                    imageItem
                }?: emptyList()
            )

            FastAdapterDiffUtil.set(
                contentAdapter,
                item.review.images?.map {
                    val imageItem = ResizableImageItem(Banner(it.image,it.link),item.stateUpdater, width = 62F, height = 42F)
                    imageItem.identifier = it.hashCode().toLong()
                    imageItem
                }?: emptyList()
            )


        }

        override fun unbindView(item: ReviewSubItem){
            // Only the review is cleared; the photo row stays until the next bind sets it again.
            binding.review = null
        }
    }
}
