/*
 * Shows a more-info block bound from MoreInfo and, inside it, a nested list with one PageTitleItem
 * per contact detail. The holder sets up its inner adapter and a spacing decoration once. Each
 * bind rebuilds the rows from contactDetails and diffs them in, and unbind clears the bound model.
 */
package com.lantetra.marche.helpcenter.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.MoreInfo
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.MoreInfoViewBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.pagetitle.PageTitleItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class MoreInfoItem(
    val moreInfo: MoreInfo,
    val stateUpdater: Router
) : AbstractItem<MoreInfoItem.MoreInfoViewHolder>() {
    override val type: Int
        get() = MoreInfoItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.more_info_view

    override fun getViewHolder(v: View): MoreInfoViewHolder {
        return MoreInfoViewHolder(v)
    }

    class MoreInfoViewHolder(view: View) : FastAdapter.ViewHolder<MoreInfoItem>(view) {
        private val binding = MoreInfoViewBinding.bind(view)
        private val itemAdapter: ItemAdapter<PageTitleItem> = ItemAdapter()
        private val fastAdapter = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
            // The decoration is added in init so each holder gets it only once; adding it in bind
            // would stack a new one on every rebind.
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    leftSpacing = 6,
                    rightSpacing = 6
                )
            )
        }


        override fun bindView(item: MoreInfoItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: MoreInfoItem) {
            unbindItem(item)
        }

        private fun bindItem(item: MoreInfoItem, payloads: List<Any>) {
            binding.info = item.moreInfo
            // Rows are keyed by index. A null contactDetails yields an empty list, which clears
            // the inner adapter.
            val newSubTags = item.moreInfo.contactDetails?.mapIndexed { index, contactDetail ->
                PageTitleItem(
                    text = Text(contactDetail.text, null),
                    textSize = 16F,
                    items = (contactDetail.hyperlinks ?: emptyList()).toMutableList().apply {
                        contactDetail.hyperTexts?.let { hyperTexts ->
                            addAll(
                                hyperTexts
                            )
                        }
                    },
                    stateUpdater = item.stateUpdater
                ).also { it.identifier = index.toLong() }
            } ?: emptyList()
            FastAdapterDiffUtil[itemAdapter] = newSubTags
        }

        private fun unbindItem(item: MoreInfoItem) {
            // Only the bound model is cleared; the inner adapter keeps its rows until the next
            // bind replaces them.
            binding.info = null
        }
    }
}
