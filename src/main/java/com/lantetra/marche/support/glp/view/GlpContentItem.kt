/*
 * Wraps one ClickableWithIcon as a FastAdapter list row. Its ViewHolder binds that item and the
 * shared Router into the data-bound glp_content_item layout, and clears only the clickable when
 * the row is recycled.
 */
package com.lantetra.marche.support.glp.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GlpContentItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class GlpContentItem(
    val contentItem: ClickableWithIcon,
    val stateUpdater: Router
) : AbstractItem<GlpContentItem.ViewHolder>() {

    /**
     * The type is the layout's view id, so every GlpContentItem shares one view type and rows can
     * be recycled among each other.
     */
    override val type: Int get() = R.id.cl_glp_item

    override val layoutRes: Int get() = R.layout.glp_content_item

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<GlpContentItem>(view) {

        private val binding = GlpContentItemBinding.bind(view)

        override fun bindView(item: GlpContentItem, payloads: List<Any>) {
            binding.clickable = item.contentItem
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: GlpContentItem) {
            // Only the clickable is reset here; the router binding stays until the next bindView
            // overwrites it.
            binding.clickable = null
        }
    }
}
