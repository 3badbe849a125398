/*
 * Shows a home page row with a banner and products in a one-column layout whose shape depends on
 * the banner's aspect ratio. The item passes the ratio to each holder it creates, and the holder
 * changes the layout once, in init. After that, binding only sets the content and the router.
 * Without a ratio, the layout stays as inflated from the resource.
 */
package com.lantetra.marche.collection.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.OneColProductsBannerBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ProductsWithBannerV2Item(
    val data: HomePageItem,
    val stateUpdater: Router
) : AbstractItem<ProductsWithBannerV2Item.ProductsWithBannerV2ViewHolder>() {
    /**
     * The type comes from the class name and the aspect ratio, so only instances with the same
     * ratio share holders. The layout set in init comes from the aspect ratio of the item the
     * holder was created for.
     */
    override val type: Int
        get() = (ProductsWithBannerV2Item::class.simpleName + data.layoutContent.banner?.aspectRatio).hashCode()

    override val layoutRes: Int
        get() = R.layout.one_col_products_with_banner_v2

    override fun getViewHolder(v: View): ProductsWithBannerV2ViewHolder {
        // The ratio is read from the item whose type caused this holder to be created.
        return ProductsWithBannerV2ViewHolder(v, data.layoutContent.banner?.aspectRatio)
    }

    class ProductsWithBannerV2ViewHolder(view: View, aspectRatio: String?) : FastAdapter.ViewHolder<ProductsWithBannerV2Item>(view) {
        private val binding = OneColProductsBannerBinding.bind(view)
        init {
            // With a ratio, the holder sets a white background, sizes image1 and the content
            // layout to the ratio, passes Padding(0) to applyMargins for the content layout's
            // margins, shows the product container and sets image2's top margin from 45 dp. None
            // of this is undone on unbind.
            if (aspectRatio != null) {
                binding.rootView.setBackgroundColor(Color.WHITE)
                (binding.image1.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                    aspectRatio
                (binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                    aspectRatio
                DimensionUtils.applyMargins(
                    binding.contentLayout
                        .layoutParams as ViewGroup.MarginLayoutParams,
                    Padding(0)
                )
                // This is the only place the product container is made visible; without a ratio,
                // its visibility is whatever the layout declares.
                binding.productContainer.visibility = View.VISIBLE
                (binding.image2.layoutParams as ViewGroup.MarginLayoutParams)
                    .topMargin = DimensionUtils.dpToPx(45f, itemView.context).toInt()
            }
        }

        override fun bindView(item: ProductsWithBannerV2Item, payloads: List<Any>) {
            binding.content = item.data.layoutContent
            binding.router = item.stateUpdater
        }

        /**
         * Both bound values are cleared so the unbound holder keeps no reference to the row's
         * content or router.
         */
        override fun unbindView(item: ProductsWithBannerV2Item) {
            binding.content = null
            binding.router = null
        }
    }
}
