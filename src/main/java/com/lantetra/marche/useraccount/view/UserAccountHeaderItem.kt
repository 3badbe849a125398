/*
 * Renders the account header row for a FastAdapter list. The view holder pushes the item's content
 * and Router into data binding and draws a QR code from the content's subtext into the avatar
 * image. Tapping the avatar routes to the QR code route.
 */
package com.lantetra.marche.useraccount.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.useraccount.UserAccountContent
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.UserAccountHeaderViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.items.AbstractItem

class UserAccountHeaderItem(
    val content: UserAccountContent?,
    val stateUpdater: Router
) : AbstractItem<UserAccountHeaderItem.ViewHolder>() {

    /**
     * The resource id gives FastAdapter a view type distinct from other row kinds.
     */
    override val type: Int
        get() = R.id.cl_user_account_header
    override val layoutRes: Int
        get() = R.layout.user_account_header_view

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : FastAdapter.ViewHolder<IItem<*>>(itemView) {

        private var binding = UserAccountHeaderViewBinding.bind(itemView)

        override fun bindView(item: IItem<*>, payloads: List<Any>) {
            bindItem(item as UserAccountHeaderItem, payloads)
        }

        override fun unbindView(item: IItem<*>) {
            unbindItem(item as UserAccountHeaderItem)
        }

        fun bindItem(item: UserAccountHeaderItem, payloads: List<Any>) {
            binding.setUserAccount(item.content)
            binding.setRouter(item.stateUpdater)

            // The bitmap matches the avatar's layout width and height; when content, subtext or
            // the generated bitmap is null, the avatar keeps whatever image it already had.
            item.content?.let { data -> data.subtext?.let{
                GenericUtils.createQrCode(it,
                binding.avatarImage.layoutParams.width, binding.avatarImage.layoutParams.height)?.let {
                    binding.avatarImage.setImageBitmap(it)
                }}
            }

            binding.avatarImage.setOnClickListener { onHeaderClick(item, it) }
        }

        /**
         * Only the account variable is cleared; the router and the avatar bitmap stay bound.
         */
        fun unbindItem(item: UserAccountHeaderItem) {
            binding.setUserAccount(null)
        }

        private fun onHeaderClick(item: UserAccountHeaderItem, view: View) {
            item.stateUpdater.route(RouteFunction.qrCodeRoute)
        }
    }
}
