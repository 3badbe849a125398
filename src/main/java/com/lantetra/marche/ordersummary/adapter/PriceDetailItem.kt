/*
 * Provides an expandable FastAdapter row that can also sit as a sub-item and shows one
 * TableFeedStyle line of the price breakdown. The style is given through setPriceItem before
 * binding, copied into the binding on bind and cleared on unbind.
 */
package com.lantetra.marche.ordersummary.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.bag.TableFeedStyle
import com.lantetra.marche.databinding.OrderSummaryPricedetailItemBinding
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

class PriceDetailItem : AbstractExpandableItem<PriceDetailItem.PriceDetailViewHolder>(), ISubItem<PriceDetailItem.PriceDetailViewHolder> {
    override val type: Int get() = R.id.cl_priceDetail
    override val layoutRes: Int get() = R.layout.order_summary_pricedetail_item

    private var priceItem: TableFeedStyle? = null

    private var fullWidth = false
    override fun unbindView(holder: PriceDetailViewHolder) {
        super.unbindView(holder)
        holder.binding.feedStyle = null
    }

    override fun bindView(holder: PriceDetailViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.feedStyle = priceItem
        // setPriceItem must run before this item is bound, because a null priceItem makes the !!
        // throw. Both separators get the same visibility, which toVisibility works out from
        // fullWidth.
        holder.binding.separatorBottom.visibility =
            priceItem?.toVisibility(fullWidth)!!
        holder.binding.separatorTop.visibility =
            priceItem?.toVisibility(fullWidth)!!
    }

    /**
     * Returns this so the call can be chained where the item is built.
     */
    fun setPriceItem(priceItem: TableFeedStyle): PriceDetailItem {
        this.priceItem = priceItem

        return this
    }


    override fun getViewHolder(v: View): PriceDetailViewHolder {
        return PriceDetailViewHolder(v)
    }

    class PriceDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = OrderSummaryPricedetailItemBinding.bind(view)
    }


}
