/*
 * Follows the same row pattern as the Text-based page title, but shows a plain String title
 * through the simple_page_title binding. Each bind sets the title, a freshly created back-pressed
 * route and the item's router on the app bar. Unbind clears only the title.
 */
package com.lantetra.marche.shared.view.pagetitle

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SimplePageTitleBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SimplePageTitleItem(val title: String?, val stateUpdater: Router) :
    AbstractItem<SimplePageTitleItem.SimplePageTitleViewHolder>() {
    /**
     * This view type id differs from the Text-based title row's, so FastAdapter keeps the two
     * layouts in separate recycling pools.
     */
    override val type: Int
        get() = R.id.cl_page_title_nospace

    override val layoutRes: Int
        get() = R.layout.simple_page_title

    override fun getViewHolder(v: View): SimplePageTitleViewHolder {
        return SimplePageTitleViewHolder(v)
    }

    class SimplePageTitleViewHolder(view: View) : FastAdapter.ViewHolder<SimplePageTitleItem>(view) {
        private val binding = SimplePageTitleBinding.bind(view)


        override fun bindView(item: SimplePageTitleItem, payloads: List<Any>) {
            binding.title = item.title
            binding.appBar.title = BackPressedRoute.create()
            binding.appBar.router = item.stateUpdater
        }

        override fun unbindView(item: SimplePageTitleItem) {
            binding.title = null
        }
    }
}
