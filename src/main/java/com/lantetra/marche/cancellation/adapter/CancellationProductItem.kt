/*
 * Shows one cancellable product row and reports its checkbox state through the Router, keyed by
 * the row's index. Binding pushes the content item and router into the data-binding layout and
 * shows either the checkbox or the plain title. It also replaces the checked-change listener, so a
 * recycled holder reports for the item it now shows.
 */
package com.lantetra.marche.cancellation.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.cancellation.CancellationContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CancellationItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

public class CancellationProductItem(public val item: CancellationContentItem, public val stateUpdater: Router, public val index: Int) :
    AbstractItem<CancellationProductItem.ContentItemViewHolder>() {
    override val type: Int
        get() = R.id.cl_cancellation_item

    override val layoutRes: Int
        get() = R.layout.cancellation_item

    override fun getViewHolder(v: View): ContentItemViewHolder {
        return ContentItemViewHolder(v)
    }

    public class ContentItemViewHolder(view: View) : FastAdapter.ViewHolder<CancellationProductItem>(view) {
        private var binding: CancellationItemBinding = CancellationItemBinding.bind(view)

        override fun bindView(item: CancellationProductItem, payloads: List<Any>) {
            binding.item = item.item
            binding.router = item.stateUpdater

            // A null flag leaves both visibilities as they were, so a recycled view keeps the
            // previous row's choice.
            item.item.enableCheckbox?.let {
                binding.checkBox.visibility = if (it) View.VISIBLE else View.GONE
                binding.title.visibility = if (!it) View.VISIBLE else View.GONE
            }

            // Checking the row with index 3 routes "...index=3&selected=true".
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                item.stateUpdater.route("/fn/internal?action=save_product_info&index=${item.index}&selected=$isChecked")
            }
        }

        override fun unbindView(item: CancellationProductItem) {
            binding.item = null
        }
    }
}
