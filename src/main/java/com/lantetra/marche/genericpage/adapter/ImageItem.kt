/*
 * Fast adapter item that shows one image from a link string. The holder binds the link as the
 * image URL and sets it to null on unbind, so a recycled row drops the previous URL.
 */
package com.lantetra.marche.genericpage.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.GenericPageImageItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ImageItem(
    val link: String,
    stateUpdater: Router
) : AbstractItem<ImageItem.ImageViewHolder>() {

    override val type: Int = R.id.iv_gp_image_item
    override val layoutRes: Int = R.layout.generic_page_image_item

    override fun getViewHolder(v: View): ImageViewHolder = ImageViewHolder(v)

    class ImageViewHolder(view: View) : FastAdapter.ViewHolder<ImageItem>(view) {
        private var binding = GenericPageImageItemBinding.bind(itemView)

        override fun bindView(item: ImageItem, payloads: List<Any>) {
            binding.imageUrl = item.link
        }

        override fun unbindView(item: ImageItem) {
            binding.imageUrl = null
        }
    }
}
