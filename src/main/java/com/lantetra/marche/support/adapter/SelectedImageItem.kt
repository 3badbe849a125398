/*
 * Shows one picked image as a list row with a thumbnail and a removal route built from its name.
 * bindView decodes the image from its Uri each time the row is bound and hands the Router to the
 * layout binding.
 */
package com.lantetra.marche.support.adapter

import android.net.Uri
import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.BitmapUtils
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.SelectedImageItemBinding
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SelectedImageItem(val name: String, val imageUri: Uri, val stateUpdater: Router) : AbstractItem<SelectedImageItem.SelectedImageViewHolder>() {
    override val type: Int = R.id.iv_image
    override val layoutRes: Int = R.layout.selected_image_item
    override fun getViewHolder(v: View) = SelectedImageViewHolder(v)


    class SelectedImageViewHolder(view: View) : FastAdapter.ViewHolder<SelectedImageItem>(view) {
        private val binding: SelectedImageItemBinding = SelectedImageItemBinding.bind(view)
        override fun bindView(item: SelectedImageItem, payloads: List<Any>) {
            binding.router = item.stateUpdater
            // Both requested bounds are 100 dp as converted by DimensionUtils, truncated to Int.
            BitmapUtils.decodeScaledBitmap(
                itemView.context, item.imageUri,
                DimensionUtils.dpToPx(100f, itemView.context).toInt(),
                DimensionUtils.dpToPx(100f, itemView.context).toInt()
            )?.let { bitmap ->
                binding.imageView.setImageBitmap(bitmap)
                binding.subtitle = null
            } ?: run {
                // When decoding returns null, the old bitmap is cleared so a recycled row shows no
                // earlier image, and the Uri text stands in as the subtitle.
                binding.imageView.setImageBitmap(null)
                binding.subtitle = item.imageUri.toString()
            }
            // The title is an internal route carrying the item's name and the REMOVE action. For
            // example, the name 'a.jpg' gives '/fn/internal?name=a.jpg&' followed by the action
            // key, '=' and the remove value.
            binding.title = "/fn/internal?name=${item.name}&${ActionExtraKey.ACTION.value}=${ActionType.REMOVE.value}"

        }

        override fun unbindView(item: SelectedImageItem) {
        }
    }
}
