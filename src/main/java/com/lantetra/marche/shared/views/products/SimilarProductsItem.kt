/*
 * Shows a titled row of similar products on a detail screen as a nested horizontal list. Each
 * holder owns its own ProductListController, so the inner adapter and its spacing decoration are
 * wired once in init. Each bind only pushes the content's feed into that controller. Binding also
 * restores a scroll offset saved per adapter position in ProductDetailViewModel's shared array.
 */
package com.lantetra.marche.shared.views.products

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantetra.R
import com.lantetra.marche.core.network.models.SimilarProductsContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ProductsItemBinding
import com.lantetra.marche.details.ProductDetailViewModel
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SimilarProductsItem(
    val content: SimilarProductsContent?,
    private val stateUpdater: Router,
    private val collectionId: Int? = null,
    private val textSize: Float = 26f
) : AbstractItem<SimilarProductsItem.SimilarProductsViewHolder>() {

    override val type: Int get() = R.id.cl_products_item

    override val layoutRes: Int get() = R.layout.products_item

    override fun getViewHolder(view: View): SimilarProductsViewHolder {
        return SimilarProductsViewHolder(view, stateUpdater,textSize)
    }

    class SimilarProductsViewHolder(
        val containerView: View, stateUpdater: Router, textSize: Float
    ): FastAdapter.ViewHolder<SimilarProductsItem>(containerView) {

        private val binding = ProductsItemBinding.bind(containerView)
        /**
         * The controller is built with the router given at holder creation, so the inner product
         * items use that router for the holder's whole lifetime.
         */
        private val controller = ProductListController(stateUpdater)

        init {
            // textSize is applied in sp to the price text.
            binding.priceText.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                textSize
            )
            binding.productList.setAdapter(controller.adapter)

            binding.productList.addItemDecoration(
                GridSpacingItemDecoration(
                    0,
                    topSpacing = 8,
                    leftSpacing = 8,
                    extraEndSpacing = 8
                )
            )
        }

        override fun bindView(item: SimilarProductsItem, payloads: List<Any>) {
            bindItem(item,payloads)
        }

        override fun unbindView(item: SimilarProductsItem) {
            unbindItem(item)
        }

        fun bindItem(item: SimilarProductsItem, payloads: List<Any>) {
            binding.content = item.content
            // A null content or feed leaves the inner list showing whatever items it last held.
            item.content?.feed?.let {
                controller.setItems(it, item.collectionId)
            }

            // Restores the saved horizontal scroll position for this row, then resets it
            val savedPositions = ProductDetailViewModel.sparseIntArray
            // SparseIntArray.get returns 0 for an absent key, so a row that was never saved, or
            // that append has already reset, keeps its current scroll.
            if(savedPositions.get(adapterPosition)>0){
                (binding.productList.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(savedPositions.get(adapterPosition),0)
            }
            savedPositions.append(adapterPosition,0)
        }

        fun unbindItem(item: SimilarProductsItem) {
            binding.content = null

        }
    }

}
