/*
 * Error page row that binds the ErrorModel, the Router and the padding flag to the data-bound
 * error_page_v1 layout. It also gives the toolbar a back-press title and the router, and toggles
 * the icon. Unbind clears only the style and padding variables.
 */
package com.lantetra.marche.shared.views.error

import android.view.View
import android.view.ViewGroup
import com.lantetra.R
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ErrorPageV1Binding
import com.lantetra.marche.shared.ui.ErrorModel
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ErrorPageV1Item(
    val errorModel: ErrorModel,
    val stateUpdater: Router,
    val showPadding: Boolean,
    private val keepLayoutHeight: Boolean,
) : AbstractItem<ErrorPageV1Item.ErrorPageV1ViewHolder>() {
    override val type: Int
        get() = this::class.simpleName.hashCode()

    override val layoutRes: Int = R.layout.error_page_v1

    /**
     * keepLayoutHeight is read only when the holder is created.
     */
    override fun getViewHolder(v: View) = ErrorPageV1ViewHolder(v, keepLayoutHeight)

    /**
     * Holders are recycled across all ErrorPageV1Item instances, so a holder keeps the height
     * choice of the item it was created for.
     */
    class ErrorPageV1ViewHolder(view: View, keepLayoutHeight: Boolean) : FastAdapter.ViewHolder<ErrorPageV1Item>(view) {
        private val binding = ErrorPageV1Binding.bind(view)

        init {
            // When false, the row shrinks to its content; otherwise the height from the layout
            // file stays.
            if (!keepLayoutHeight) itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        override fun bindView(item: ErrorPageV1Item, payloads: List<Any>) {
            binding.setVisible(item.showPadding)
            binding.setUiStyle(item.errorModel)
            binding.setRouter(item.stateUpdater)
            binding.toolbar.setTitle(BackPressedRoute.create())
            binding.toolbar.setRouter(item.stateUpdater)
            // INVISIBLE keeps the icon's space. Example: image null and isLocalError false hides
            // the icon; image null with isLocalError true, or any non-null image, shows it.
            binding.icon.visibility = if ((item.errorModel.image == null && !item.errorModel.isLocalError)) View.INVISIBLE else View.VISIBLE
        }

        override fun unbindView(item: ErrorPageV1Item) {
            binding.setUiStyle(null)
            binding.setVisible(null)
        }
    }
}
