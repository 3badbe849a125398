/*
 * Renders a banner's optional title and subtitle as a small vertical list nested inside one row.
 * The holder owns a private ItemAdapter/FastAdapter pair that is attached to the inner
 * RecyclerView once, at construction. Each bind rebuilds up to two PageTitleItem entries from the
 * Banner and hands them to FastAdapterDiffUtil. The diff then updates only the entries whose
 * identifiers or content changed.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import android.view.ViewGroup
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.Banner
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.utils.dpToPx
import com.lantetra.marche.core.utils.spToPx
import com.lantetra.marche.databinding.VerticalRecyclerViewV2Binding
import com.lantetra.marche.shared.views.pagetitle.PageTitleItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class BannerTitleItem(val banner: Banner) : AbstractItem<BannerTitleItem.BannerTitleViewHolder>() {

    /**
     * This is a fixed resource id, so every BannerTitleItem shares one view type and any of their
     * holders can be recycled for another banner.
     */
    override val type: Int
        get() = R.id.tv_title

    override val layoutRes: Int
        get() = R.layout.vertical_recycler_view_v2

    override fun getViewHolder(view: View): BannerTitleViewHolder {
        return BannerTitleViewHolder(view)
    }

    class BannerTitleViewHolder(private val rootView: View) : FastAdapter.ViewHolder<BannerTitleItem>(rootView) {

        private val binding = VerticalRecyclerViewV2Binding.bind(rootView)
        private val itemAdapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter: FastAdapter<AbstractItem<*>> = FastAdapter.with(itemAdapter)

        init {
            binding.recyclerView.adapter = fastAdapter
            // The margins are applied once, when the holder is built, rather than on every bind.
            // The cast requires the RecyclerView's layout params to be MarginLayoutParams; with
            // any other class it throws at construction.
            binding.recyclerView.layoutParams.apply {
                this as ViewGroup.MarginLayoutParams
                this.marginStart = dpToPx(16f, itemView.context).toInt()
                this.marginEnd = dpToPx(16f, itemView.context).toInt()
            }
        }

        override fun bindView(item: BannerTitleItem, payloads: List<Any>) {
            // A null title or subtitle simply leaves out its entry, so a banner with neither
            // produces an empty list and clears the inner adapter.
            val titleItems = mutableListOf<AbstractItem<*>>()
            if (item.banner.title != null) {
                titleItems.add(PageTitleItem(
                    text = item.banner.title,
                    textSize = 28f,
                    textAppearance = R.style.HeadingStyle
                ).apply {
                    // Basing the identifier on the text's hash lets the diff recognise the same
                    // title across rebinds and keep its row instead of replacing it.
                    identifier = item.banner.title.hashCode().toLong()
                })
            }
            if (item.banner.subtitle != null) {
                titleItems.add(PageTitleItem(
                    text = item.banner.subtitle,
                    textSize = 16f,
                    padding = Padding(16, 48).toPixels(itemView.context),
                    lineSpacing = spToPx(8f, itemView.context) / itemView.resources.displayMetrics.density
                ).apply {
                    identifier = item.banner.subtitle.hashCode().toLong()
                })
            }
            FastAdapterDiffUtil.set(itemAdapter, titleItems)
        }

        /**
         * Nothing is cleared here; the inner list stays until the next bind replaces it through
         * the diff.
         */
        override fun unbindView(item: BannerTitleItem) {

        }

    }

}
