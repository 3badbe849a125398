/*
 * Shows the cancellation page footer: an optional title, an action button tied to a Clickable, and
 * the router used by the layout's bindings. The title and action area are shown or hidden
 * depending on whether the footer and clickable are present. Unbinding clears all three bound
 * values.
 */
package com.lantetra.marche.cancellation.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.orderdetails.CancellationFooter
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CancellationFooterBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

public class FooterItem(
    public val footer: CancellationFooter?,
    public val clickable: Clickable?,
    public val enabled: Boolean?,
    public val stateUpdater: Router
) :
    AbstractItem<FooterItem.FooterItemViewHolder>() {
    override val type: Int
        get() = R.id.cl_cancellation_footer

    override val layoutRes: Int
        get() = R.layout.cancellation_footer

    override fun getViewHolder(v: View): FooterItemViewHolder {
        return FooterItemViewHolder(v)
    }

    public class FooterItemViewHolder(view: View) : FastAdapter.ViewHolder<FooterItem>(view) {
        private var binding: CancellationFooterBinding = CancellationFooterBinding.bind(view)

        override fun bindView(item: FooterItem, payloads: List<Any>) {
            binding.titleText.visibility = if (item.footer == null) View.GONE else View.VISIBLE
            // Explicit flag wins, otherwise enabled only when the clickable has a link
            binding.actionButton.isEnabled = item.enabled.let {
                // An explicit enabled=false disables the button even when the clickable has a
                // link. With enabled=null, hasLink() returning true enables it, and null for both
                // disables it.
                it
            } ?: item.clickable?.let {
                it.hasLink()
            } ?: false
            // The whole root layout is hidden without a clickable, even if a footer title is set.
            binding.rootLayout.visibility = if (item.clickable == null) View.GONE else View.VISIBLE
            binding.footer = item.footer
            binding.clickable = item.clickable
            binding.router = item.stateUpdater
        }

        override fun unbindView(item: FooterItem) {
            binding.footer = null
            binding.clickable = null
            binding.router = null
        }
    }
}
