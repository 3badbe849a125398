/*
 * Feeds the focus slider an endless list of possibly null banners: positions wrap around the
 * stored list and each row passes its banner and the router given at construction to the item
 * layout's binding. setBanners only stores the list and its size; callers notify the adapter
 * themselves, as FeatureSliderItem does when rebinding.
 */
package com.lantetra.marche.collection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.ProductFocusSliderItemBinding

class FocusSliderAdapter(private var stateRouter: Router?) :
        RecyclerView.Adapter<FocusSliderAdapter.FocusSliderViewHolder>() {

    private var banners: List<Banner?>? = null
    /**
     * Cached size of banners, used for the remainder in onBindViewHolder.
     */
    private var bannerCount: Int = 0

    // Virtually endless list; positions wrap around the banners
    override fun getItemCount(): Int {
        return if (banners.isNullOrEmpty()) 0 else Int.MAX_VALUE
    }

    override fun onBindViewHolder(holder: FocusSliderViewHolder, position: Int) {
        // With 4 banners, position 10 shows banner 2; the zero check only guards the remainder,
        // since an empty list yields no rows.
        holder.bind(
                banner = banners!![if (bannerCount == 0) position else position % bannerCount],
                router = stateRouter
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FocusSliderViewHolder {
        return FocusSliderViewHolder(
                ProductFocusSliderItemBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                                R.layout.product_focus_slider_item,
                                parent, false
                        )
                )
        )
    }

    fun setBanners(list: List<Banner?>) {
        bannerCount = list.size
        this.banners = list
    }

    class FocusSliderViewHolder(
            private val binding: ProductFocusSliderItemBinding
    ) :
            RecyclerView.ViewHolder(binding.root) {
        fun bind(banner: Banner?, router: Router?) {
            binding.banner = banner
            binding.router = router
        }
    }
}
