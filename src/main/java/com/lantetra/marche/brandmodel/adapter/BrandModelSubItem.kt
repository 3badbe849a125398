/*
 * Expandable-list row for one RFItem, usable as a sub item under an expandable parent. Binding
 * puts the item and the shared router into the generated layout binding, so the row's layout
 * expressions can reach both. Unbinding clears the item before the holder is reused.
 */
package com.lantetra.marche.brandmodel.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.brandmodel.RFItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.BrandModelSubItemBinding
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.ISubItem

class BrandModelSubItem(
    val rfItem: RFItem?,
    private val stateUpdater: Router
) : AbstractExpandableItem<BrandModelSubItem.BrandModelSubViewHolder>(),ISubItem<BrandModelSubItem.BrandModelSubViewHolder> {

    /**
     * FastAdapter uses this resource id as the view type, so holders are recycled only among rows
     * of this class.
     */
    override val type: Int
        get() = R.id.b_brand_model_sub_item

    override val layoutRes: Int
        get() = R.layout.brand_model_sub_item

    override fun unbindView(holder: BrandModelSubViewHolder) {
        super.unbindView(holder)
        holder.binding.item = null
    }

    override fun bindView(holder: BrandModelSubViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        holder.binding.item = rfItem
        // Set on every bind, because a recycled holder may carry another row's router.
        holder.binding.router = stateUpdater
    }

    override fun getViewHolder(v: View): BrandModelSubViewHolder {
        return BrandModelSubViewHolder(v)
    }

    class BrandModelSubViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = BrandModelSubItemBinding.bind(view)
    }
}
