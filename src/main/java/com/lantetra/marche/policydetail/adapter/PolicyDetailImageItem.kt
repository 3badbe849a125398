/*
 * A FastAdapter row that shows one PolicyDetailItem: an image with an optional aspect ratio and a
 * nested list of text entries. The ratio is applied only when the view holder is created, so type
 * includes its hash and holders are reused only for items with the same ratio. bindView turns
 * texts into PolicyDetailTextAdapterItems, each with an index identifier and a bottom spacing, and
 * diffs them into the holder's own nested adapter.
 */
package com.lantetra.marche.policydetail.adapter

import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.network.models.policydetail.PolicyDetailItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PolicyDetailItemBinding
import com.lantetra.marche.policydetail.PolicyDetailFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class PolicyDetailImageItem(
        val data: PolicyDetailItem,
        val stateUpdater: Router,
) : AbstractItem<PolicyDetailImageItem.ImageItemViewHolder>() {
    /**
     * A null ratio hashes to 0, so items without a ratio share a single view type.
     */
    override val type: Int
        get() = PolicyDetailFragment::class.qualifiedName.hashCode() + (data.image?.ratio.hashCode())
    override val layoutRes: Int
        get() = R.layout.policy_detail_item

    override fun getViewHolder(v: View): ImageItemViewHolder {
        // The ratio is given to the holder once, at creation, and is not read again in bindView.
        return ImageItemViewHolder(v, data.image?.ratio)
    }


    class ImageItemViewHolder(view: View, ratio: String?) : FastAdapter.ViewHolder<PolicyDetailImageItem>(view) {
        private val binding = PolicyDetailItemBinding.bind(view)

        /**
         * Each holder owns its nested adapter and keeps it across binds, so rebinding updates the
         * list rather than replacing it.
         */
        private val itemAdapter: ItemAdapter<PolicyDetailTextAdapterItem> = ItemAdapter()

        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.text.setTextColor(Color.BLACK)
            binding.list.adapter = fastAdapter
            if (ratio != null) {
                // This cast assumes the image sits in a ConstraintLayout. dimensionRatio takes
                // ConstraintLayout's ratio string, for example "16:9".
                val params = binding.image.layoutParams as ConstraintLayout.LayoutParams
                params.dimensionRatio = ratio
            }

        }

        override fun bindView(item: PolicyDetailImageItem, payloads: List<Any>) {
            binding.item = item.data

            // For example, three entries where only the second has an icon get bottom spacings of
            // 25, 10 and 0.
            val items = item.data.texts?.mapIndexed { index, policyDetailTextItem ->
                val stateUpdater = item.stateUpdater
                // No spacing below the last entry; entries with an icon get less spacing.
                val bottomPadding = if (index == item.data.texts.size - 1) {
                    0
                } else if (policyDetailTextItem.icon != null) {
                    10
                } else {
                    25
                }
                // Padding is turned into pixels using the row's context before it is handed to the
                // nested item.
                val padding = Padding(bottom = bottomPadding).toPixels(itemView.context)
                val adapterItem = PolicyDetailTextAdapterItem(policyDetailTextItem, stateUpdater, padding)
                // Because the identifier is the position, the diff matches old and new entries by
                // index.
                adapterItem.identifier = index.toLong()
                adapterItem
            }
            // Null texts are treated as an empty list, so stale entries from an earlier bind are
            // removed.
            FastAdapterDiffUtil.set(itemAdapter, items ?: emptyList())
        }

        override fun unbindView(item: PolicyDetailImageItem) {

        }
    }
}
