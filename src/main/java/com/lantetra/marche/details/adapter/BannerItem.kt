/*
 * Shows a Banner's sliderFeed as a horizontal strip of fixed-size images in a nested RecyclerView.
 * The holder builds its own ItemAdapter wrapped by AdapterDiffer and attaches it in init, together
 * with edge-inclusive spacing and a bottom margin. Each bindView diffs one ResizableImageItem per
 * feed entry into that adapter, then passes the raw feed to the wrapper.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.RecyclerListBinding
import com.lantetra.marche.core.utils.AdapterDiffer
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.pageimage.ResizableImageItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class BannerItem(banner: Banner, stateUpdater: Router): AbstractItem<BannerItem.BannerViewHolder>(){

    private val banner = banner

    private val stateUpdater = stateUpdater

    // The view type is derived from the class name
    override val type: Int
        get() = BannerItem::class.simpleName?.hashCode() ?: 0

    override val layoutRes: Int
        get() = R.layout.horizontal_recycler_view


    fun getBannerData() = banner

    override fun getViewHolder(v: View): BannerViewHolder {
        return BannerViewHolder(v)
    }

    class BannerViewHolder(view: View):  FastAdapter.ViewHolder<BannerItem>(view) {

        private val binding = RecyclerListBinding.bind(view)

        private val adapter = ItemAdapter<AbstractItem<*>>()

        private val adapterWrapper =
            AdapterDiffer.create(FastAdapter.with(adapter))


        override fun bindView(item: BannerItem, payloads: List<Any>) {
            // Each feed entry is wrapped in a home Banner with a null second argument and drawn at
            // 341 by 254. Its identifier is its hashCode, so two equal entries share an
            // identifier. A null feed gives an empty list and clears the strip.
            FastAdapterDiffUtil[adapter] = item.getBannerData().sliderFeed?.map {
                ResizableImageItem(
                    banner = com.lantetra.marche.core.network.models.home.Banner(it, null),
                    height = 341F,
                    width = 254F
                ).apply { identifier = it.hashCode().toLong() }
            } ?: emptyList()
            adapterWrapper.updateItemsWithPayload(item.getBannerData().sliderFeed)
        }

        override fun unbindView(item: BannerItem) {

        }

        init {
            binding.recyclerView.adapter = adapterWrapper.getAdapter() as RecyclerView.Adapter<*>
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                extraStartSpacing = 16,
                includeEdge = true,
                includeOuterEdge = true,
                rightSpacing = 16)
            )

            // This cast needs the RecyclerView's layout params to support margins, or it throws
            // ClassCastException. The 48 is applied as raw pixels, not dp.
            binding.recyclerView.layoutParams.also {
                (it as ViewGroup.MarginLayoutParams).bottomMargin = 48
            }

        }
    }
}
