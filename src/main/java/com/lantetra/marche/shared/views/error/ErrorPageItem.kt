/*
 * Wrapper row for an error screen that picks one of two layouts at bind time. Its holder owns a
 * nested RecyclerView with a single-item FastAdapter. Each bind replaces that one child:
 * ErrorPageV2Item when the ErrorModel's layoutType is "404-page", and ErrorPageV1Item otherwise.
 * The padding and layout height flags are passed only to ErrorPageV1Item.
 */
package com.lantetra.marche.shared.views.error

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ErrorPageItemBinding
import com.lantetra.marche.shared.ui.ErrorModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ErrorPageItem(val errorModel: ErrorModel, val stateUpdater: Router, val showPadding: Boolean = true, private val keepLayoutHeight: Boolean = true) : AbstractItem<ErrorPageItem.ErrorPageViewHolder>() {
    override val type: Int = R.id.cl_error_item

    override val layoutRes: Int = R.layout.error_page_item

    override fun getViewHolder(v: View) = ErrorPageViewHolder(v)

    companion object

    class ErrorPageViewHolder(view: View) : FastAdapter.ViewHolder<ErrorPageItem>(view) {
        private val binding = ErrorPageItemBinding.bind(view)
        /**
         * The nested adapter is created per holder and attached once in init, so a rebind only
         * swaps the list contents.
         */
        private val adapter = ItemAdapter<IItem<*>>()
        private val fastAdapter = FastAdapter.with(adapter)

        init {
            binding.recyclerView.adapter = fastAdapter
        }

        override fun bindView(item: ErrorPageItem, payloads: List<Any>) {

            // The child's identifier is the hash of layoutType, so rebinding with the same
            // layoutType keeps the same identifier. The diff can then treat the child as the same
            // row instead of a removal plus an insertion.
            FastAdapterDiffUtil[adapter] = listOf(
                if (item.errorModel.layoutType == "404-page") {
                    ErrorPageV2Item(
                        item.errorModel,
                        item.stateUpdater
                    ).apply { identifier = item.errorModel.layoutType.hashCode().toLong() }
                } else {
                    ErrorPageV1Item(
                        item.errorModel,
                        item.stateUpdater,
                        item.showPadding,
                        item.keepLayoutHeight
                    ).apply { identifier = item.errorModel.layoutType.hashCode().toLong() }
                }
            )
        }

        override fun unbindView(item: ErrorPageItem) {
        }
    }
}
