/*
 * Renders one cart product as a FastAdapter row through data binding and fills a nested
 * RecyclerView with one VariationItem per product variant. Each CartProductItem owns its own
 * ItemAdapter and FastAdapter. The view holder attaches that adapter to whichever recycled row it
 * binds, then rebuilds the variant list from scratch.
 */
package com.lantetra.marche.bag.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.bag.CartProduct
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.BagpageContentItemViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CartProductItem(val cartProduct: CartProduct, val stateUpdater: Router) : AbstractItem<CartProductItem.CartProductViewHolder>() {

    /**
     * Owned by the item rather than the view holder, so the variant list stays with the item when
     * rows are recycled.
     */
    val adapter = ItemAdapter<VariationItem>()

    private val fastAdapter: FastAdapter<VariationItem> = FastAdapter.with(adapter)

    override val type: Int get() = R.id.cl_sb_contentItem

    override val layoutRes: Int get() = R.layout.bagpage_content_item_view

    override fun getViewHolder(v: View): CartProductViewHolder = CartProductViewHolder(v)

    class CartProductViewHolder(view: View) : FastAdapter.ViewHolder<CartProductItem>(view) {

        private val binding: BagpageContentItemViewBinding = BagpageContentItemViewBinding.bind(view)

        override fun bindView(item: CartProductItem, payloads: List<Any>) {
            binding.setCartProduct(item.cartProduct)
            binding.setRouter(item.stateUpdater)
            itemView.findViewById<RecyclerView>(R.id.rv_variations).adapter = item.fastAdapter
            // Clearing first keeps a rebind of the same item from duplicating variants; a null
            // variant list leaves the nested list empty.
            item.adapter.clear()
            item.cartProduct.variant?.forEach {
                item.adapter.add(VariationItem(it))
            }
        }

        override fun unbindView(item: CartProductItem) {
            binding.setCartProduct(null)
        }
    }
}
