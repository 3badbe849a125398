/*
 * A FastAdapter list row showing a page title over a toolbar. Binding copies the item's title into
 * the layout, sets a back-pressed route as the toolbar title and hands the toolbar the item's
 * router; unbinding clears only the title.
 */
package com.lantetra.marche.payments.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PageTitleBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PageTitleItem(
    val title: String?,
    val stateUpdater: Router
) : AbstractItem<PageTitleItem.PageTitleViewHolder>() {

    /**
     * Reuses a resource id as the view type, so FastAdapter keeps these rows apart from other item
     * kinds.
     */
    override val type: Int
        get() = R.id.tv_page_title

    class PageTitleViewHolder(view: View) : FastAdapter.ViewHolder<PageTitleItem>(view) {
        private val binding = PageTitleBinding.bind(view)

        override fun bindView(item: PageTitleItem, payloads: List<Any>) {
            binding.title = item.title
            binding.toolbar.setTitle(BackPressedRoute.create())
            binding.toolbar.router = item.stateUpdater
        }

        override fun unbindView(item: PageTitleItem) {
            binding.title = null
        }
    }

    override val layoutRes: Int
        get() = R.layout.page_title

    override fun getViewHolder(v: View): PageTitleViewHolder = PageTitleViewHolder(v)
}
