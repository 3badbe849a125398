/*
 * Error page row used for the "404-page" layout type. It binds the ErrorModel and Router to
 * error_page_v2 and lists the model's buttons in a nested RecyclerView, one ClickableIconItem per
 * button, each sharing the item's Router. Unbind clears both binding variables; the nested list
 * stays until the next bind replaces it.
 */
package com.lantetra.marche.shared.views.error

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ErrorPageBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.ui.ErrorModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class ErrorPageV2Item(
    val errorModel: ErrorModel,
    val stateUpdater: Router,
) : AbstractItem<ErrorPageV2Item.ErrorPageV2ViewHolder>() {
    override val type: Int
        get() = this::class.simpleName.hashCode()

    override val layoutRes: Int = R.layout.error_page_v2

    override fun getViewHolder(v: View) = ErrorPageV2ViewHolder(v)

    class ErrorPageV2ViewHolder(view: View) : FastAdapter.ViewHolder<ErrorPageV2Item>(view) {
        private val binding = ErrorPageBinding.bind(view)
        private val adapter = ItemAdapter<IItem<*>>()
        private val fastAdapter = FastAdapter.with(adapter)

        init {
            binding.recyclerView.adapter = fastAdapter
            // The decoration is added once per holder here; adding it in bindView would stack one
            // more decoration on every rebind.
            binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(topSpacing = 10))
        }

        override fun bindView(item: ErrorPageV2Item, payloads: List<Any>) {
            binding.setUiState(item.errorModel)
            binding.setRouter(item.stateUpdater)

            // A null buttons list clears the nested list. Identifiers come from each button's
            // hashCode, so equal buttons share one identifier.
            FastAdapterDiffUtil[adapter] = item.errorModel.buttons?.map { button ->
                ClickableIconItem(button, item.stateUpdater).apply {
                    identifier = button.hashCode().toLong()
                }
            } ?: listOf()
        }

        override fun unbindView(item: ErrorPageV2Item) {
            binding.setUiState(null)
            binding.setRouter(null)
        }
    }
}
