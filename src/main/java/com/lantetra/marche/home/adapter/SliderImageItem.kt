/*
 * Shows one slider entry from a SliderItem as a FastAdapter row: the adapter inflates
 * hp_slider_image_item, getViewHolder wraps the view, and bindView hands the item's data and its
 * Router to the data-binding layout. unbindView clears only the data and leaves the Router in the
 * binding until the next bind.
 */
package com.lantetra.marche.home.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.SliderItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.HpSliderImageItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class SliderImageItem constructor(
    val stateUpdater: Router,
    val itemData: SliderItem,
) :
    AbstractItem<SliderImageItem.SliderImageViewHolder>() {
    /**
     * The getter returns one fixed id, so every SliderImageItem shares one recycled holder pool.
     */
    override val type: Int
        get() = R.id.cl_hp_slider_image

    override val layoutRes: Int
        get() = R.layout.hp_slider_image_item

    override fun getViewHolder(view: View): SliderImageViewHolder {
        return SliderImageViewHolder(view)
    }

    class SliderImageViewHolder(val containerView: View) : FastAdapter.ViewHolder<SliderImageItem>(containerView) {
        private val binding = HpSliderImageItemBinding.bind(containerView)

        override fun bindView(item: SliderImageItem, payloads: List<Any>) {
            binding.setItem(item.itemData)
            binding.setRouter(item.stateUpdater)
        }

        override fun unbindView(item: SliderImageItem) {
            binding.setItem(null)
        }
    }
}
