/*
 * Turns a gifting page model into rows of a single RecyclerView, and acts as a LiveData observer
 * of CollectionPageModel. Each change goes through bindCollection, which may put up an error page
 * and then rebuild the section from the page feed through bindHomePage. Each feed element is
 * mapped by its layoutType to at most one adapter item. Both paths replace the same second section
 * of sectionAdapter, so the last call wins, and the Router passed in is handed to every item and
 * to the error page.
 */
package com.lantetra.marche.gifting.view

import android.view.View
import androidx.lifecycle.Observer
import com.lantetra.marche.collection.adapter.ProductRowItem
import com.lantetra.marche.collection.adapter.VerticalRecyclerViewItem
import com.lantetra.marche.collection.model.CollectionLayoutType
import com.lantetra.marche.collection.model.CollectionPageModel
import com.lantetra.marche.core.network.models.home.HomePageDataModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.RecyclerOnlyBinding
import com.lantetra.marche.gifting.adapter.BannerSectionItem
import com.lantetra.marche.gifting.adapter.GiftingCardListItem
import com.lantetra.marche.gifting.adapter.GiftingTwoColBannerItem
import com.lantetra.marche.gifting.adapter.ShopByBannerListItem
import com.lantetra.marche.gifting.adapter.ShopByCircleBannerItem
import com.lantetra.marche.gifting.adapter.VideoBannerItem
import com.lantetra.marche.gifting.model.GiftingBannerType
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.MultiSectionAdapters
import com.lantetra.marche.shared.views.banner.BannerType
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.mikepenz.fastadapter.items.AbstractItem

class GiftingHomeViewHolder(private val containerView: View,
                            private val stateUpdater: Router) : Observer<CollectionPageModel?> {
    /**
     * Binds to the already inflated containerView, so that view must contain the recyclerView of
     * the recycler-only layout.
     */
    private val binding = RecyclerOnlyBinding.bind(containerView)
    private val sectionAdapter = MultiSectionAdapters()

    init{
        binding.recyclerView.adapter = sectionAdapter.fastAdapter
        // Fixed size tells the RecyclerView that content changes do not resize it, so item updates
        // skip a full relayout of the list itself.
        binding.recyclerView.setHasFixedSize(true)

    }

    /**
     * A null model or a null feed still reaches setSecondItems with an empty list, which clears
     * the section; the background colour changes only when a model is present.
     */
    fun bindHomePage(model: HomePageDataModel?) {
        model?.let {pageData->
            binding.recyclerView.setBackgroundColor(pageData.backgroundColor)
        }
        val list = mutableListOf<AbstractItem<*>>()
        // index is the position in the feed, not in the built list: for a feed of SHOP_BY_BANNER,
        // an unknown type and PRODUCT_BANNER_HORIZONTAL, the list gets two items and the product
        // row is built with index 2 and identifier 2.
        model?.feed?.withIndex()?.forEach { (index, element) ->
            val item : AbstractItem<*>? = when (element.layoutType) {
                // Two-column banners and product rows take the feed position as identifier, and
                // every other type takes element.hashCode().
                GiftingBannerType.ONE_COL_BANNER_WITH_BOLD_TEXT.type -> VideoBannerItem( stateUpdater, element).apply { identifier = element.hashCode().toLong() }
                GiftingBannerType.GIFTING_SECTION_BANNER.type -> BannerSectionItem(element, stateUpdater).apply {
                    sectionAdapter.fastAdapter.notifyAdapterItemChanged(0)
                    identifier = element.hashCode().toLong()
                }
                GiftingBannerType.SHOP_BY_CIRCLE_BANNER.type -> ShopByCircleBannerItem(element, stateUpdater).apply {
                    sectionAdapter.fastAdapter.notifyAdapterItemChanged(0)
                    identifier = element.hashCode().toLong() }
                GiftingBannerType.SHOP_BY_BANNER.type -> ShopByBannerListItem(stateUpdater, element, index).apply { identifier = element.hashCode().toLong() }
                GiftingBannerType.TWO_COL_GIFTING_BANNER.type -> GiftingTwoColBannerItem(stateUpdater, element).apply { identifier = index.toLong() }
                GiftingBannerType.SWIPER_CARD_BANNER.type -> GiftingCardListItem(stateUpdater, element, index).apply { identifier = element.hashCode().toLong() }
                CollectionLayoutType.ICON_DESCRIPTION.type ->
                    VerticalRecyclerViewItem(stateUpdater, element).apply { identifier = element.hashCode().toLong() }
                CollectionLayoutType.PRODUCT_BANNER_HORIZONTAL.type ->{
                    ProductRowItem(stateUpdater, element, index, BannerType.GIFTING).apply { identifier = index.toLong() }
                }
                CollectionLayoutType.PRODUCT_WITH_SQUARE_BANNER.type ->{
                    ProductRowItem(stateUpdater, element, index, BannerType.GIFTING).apply { identifier = index.toLong() }
                }
                else -> null
            }
            // Layout types with no branch above map to null and are left out of the section.
            item?.let{ list.add(it) }

        }
        sectionAdapter.setSecondItems(list)

    }

    /**
     * Only an error with isStatus set changes the screen, replacing the section with a single
     * error page item; a null error, or one without that flag, leaves the current rows in place.
     */
    fun showError(errorModel: ErrorModel?) {
        errorModel?.let { error->
            if(error.isStatus) {
                val errorPageItem = ErrorPageItem(error, stateUpdater).apply { identifier = error.hashCode().toLong() }
                sectionAdapter.setSecondItems(listOf(errorPageItem))
            }
        }
    }

    /**
     * bindHomePage runs after showError and also calls setSecondItems, so its list is the one left
     * on screen, unless the error has status set and there is no data; then the error page stays.
     */
    fun bindCollection(model: CollectionPageModel?) {
        showError(model?.error)
        if (model?.error?.isStatus == true && model.data == null) return
        bindHomePage(model?.data)
    }

    /**
     * LiveData calls this for each new value, including the value it already holds when
     * observation starts.
     */
    override fun onChanged(value: CollectionPageModel?) {
        bindCollection(value)
    }
}
