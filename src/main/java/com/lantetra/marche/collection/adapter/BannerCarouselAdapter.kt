/*
 * Feeds a horizontal banner list that never runs out: every position maps back onto the stored
 * banners by remainder, and each row hands its banner and the shared router to the item layout's
 * binding. setBanners replaces the list, refreshing either every row or only the rows whose banner
 * changed.
 */
package com.lantetra.marche.collection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CollectionCarouselItemBinding

class BannerCarouselAdapter : RecyclerView.Adapter<BannerCarouselAdapter.BannerCarouselViewHolder>() {
    private var banners: List<Banner> = listOf()
    private var stateRouter: Router? = null

    // Virtually endless list; positions wrap around the banners
    override fun getItemCount(): Int {
        // Returning 0 when empty also keeps onBindViewHolder from taking a remainder by zero.
        return if (banners.isEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: BannerCarouselViewHolder, position: Int) {
        // With 3 banners, position 7 shows banner 7 % 3 = 1.
        holder.bind(
            data = banners[position % banners.size],
            router = stateRouter
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerCarouselViewHolder {
        return BannerCarouselViewHolder(
            CollectionCarouselItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.collection_carousel_item,
                    parent, false
                )
            )
        )
    }

    fun setBanners(list: List<Banner>) {
        // A new size changes which banner every wrapped position maps to, so only a full refresh
        // fits.
        if (list.size != this.banners.size) {
            this.banners = list
            notifyDataSetChanged()
        } else {
            // Compares old and new banners pairwise by their string form; e.g. old [A, B, C] and
            // new [A, X, C] notify only row 1. The old list is kept until the loop ends because it
            // is the list the loop walks.
            this.banners.forEachIndexed { index, banner ->
                if (!list[index].toString().equals(banner.toString())) {
                    notifyItemChanged(index, "")
                }
            }
            this.banners = list
        }
    }

    class BannerCarouselViewHolder(private val binding: CollectionCarouselItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(data: Banner, router: Router?) {
            binding.banner = data
            binding.router = router
        }
    }
}
