/*
 * Shows a banner's image as the only row of a nested FastAdapter list inside a specification table
 * section. The item holds the banner, and each bind replaces the nested list with one
 * ResizableImageItem built from that image. Unbinding does nothing.
 */
package com.lantetra.marche.details.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SpecificationTableBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.pageimage.ResizableImageItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem

class SpecificationTableItem(
    val banner: Banner,
    private val stateUpdater: Router
) : AbstractItem<SpecificationTableItem.SpecificationTableViewHolder>() {

    override fun getViewHolder(v: View): SpecificationTableViewHolder {
        return SpecificationTableViewHolder(v);
    }

    /**
     * Every instance reports the same view type.
     */
    override val type: Int
        get() = SpecificationTableItem::class.simpleName.hashCode()

    override val layoutRes: Int
        get() = R.layout.specification_table

    class SpecificationTableViewHolder(val containerView: View) :
        FastAdapter.ViewHolder<SpecificationTableItem>(containerView) {
        private val binding = SpecificationTableBinding.bind(containerView)
        private val itemAdapter = ItemAdapter<ResizableImageItem>()
        private val fastAdapter: FastAdapter<ResizableImageItem> = FastAdapter.with(itemAdapter)

        init {
            binding.tableList.adapter = fastAdapter
            binding.tableList.addItemDecoration(GridSpacingItemDecoration(0, 0, 16, 0, 0))
        }

        override fun bindView(item: SpecificationTableItem, payloads: List<Any>) {
            // The image is rewrapped in the home Banner model with a null second argument and
            // given a fixed 522 by 300 size.
            FastAdapterDiffUtil.set(itemAdapter, listOf(
                ResizableImageItem(
                    banner = com.lantetra.marche.core.network.models.home.Banner(
                        item.banner.image,
                        null
                    ),
                    width = 522f,
                    height = 300f
                ).apply {
                    // The identifier comes from the image hash, or 0 when there is no image.
                    // Rebinding the same image therefore lets the diff keep the existing item
                    // instead of replacing it.
                    identifier = (item.banner.image?.hashCode() ?: 0).toLong()
                }
            ))
        }

        override fun unbindView(item: SpecificationTableItem) {

        }
    }

}
