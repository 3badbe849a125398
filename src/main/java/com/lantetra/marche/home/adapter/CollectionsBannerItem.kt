/*
 * Renders a home-page collections block as a FastAdapter item that nests a vertical list. On each
 * bind it turns the block's feed entries into resizable banner images and diffs them into an inner
 * adapter owned by the view holder. The holder sets up the inner adapter, layout manager and
 * bottom margin once, in init. bindView only updates the bound content and the list items.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.HpCollectionsBannerBinding
import com.lantetra.marche.shared.views.pageimage.ResizableImageItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class CollectionsBannerItem(val homePageItem: HomePageItem, val stateUpdater: Router) : AbstractItem<CollectionsBannerItem.CollectionsBannerViewHolder>() {

    override val type: Int
        get() = CollectionsBannerItem::class.simpleName?.hashCode() ?: 0

    override val layoutRes: Int
        get() = R.layout.hp_collections_banner

    override fun getViewHolder(v: View): CollectionsBannerViewHolder {
        return CollectionsBannerViewHolder(v)
    }

    class CollectionsBannerViewHolder(view: View) : FastAdapter.ViewHolder<CollectionsBannerItem>(view) {

        private val bd: HpCollectionsBannerBinding = HpCollectionsBannerBinding.bind(view)
        /**
         * The inner adapter lives as long as the holder, so rebinding it to a different block
         * diffs against the previous block's images rather than starting from an empty list.
         */
        private val adapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(adapter)

        init {
            bd.collectionList.adapter = fastAdapter
            bd.collectionList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            bd.collectionList.run {
                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                        DimensionUtils.dpToPx(52f, itemView.context).toInt()
            }
        }

        override fun bindView(item: CollectionsBannerItem, payloads: List<Any>) {
            bd.layoutContent = item.homePageItem.layoutContent
            bd.router = item.stateUpdater

            // Width is the screen width in dp minus 32, and height keeps a fixed ratio to it: on a
            // 412 dp wide screen the image is 380 by about 258. A null feed maps to null, which is
            // replaced by an empty list below and clears the inner list.
            val items = item.homePageItem.layoutContent.feed?.map { feedItem ->
                val width = (itemView.resources.displayMetrics.widthPixels /
                        itemView.resources.displayMetrics.density) - 32

                ResizableImageItem(
                        feedItem.banner,
                        item.stateUpdater,
                        width,
                        width * 0.6791169590643276.toFloat(),
                        padding = Padding(bottom = 12, left = 16).toPixels(itemView.context)
                ).apply { identifier = feedItem.hashCode().toLong() }
            }

            FastAdapterDiffUtil[adapter] = items ?: emptyList()
        }

        override fun unbindView(item: CollectionsBannerItem) {
        }
    }
}
