/*
 * Binds one ClickableWithIcon model and its Router into the data-binding variables of a variant
 * action row. The holder keeps no state beyond its binding.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VariantActionItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ClickableWithIconItem(clickable: ClickableWithIcon, stateUpdater: Router) : AbstractItem<ClickableWithIconItem.ClickableWithIconViewHolder>(){

    private val clickable = clickable
    private val stateUpdater = stateUpdater

    /**
     * The type is a fixed view id, so every instance draws from one pool of recycled holders.
     */
    override val type: Int
        get() = R.id.cl_variant_action_item
    override val layoutRes: Int
        get() = R.layout.variant_action_item

    fun getClickableData() = clickable

    fun getRouter() = stateUpdater

    override fun getViewHolder(v: View): ClickableWithIconViewHolder {
        return ClickableWithIconViewHolder(v)
    }

    class ClickableWithIconViewHolder(view : View) : FastAdapter.ViewHolder<ClickableWithIconItem>(view) {
        private var binding = VariantActionItemBinding.bind(view)

        override fun bindView(item: ClickableWithIconItem, payloads: List<Any>) {
            binding.item = item.getClickableData()
            binding.router = item.getRouter()
        }

        /**
         * Only the model is cleared here. The router variable keeps its last value until the next
         * bind overwrites it.
         */
        override fun unbindView(item: ClickableWithIconItem) {
            binding.item = null
        }
    }

}
