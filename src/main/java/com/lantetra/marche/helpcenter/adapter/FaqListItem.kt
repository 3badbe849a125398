/*
 * Renders one FAQ topic as a header, made of title text and an optional icon, above a nested list
 * of expandable question rows. The holder builds its own ItemAdapter and FastAdapter once and
 * reuses them across binds. Each bind turns the topic's feed into QAndAItem rows keyed by position
 * and diffs them into the inner adapter. It then notifies any row whose string form changed since
 * the holder last saw it. The same Router is passed down to every row, so taps inside the list
 * reach it.
 */
package com.lantetra.marche.helpcenter.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.TopicDetails
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.applyMargins
import com.lantetra.marche.core.utils.dpToPx
import com.lantetra.marche.databinding.FaqViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class FaqListItem(
    val topicDetails: TopicDetails?,
    val stateUpdater: Router
) : AbstractItem<FaqListItem.FaqListViewHolder>() {
    /**
     * FastAdapter uses this value to choose the layout and holder. It is this class name's hash
     * plus a fixed offset, so TopicDetailsItem, which inflates the same layout, computes its own
     * value from its own name.
     */
    override val type: Int
        get() = this.javaClass.name.hashCode() + 2131362077
    override val layoutRes: Int
        get() = R.layout.faq_view

    override fun getViewHolder(v: View): FaqListViewHolder {
        return FaqListViewHolder(v)
    }

    class FaqListViewHolder(view: View) : FastAdapter.ViewHolder<FaqListItem>(view) {
        private val binding = FaqViewBinding.bind(view)
        private val itemAdapter: ItemAdapter<QAndAItem> = ItemAdapter()
        private val fastAdapter = FastAdapter.with(itemAdapter)
        /**
         * Holds the last seen toString of each feed entry, keyed by position. It belongs to the
         * holder, so it carries over between binds of different FaqListItem instances when the
         * holder is recycled. Keys are only added or overwritten, never removed.
         */
        private val textByIndex: HashMap<Int, String> = hashMapOf()

        init {
            binding.recyclerView.adapter = fastAdapter
            // Margins are set once here rather than on every bind; the list gets a 10dp top
            // margin, converted to pixels, below the header.
            binding.recyclerView.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).applyMargins(
                    Padding(
                        top = dpToPx(
                            10f,
                            binding.root.context
                        ).toInt()
                    )
                )
            }

            binding.topLayout.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).applyMargins(
                    Padding(
                        left = dpToPx(16f, itemView.context).toInt(),
                        right = dpToPx(16f, itemView.context).toInt()
                    )
                )
            }.let {
                // Assigning the params back makes the header apply the new 16dp side margins.
                binding.topLayout.layoutParams = it
            }

        }


        override fun bindView(item: FaqListItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: FaqListItem) {
            unbindItem(item)
        }

        private fun bindItem(item: FaqListItem, payloads: List<Any>) {
            binding.topic = item.topicDetails
            binding.text = Text(item.topicDetails?.title?.text, null)
            binding.icon.isVisible = item.topicDetails?.title?.icon != null
            // Each row's identifier is its index, so a feed of three entries yields rows 0, 1 and
            // 2. A null topic or feed gives an empty list, which clears the inner adapter.
            val newSubTags = item.topicDetails?.feed?.mapIndexed { index, tag ->
                QAndAItem(tag, item.stateUpdater).also {
                    it.identifier = index.toLong()
                    // Only the first string seen for an index is stored here, so the loop below
                    // can still compare against the earlier value.
                    if (!textByIndex.containsKey(index)) textByIndex[index] = tag.toString()
                }
            } ?: emptyList()
            // Identifiers are positions, so the diff pairs old and new rows by index and can leave
            // a row with changed content unredrawn; the loop below covers that case.
            FastAdapterDiffUtil[itemAdapter] = newSubTags

            // Refresh rows whose content changed since it was last recorded
            item.topicDetails?.feed?.forEachIndexed { index, qAndA ->
                if (textByIndex[index] != qAndA.toString()) {
                    // For example, if entry 1's string form differs from the stored one, only
                    // position 1 is notified, with a non-empty payload. Its stored string is then
                    // updated, so the next bind does not notify it again.
                    fastAdapter.notifyAdapterItemChanged(index, "")
                    textByIndex[index] = qAndA.toString()
                }
            }
        }

        private fun unbindItem(item: FaqListItem) {
        }

    }
}
