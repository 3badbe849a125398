/*
 * Renders one clickable account row in a FastAdapter list by binding a ClickableTextWithIcons and
 * the Router into the row's data-binding layout, which handles display and clicks.
 */
package com.lantetra.marche.useraccount.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.useraccount.ClickableTextWithIcons
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.UserAccountItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem

class UserAccountItem(
    val itemData: ClickableTextWithIcons,
    val stateUpdater: Router,
) : AbstractItem<UserAccountItem.ViewHolder>() {

    /**
     * The resource id serves as FastAdapter's view type for these rows.
     */
    override val type: Int
        get() = R.id.cl_user_account_item
    override val layoutRes: Int
        get() = R.layout.user_account_item_view

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<IItem<*>>(itemView) {

        private var binding = UserAccountItemBinding.bind(itemView)

        override fun bindView(item: IItem<*>, payloads: List<Any>) {
            bindItem(item as UserAccountItem, payloads)
        }

        override fun unbindView(item: IItem<*>) {
            unbindItem(item as UserAccountItem)
        }

        /**
         * Payloads are ignored, so every bind sets both binding variables in full.
         */
        fun bindItem(item: UserAccountItem, payloads: List<Any>) {
            binding.setClickableText(item.itemData)
            binding.router = item.stateUpdater
        }

        /**
         * Only the text data is cleared on unbind; the router reference stays.
         */
        fun unbindItem(item: UserAccountItem) {
            binding.setClickableText(null)
        }
    }
}
