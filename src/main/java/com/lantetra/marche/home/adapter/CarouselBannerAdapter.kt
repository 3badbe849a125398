/*
 * Feeds a looping banner carousel: submitList stores the banner items, getItemCount reports a huge
 * count whenever there are any, and onBindViewHolder folds each adapter position back onto the
 * real list, giving every holder both the item and the router through data binding.
 */
package com.lantetra.marche.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContentItem
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CarouselBannerItemBinding

class CarouselBannerAdapter(
    private val stateUpdater: Router
) : RecyclerView.Adapter<CarouselBannerAdapter.ViewHolder>() {
    private var items: List<LayoutContentItem> = emptyList()

    // The items repeat endlessly for the looping carousel
    override fun getItemCount(): Int {
        return if (items.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position wraps by the list size, so with 3 items position 7 maps to 7 % 3 = 1; the
        // count is 0 when the list is empty, so this never divides by zero.
        val item = items[position % items.size]
        holder.binding.item = item
        holder.binding.router = stateUpdater
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<CarouselBannerItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.hp_one_col_carousel_banner_item,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    fun submitList(newList: List<LayoutContentItem>) {
        // A list with the same contents is ignored.
        if (items != newList) {
            items = newList
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: CarouselBannerItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
