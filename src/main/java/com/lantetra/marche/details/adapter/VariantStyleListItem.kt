/*
 * Shows a row of style variants in a nested RecyclerView, driven by a CircularAdapterManager bound
 * to the Router. Callers build the item by chaining addVariants and setTitle, each of which
 * returns the item. The holder receives the Router and the CircularShape when it is created, and
 * sets the adapter and the shape-dependent spacing once, in init. On each bind it fills the header
 * text and hands the variants to the manager at medium size.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VariantStyleListItemBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.circular.CircularAdapterManager
import com.lantetra.marche.shared.views.circular.CircularShape
import com.lantetra.marche.shared.views.circular.CircularSize
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class VariantStyleListItem(private val stateUpdater: Router, layoutType: CircularShape = CircularShape.CIRCLE) : AbstractItem<VariantStyleListItem.VariantStyleListViewHolder>() {

    private var title: String? = null
    private val layoutType = layoutType
    /**
     * Accumulates across addVariants calls and is never cleared here, so two calls append both
     * lists.
     */
    private val variants = ArrayList<Any>()

    fun addVariants(variants: List<Any>) : VariantStyleListItem {
        this.variants.addAll(variants)
        return this
    }

    /**
     * Square items get a view type of their own because the holder's spacing decoration is chosen
     * from the shape when the holder is created. A shared type would let a holder built for
     * circles be reused for a square item.
     */
    override val type: Int
        get() =  if (layoutType == CircularShape.SQUARE) R.layout.variant_style_list_item else R.id.cl_variant_style_list_item
    override val layoutRes: Int
        get() =  R.layout.variant_style_list_item

    /**
     * Equality checks only the base item state and the variants, so two items that differ only in
     * title or shape compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        if (!super.equals(other)) return false

        other as VariantStyleListItem

        if (variants != other.variants) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + variants.hashCode()
        return result
    }

    override fun getViewHolder(v: View): VariantStyleListViewHolder {
        return VariantStyleListViewHolder(v, stateUpdater, layoutType)
    }

    fun setTitle(title: String?): VariantStyleListItem {
        this.title = title
        return this
    }

    class VariantStyleListViewHolder(view: View, private val stateUpdater: Router, layoutType: CircularShape) : FastAdapter.ViewHolder<VariantStyleListItem>(view) {

        private val binding = VariantStyleListItemBinding.bind(view)

        private val circularItemAdapter = CircularAdapterManager(stateUpdater)

        override fun bindView(item: VariantStyleListItem, payloads: List<Any>) {
            binding.subtitle = item.title
            binding.title = null
            // The count header appears only for a square layout with a non-empty title; with 5
            // variants it reads "5 options". In every other case the title stays null.
            if (!item.title.isNullOrEmpty()){
                if (item.layoutType == CircularShape.SQUARE) {
                    binding.title = "${item.variants.size} options"
                }
            }
            circularItemAdapter.setItems(
                item.variants as List<Style>,
                circularLayoutType = CircularSize.TYPE_MEDIUM,
                shape = if (item.layoutType == CircularShape.CIRCLE) CircularShape.CIRCLE_V2 else item.layoutType
            )
        }

        override fun unbindView(item: VariantStyleListItem) {
            binding.subtitle = null
        }

        init {
            binding.recyclerView.adapter = circularItemAdapter.adapter
            binding.recyclerView.addItemDecoration(if (CircularShape.SQUARE == layoutType) GridSpacingItemDecoration(layoutType = 0, extraStartSpacing = 8, extraEndSpacing = 8, rightSpacing = 8) else GridSpacingItemDecoration(layoutType = 0, topSpacing = 8, extraStartSpacing = 8, extraEndSpacing = 16, rightSpacing = 8))
        }
    }
}
