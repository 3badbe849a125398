/*
 * A placeholder list row shown while category content loads: FastAdapter inflates the shimmer
 * layout and builds the holder from it, and the holder paints the avatar with a flat shimmer
 * colour on each bind.
 */
package com.lantetra.marche.categories.shimmer

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import com.lantetra.R
import com.lantetra.marche.databinding.ShimmerCpListitemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerCategoryItem :
    AbstractItem<ShimmerCategoryItem.ShimmerViewHolder>() {

    /**
     * FastAdapter uses this id as the view type, so every placeholder shares one recycled holder
     * type.
     */
    override val type: Int
        get() = R.id.sfl_cp_listitem

    override val layoutRes: Int
        get() = R.layout.shimmer_cp_listitme

    override fun getViewHolder(v: View): ShimmerViewHolder {
        return ShimmerViewHolder(v)
    }

    class ShimmerViewHolder(view: View) : FastAdapter.ViewHolder<ShimmerCategoryItem>(view) {
        private val binding = ShimmerCpListitemBinding.bind(view)

        /**
         * Only the avatar is filled here; the rest of the row keeps whatever the layout declares.
         */
        override fun bindView(item: ShimmerCategoryItem, payloads: List<Any>) {
            val color = itemView.context.let {
                ColorDrawable(
                    ContextCompat.getColor(
                        it,
                        R.color.colorShimmer
                    )
                )
            }
            binding.avatarImage.setImageDrawable(color)
        }

        override fun unbindView(item: ShimmerCategoryItem) {
        }
    }
}
