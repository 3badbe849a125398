/*
 * Shows two cards and, inside them, a horizontal pager of banners built from the content's
 * imageSlider list. The holder sets up the pager, its adapter and a scroll listener once, when it
 * is created. bindView fills the data binding and the inner adapter, and unbindView clears both.
 * As the pager scrolls, the listener slides the first card sideways in step with how far the pager
 * has scrolled.
 */
package com.lantetra.marche.collection.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TwoColBannerSliderBinding
import com.lantetra.marche.details.view.SpeedyLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class BannerSliderItem(
    val layoutContent: LayoutContent,
    val stateUpdater: Router
) : AbstractItem<BannerSliderItem.BannerSliderViewHolder>() {

    /**
     * Because the identifier is the view type, items with different identifiers never share
     * recycled holders.
     */
    override val type: Int
        get() = identifier.toInt()
    override val layoutRes: Int
        get() = R.layout.two_col_banner_slider

    override fun getViewHolder(v: View) = BannerSliderViewHolder(v)

    class BannerSliderViewHolder(view: View) :
        FastAdapter.ViewHolder<BannerSliderItem>(view) {

        val binding: TwoColBannerSliderBinding =
            TwoColBannerSliderBinding.bind(view)
        private val adapter = ItemAdapter<AbstractItem<*>>()
        private val fastAdapter = FastAdapter.with(adapter)

        init {
            binding.pager.adapter = fastAdapter
            binding.pager.layoutManager = SpeedyLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false, 100f)

            binding.pager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val offset = recyclerView.computeHorizontalScrollOffset()
                    val extent = recyclerView.computeHorizontalScrollExtent()
                    val range = recyclerView.computeHorizontalScrollRange()

                    // This is the scroll fraction from 0 to 1. For example, offset 150 with range
                    // 1000 and extent 700 gives 150 / 300 = 0.5. When the content does not
                    // overflow it stays 0, which also avoids dividing by zero.
                    val percentage = if (range > extent) (offset * 1.0 / (range - extent)).toFloat() else 0f

                    // With a second card 400 px wide and a first card 300 px wide, delta is 100,
                    // so at 0.5 the first card shifts 50 px.
                    val delta: Float = (binding.secondCard.width - binding.firstCard.width).toFloat()
                    binding.firstCard.translationX = delta * percentage
                }
            })
        }

        override fun unbindView(item: BannerSliderItem) {
            binding.layoutContent = null
            binding.router = null
            adapter.clear()
        }

        override fun bindView(item: BannerSliderItem, payloads: List<Any>) {
            binding.layoutContent = item.layoutContent
            binding.router = item.stateUpdater

            // Each banner's identifier is its hash, so the diff can match unchanged banners. A
            // null imageSlider empties the pager.
            FastAdapterDiffUtil.set(adapter, item.layoutContent.imageSlider?.map {
                return@map BannerItem(it, stateUpdater = item.stateUpdater).apply {
                    identifier = it.hashCode().toLong()
                }
            } ?: emptyList())
            fastAdapter.notifyAdapterDataSetChanged()

            // The second card is hidden when no banners were produced.
            binding.secondCard.visibility = if(adapter.adapterItems.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}
