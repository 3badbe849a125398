/*
 * A row in the nested list that shows one PolicyDetailTextItem. It binds the item's hyperText
 * entries followed by its hyperlink entries, the item itself and the router to the layout. Margins
 * come from padding and are set only when the holder is created, so type includes the hash of
 * padding.toString(). As a result, holders are reused only by items whose padding strings are
 * equal.
 */
package com.lantetra.marche.policydetail.adapter

import android.view.View
import android.view.ViewGroup
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.network.models.policydetail.PolicyDetailTextItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.applyMargins
import com.lantetra.marche.databinding.PolicyDetailSubitemBinding
import com.lantetra.marche.policydetail.PolicyDetailFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PolicyDetailTextAdapterItem(
        val data: PolicyDetailTextItem,
        val stateUpdater: Router,
        private val padding: Padding?,
) : AbstractItem<PolicyDetailTextAdapterItem.TextItemViewHolder>() {
    /**
     * A null padding hashes as the string "null", so every item without padding shares one type.
     */
    override val type: Int
        get() = PolicyDetailFragment::class.qualifiedName.hashCode() + padding.toString().hashCode()

    override val layoutRes: Int
        get() = R.layout.policy_detail_subitem

    override fun getViewHolder(v: View): TextItemViewHolder {
        return TextItemViewHolder(v, padding)
    }

    class TextItemViewHolder(view: View, padding: Padding?) : FastAdapter.ViewHolder<PolicyDetailTextAdapterItem>(view) {
        private val binding = PolicyDetailSubitemBinding.bind(view)

        init {
            val params = binding.containerLayout.layoutParams as ViewGroup.MarginLayoutParams
            // The container's margin params are changed from padding only here, at holder
            // creation, which is why padding is part of type.
            params.applyMargins(padding)
        }

        override fun bindView(item: PolicyDetailTextAdapterItem, payloads: List<Any>) {
            // Builds a new mutable list, so appending the hyperlinks does not change data.
            // hyperText entries come first, and a null list on either side counts as empty.
            val items = (item.data.hyperText ?: emptyList()).toMutableList()
            items.addAll(item.data.hyperlink ?: emptyList())
            binding.items = items
            binding.item = item.data
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: PolicyDetailTextAdapterItem) {
            // Only item is cleared here, so items and router keep their last values until the next
            // bind.
            binding.item = null
        }

    }
}
