/*
 * Shows one TableFeedStyle line of a price breakdown as an expandable FastAdapter item that can
 * also be nested as a sub-item, using its own layout and binding. setPriceItem stores the style,
 * bindView copies it into the binding and sets both dividers, and unbindView clears it.
 */
package com.lantetra.marche.ordersummary.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.bag.TableFeedStyle
import com.lantetra.marche.databinding.OrderSummaryPriceDetailItem3Binding
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

class PriceDetailV3Item :  AbstractExpandableItem<PriceDetailV3Item.PriceDetailV3ViewHolder>(), ISubItem<PriceDetailV3Item.PriceDetailV3ViewHolder> {
    override val type: Int get() = R.id.cl_priceDetail_v3
    override val layoutRes: Int get() = R.layout.order_summary_pricedetail_item3

    private var priceItem: TableFeedStyle? = null

    private var fullWidth = false
    override fun unbindView(holder: PriceDetailV3ViewHolder) {
        super.unbindView(holder)
        holder.binding.tableFeedStyle = null
    }

    override fun bindView(holder: PriceDetailV3ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.tableFeedStyle = priceItem
        holder.binding.divider2.visibility =
            priceItem?.toVisibility(fullWidth)!!
        holder.binding.divider1.visibility =
            priceItem?.toVisibility(fullWidth)!!
    }

    /**
     * Returns this so the call can be chained where the item is built.
     */
    fun setPriceItem(priceItem: TableFeedStyle): PriceDetailV3Item {
        this.priceItem = priceItem

        return this
    }


    override fun getViewHolder(v: View): PriceDetailV3ViewHolder {
        return PriceDetailV3ViewHolder(v)
    }

    class PriceDetailV3ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = OrderSummaryPriceDetailItem3Binding.bind(view)
    }


}
