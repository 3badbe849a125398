/*
 * Renders a page heading as a FastAdapter list row. The item carries a nullable Text title and a
 * Router, and its view holder pushes both into the gp_page_title data binding, along with a newly
 * created back-pressed route for the embedded app bar. Each bind sets all three values. Unbinding
 * clears only the text, so the app bar keeps its last route and router until the holder is bound
 * again.
 */
package com.lantetra.marche.shared.view.pagetitle

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GpPageTitleBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PageTitleItem(val title: Text?, val stateUpdater: Router) :
    AbstractItem<PageTitleItem.PageTitleViewHolder>() {
    override val type: Int
        get() = R.id.cl_gp_page_title

    override val layoutRes: Int
        get() = R.layout.gp_page_title

    override fun getViewHolder(v: View): PageTitleViewHolder {
        return PageTitleViewHolder(v)
    }

    class PageTitleViewHolder(view: View) : FastAdapter.ViewHolder<PageTitleItem>(view) {
        private val binding = GpPageTitleBinding.bind(view)


        override fun bindView(item: PageTitleItem, payloads: List<Any>) {
            binding.text = item.title
            binding.appBar.title = BackPressedRoute.create()
            binding.appBar.router = item.stateUpdater
        }

        override fun unbindView(item: PageTitleItem) {
            binding.text = null
        }
    }
}
