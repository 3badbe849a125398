/*
 * Expandable row that shows a title label with a Text value. Binding copies both into the
 * generated layout binding, and unbinding sets both to null. Expansion state and sub items come
 * from AbstractExpandableItem, so super is called first in both methods.
 */
package com.lantetra.marche.brandmodel.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.databinding.RfpModelExpItemBinding
import com.mikepenz.fastadapter.expandable.items.AbstractExpandableItem
import com.mikepenz.fastadapter.IExpandable

/**
 * Both values are fixed at construction, so showing a different label or text needs a new item.
 */
class RfpModelExpItem(
    private val title: String?, private val text: Text?
) : AbstractExpandableItem<RfpModelExpItem.RfpModelViewHolder>() , IExpandable<RfpModelExpItem.RfpModelViewHolder>{

    override val type: Int
        get() = R.id.cl_rfp_model_item

    override val layoutRes: Int
        get() = R.layout.rfp_model_exp_item

    override fun unbindView(holder: RfpModelViewHolder) {
        super.unbindView(holder)
        holder.binding.label=null
        // Clearing both stops a reused holder from briefly showing this row's values.
        holder.binding.text=null

    }

    override fun bindView(holder: RfpModelViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.binding.label=title
        holder.binding.text=text

    }

    override fun getViewHolder(v: View): RfpModelViewHolder {
        return RfpModelViewHolder(v)
    }

    /**
     * our ViewHolder
     */
    class RfpModelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Bound once per inflated view and reused for every row later bound to this holder.
         */
        val binding =  RfpModelExpItemBinding.bind(view)


    }
}
