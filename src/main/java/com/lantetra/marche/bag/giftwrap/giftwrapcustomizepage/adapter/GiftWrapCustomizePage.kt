/*
 * Shows the gift wrap customize popup as one row that holds a nested list of field rows. bindView
 * binds the popup data and router to the layout. It then builds one row per field: the message key
 * gets a multi-line item and every other key gets a FieldItem. Each row's identifier is the hash
 * of its key, which also becomes that row's view type. The rows are diffed into the nested
 * adapter, and unbindView clears the adapter and the bindings.
 */
package com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.enums.GiftWrapField
import com.lantetra.marche.core.network.models.details.GiftWrapCustomizePopUp
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GiftwrapCostomizePopupBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

data class GiftWrapCustomizeItem(val data: GiftWrapCustomizePopUp, private val stateUpdater: Router) :
    AbstractItem<GiftWrapCustomizeItem.GiftWrapCustomizeViewHolder>() {
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.giftwrap_costomize_popup

    override fun getViewHolder(v: View): GiftWrapCustomizeViewHolder {
        return GiftWrapCustomizeViewHolder(v, stateUpdater, data)
    }

    class GiftWrapCustomizeViewHolder(view: View, private val stateUpdater: Router, private val data: GiftWrapCustomizePopUp) :
        FastAdapter.ViewHolder<GiftWrapCustomizeItem>(view) {

        private val binding = GiftwrapCostomizePopupBinding.bind(view)

        private val modelAdapter = ItemAdapter.items<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(modelAdapter)

        init {
            // The nested adapter is attached once per holder; later binds only replace its items.
            binding.recycler.adapter = fastAdapter
        }

        override fun bindView(item: GiftWrapCustomizeItem, payloads: List<Any>) {
            binding.popup = item.data
            binding.router = stateUpdater

            val itemList = arrayListOf<AbstractItem<*>>()
            item.data.fields?.forEach {
                when (it.key) {
                    GiftWrapField.MESSAGE.key -> {
                        (MultiLineTextFieldItem(it, stateUpdater).apply {
                            // The identifier comes from the key hash, so a row keeps its identity
                            // and view type across rebinds while its key is unchanged.
                            identifier = it.key.hashCode().toLong()
                        })
                    }
                    else -> {
                        (FieldItem(it, stateUpdater).apply {
                            // A null key gives identifier 0.
                            identifier = it.key?.hashCode()?.toLong() ?: 0
                        })
                    }
                }.run {
                    itemList.add(this)
                }
            }

            // Diffs the new rows against the current ones by identifier; notifyDataSetChanged then
            // rebinds every row anyway.
            FastAdapterDiffUtil[modelAdapter] = itemList
            fastAdapter.notifyDataSetChanged()
        }

        override fun unbindView(item: GiftWrapCustomizeItem) {
            // Clearing the adapter makes the next bind diff against an empty list.
            modelAdapter.clear()
            binding.popup = null
            binding.router = null
        }
    }
}
