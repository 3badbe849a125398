/*
 * Shows one TableFeedStyle line of a price breakdown as an expandable FastAdapter item that can
 * also be nested as a sub-item. The builder methods set the style, the full-width flag and the
 * identifier, and each returns this, so an item is configured in one chain before it is added to
 * an adapter.
 */
package com.lantetra.marche.ordersummary.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.bag.TableFeedStyle
import com.lantetra.marche.databinding.OrderSummaryPriceDetailItemBinding
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

class PriceDetailV2Item : AbstractExpandableItem<PriceDetailV2Item.PriceDetailV2ViewHolder>(), ISubItem<PriceDetailV2Item.PriceDetailV2ViewHolder> {
    override val type: Int get() = R.id.cl_priceDetail_v2
    override val layoutRes: Int get() = R.layout.order_summary_pricedetail_item2

    private var priceItem: TableFeedStyle? = null

    private var fullWidth = false
    /**
     * The flag is passed to toVisibility in bindView, so it has to be set before the row is bound
     * to take effect.
     */
    fun setFullWidth(fullWidth: Boolean): PriceDetailV2Item {
        this.fullWidth = fullWidth

        return this
    }
    override fun unbindView(holder: PriceDetailV2ViewHolder) {
        super.unbindView(holder)
        holder.binding.feedStyle = null
    }

    override fun bindView(holder: PriceDetailV2ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.feedStyle = priceItem
        // A null priceItem makes the !! throw, so setPriceItem has to be called first; both
        // dividers get the same visibility.
        holder.binding.bottomDivider.visibility =
            priceItem?.toVisibility(fullWidth)!!
        holder.binding.topDivider.visibility =
            priceItem?.toVisibility(fullWidth)!!
    }

    fun setPriceItem(priceItem: TableFeedStyle): PriceDetailV2Item {
        this.priceItem = priceItem

        return this
    }


    override fun getViewHolder(v: View): PriceDetailV2ViewHolder {
        return PriceDetailV2ViewHolder(v)
    }

    class PriceDetailV2ViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val binding = OrderSummaryPriceDetailItemBinding.bind(view)
    }

    /**
     * FastAdapter uses the identifier to tell items apart across list updates, so each row needs
     * its own.
     */
    fun withIdentifier(id: Long): PriceDetailV2Item {
        identifier = id
        return this
    }
}
