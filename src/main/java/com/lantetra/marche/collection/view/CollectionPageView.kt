/*
 * Turns each CollectionPageModel it observes into list content for one RecyclerView. onChanged
 * hands the model to render, which runs bindPage on the page data first and then showError on the
 * error details. bindPage walks the feed in order and picks an item class from each entry's
 * layoutType string. It gives each item an identifier and collects them into one list that goes to
 * setSecondItems on the shared MultiSectionAdapters. showError writes that same section with a
 * single error item, so the order of the two calls decides which content stays.
 */
package com.lantetra.marche.collection.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.lantetra.marche.collection.adapter.BannerSliderItem
import com.lantetra.marche.collection.adapter.BannerTitleVideoItem
import com.lantetra.marche.collection.adapter.BannerWithTitleItem
import com.lantetra.marche.collection.adapter.BannerWithVideoItem
import com.lantetra.marche.collection.adapter.CollectionCarouselItem
import com.lantetra.marche.collection.adapter.CollectionFooterItem
import com.lantetra.marche.collection.adapter.CollectionTitleDescItem
import com.lantetra.marche.collection.adapter.DescriptionBannerItem
import com.lantetra.marche.collection.adapter.FeatureSliderItem
import com.lantetra.marche.collection.adapter.MultiAlignmentBannerItem
import com.lantetra.marche.collection.adapter.OneColBannerTextItem
import com.lantetra.marche.collection.adapter.ProductDescriptionListItem
import com.lantetra.marche.collection.adapter.ProductRowItem
import com.lantetra.marche.collection.adapter.ProductGridItem
import com.lantetra.marche.collection.adapter.ProductsBannerHorizontalV2Item
import com.lantetra.marche.collection.adapter.ProductsWithBannerItem
import com.lantetra.marche.collection.adapter.TwoColProductsWithBannerItem
import com.lantetra.marche.collection.adapter.GridProductsWithBannerItem
import com.lantetra.marche.collection.adapter.ProductsWithBannerV2Item
import com.lantetra.marche.collection.adapter.ThreeColProductsItem
import com.lantetra.marche.collection.adapter.TitleDescriptionV2Item
import com.lantetra.marche.collection.adapter.TitleDescriptionV3Item
import com.lantetra.marche.collection.adapter.TwoColBannerVideoItem
import com.lantetra.marche.collection.adapter.VerticalRecyclerItem
import com.lantetra.marche.collection.adapter.VerticalRecyclerViewItem
import com.lantetra.marche.collection.adapter.VideoBannerItem
import com.lantetra.marche.collection.model.CollectionLayoutType
import com.lantetra.marche.collection.model.CollectionPageModel
import com.lantetra.marche.core.network.models.home.HomePageDataModel
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CollectionPageBinding
import com.lantetra.marche.home.adapter.BannerItem
import com.lantetra.marche.home.adapter.VideoBannerItem as MediumStripeBannerItem
import com.lantetra.marche.home.adapter.OfferStripeVideoItem
import com.lantetra.marche.home.adapter.H131OfferStripeVideoItem
import com.lantetra.marche.home.model.HomeLayoutType
import com.lantetra.marche.home.PlayerEventListener
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.MultiSectionAdapters
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.trending.adapter.TrendingBannerItem
import com.mikepenz.fastadapter.GenericItem

/**
 * Renders collection page state into binding.rvVertical. stateUpdater goes to the layout binding
 * and to every item built here except the footer item, while playerAddedListener goes only to the
 * items whose constructors take a player listener.
 */
class CollectionPageView(
    private val binding: CollectionPageBinding,
    private val stateUpdater: Router,
    private val fragmentLifecycle: Lifecycle,
    private val playerAddedListener: PlayerEventListener
) : Observer<CollectionPageModel?> {

    /**
     * Sectioned adapter behind the recycler view; this class writes only its second section,
     * through setSecondItems, from both bindPage and showError.
     */
    private val adapter = MultiSectionAdapters()

    /**
     * Wiring runs once at construction, so the recycler view already has its adapter and router
     * when the first model arrives through onChanged.
     */
    init {
        binding.scrollToTop.attachRecyclerView(binding.rvVertical)
        binding.rvVertical.adapter = adapter.fastAdapter
        // Tells RecyclerView that adapter content changes do not alter its own size, so item
        // updates need not trigger a full relayout of the view itself.
        binding.rvVertical.setHasFixedSize(true)
        // Exposes the router to the layout's data-binding expressions.
        binding.router = stateUpdater
    }

    /**
     * Builds the item list for one page from scratch on every call. Each feed entry maps to at
     * most one item, except BANNER_LIST and TWO_COL_BANNER_WITH_IMAGES, which yield one item per
     * banner. The list is handed to setSecondItems at the end even when it is empty.
     */
    fun bindPage(data: HomePageDataModel?) {
        // Assigned before the null check, so a null page also reaches the layout binding as null.
        binding.data = data
        // Visibility is only updated for non-null data; for null, the scroll-to-top control keeps
        // whatever state it had.
        data?.let {
            binding.scrollToTop.setVisibilityStatus(data.floatingActionButtonInverseVisibility)
        }
        var items = ArrayList<GenericItem>()
        // A null data or null feed skips the loop and leaves items empty. The index i is kept
        // because the product grid and row branches pass it to their items and use it as the
        // identifier.
        data?.feed?.forEachIndexed { i, homePageItem ->
            when (homePageItem.layoutType) {
                // The first three branches reuse home-screen items; MediumStripeBannerItem is the
                // import alias for the home package's VideoBannerItem, which is a different class
                // from the collection VideoBannerItem used for TWO_COL_BANNER_WITH_VIDEO.
                HomeLayoutType.ONE_COL_MEDIUM_STRIPE_BANNER.type -> {
                    var item =
                        MediumStripeBannerItem(
                            stateUpdater,
                            homePageItem
                        )
                    // Most branches derive the identifier this way, from the whole entry's
                    // hashCode widened to Long, so the identifier changes whenever that hash
                    // changes between loads.
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                HomeLayoutType.ONE_COL_EXTRA_OFFER_STRIPE_BANNER.type -> {
                    var item =
                        OfferStripeVideoItem(
                            stateUpdater,
                            homePageItem
                        )
                    // Asks the adapter to rebind whatever sits at position 0 of the list currently
                    // shown. It runs inside the loop, before setSecondItems receives the new
                    // items, so it refers to the previous contents.
                    adapter.fastAdapter.notifyAdapterItemChanged(0)
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                // Of the three stripe variants, only this one also receives playerAddedListener.
                HomeLayoutType.ONE_COL_H131_OFFER_STRIPE_BANNER.type -> {
                    var item =
                        H131OfferStripeVideoItem(
                            stateUpdater,
                            homePageItem,
                            playerAddedListener
                        )
                    adapter.fastAdapter.notifyAdapterItemChanged(0)
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }

                /**
                 * CollectionPage Layout Add
                 */
                CollectionLayoutType.ONE_COL_BANNER.type -> {
                    var item =
                        BannerItem(
                            stateUpdater,
                            homePageItem,
                            playerAddedListener = playerAddedListener
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                // Uses the same item class as ONE_COL_BANNER_WITHOUT_PADDING below, but adds a
                // bottom padding of 55 converted to pixels with this view's context.
                CollectionLayoutType.ONE_COL_BANNER_V2.type -> {
                    var item =
                        BannerWithVideoItem(
                            stateUpdater,
                            homePageItem,
                            playerAddedListener,
                            Padding(bottom = 55).toPixels(binding.root.context)
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                // The identifier is the feed index, not a hash. An entry at index 3 gets
                // identifier 3 on every load, whatever its content. The same index is also handed
                // to the item.
                CollectionLayoutType.PRODUCT_BANNER_VERTICAL.type -> {
                    var item =
                        ProductGridItem(
                            stateUpdater,
                            homePageItem,
                            i
                        )
                    item.identifier = i.toLong()
                    items.add(item)
                }
                CollectionLayoutType.TITLE_DESCRIPTION.type -> {
                    var item =
                        ProductDescriptionListItem(
                            stateUpdater,
                            homePageItem
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.ICON_DESCRIPTION.type -> {
                    val item = VerticalRecyclerViewItem(
                        stateUpdater,
                        homePageItem
                    )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                // Two layout types render with the same row item; as in the grid branch, the
                // identifier is the feed index.
                CollectionLayoutType.PRODUCT_BANNER_HORIZONTAL.type,
                CollectionLayoutType.PRODUCT_WITH_SQUARE_BANNER.type ->
                {
                    var item =
                        ProductRowItem(
                            stateUpdater,
                            homePageItem,
                            i
                        )
                    item.identifier = i.toLong()
                    items.add(item)
                }
                // Plain and center-aligned banner text types share one item class.
                CollectionLayoutType.ONE_COL_BANNER_TEXT.type ,
                CollectionLayoutType.CENTER_ALIGN_BANNER.type-> {
                    var item =
                        OneColBannerTextItem(
                            stateUpdater,
                            homePageItem
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.MULTI_ALIGNMENT_BANNER.type ->{
                    var item =
                        MultiAlignmentBannerItem(
                            stateUpdater,
                            homePageItem
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                // Expands into one item per banner in bannerList, each keyed by that banner's own
                // hashCode, and the entry itself gets no item. For example, three banners give
                // three consecutive items at this point in the list, while a null list adds
                // nothing.
                CollectionLayoutType.BANNER_LIST.type -> {
                    homePageItem.layoutContent.bannerList?.forEach { bannerTitle ->
                        var item =
                            BannerTitleVideoItem(
                                stateUpdater,
                                bannerTitle
                            )
                        item.identifier = bannerTitle.hashCode().toLong()
                        items.add(item)
                    }
                }
                CollectionLayoutType.TITLE_DESCRIPTION_WITH_PADDING.type -> {
                    var item =
                        CollectionTitleDescItem(
                            stateUpdater,
                            homePageItem
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.TWO_COL_BANNER_WITH_VIDEO.type -> {
                    var item =
                        VideoBannerItem(
                            stateUpdater,
                            homePageItem
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                // Reuses the trending screen's banner item for this layout type.
                CollectionLayoutType.DESK_COL_BANNER.type -> {
                    var item =
                        TrendingBannerItem(
                            stateUpdater,
                            homePageItem
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                // Same item class as ONE_COL_BANNER_V2, built without the padding argument.
                CollectionLayoutType.ONE_COL_BANNER_WITHOUT_PADDING.type -> {
                    var item =
                        BannerWithVideoItem(
                            stateUpdater,
                            homePageItem
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                // From here through GRID_PRODUCTS, the identifier is the hashCode of layoutContent
                // rather than of the whole entry, and several of these items receive only
                // layoutContent.
                CollectionLayoutType.TWO_COL_BANNER_SLIDER.type -> {
                    var item =
                        BannerSliderItem(
                            homePageItem.layoutContent,
                            stateUpdater
                        )
                    item.identifier = homePageItem.layoutContent.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.BOTTLE_PRODUCT_SLIDER.type -> {
                    var item = FeatureSliderItem(
                        homePageItem.layoutContent,
                        stateUpdater
                    )
                    item.identifier = homePageItem.layoutContent.hashCode().toLong()
                    items.add(item)
                }
                // The layoutType string is passed along with the entry; the V3 branch below does
                // the same.
                CollectionLayoutType.TITLE_DESCRIPTION_V2.type -> {
                    var item =
                        TitleDescriptionV2Item(
                            stateUpdater,
                            homePageItem,
                            homePageItem.layoutType
                        )
                    item.identifier = homePageItem.layoutContent.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.TITLE_DESCRIPTION_V3.type -> {
                    var item =
                        TitleDescriptionV3Item(
                            stateUpdater,
                            homePageItem,
                            homePageItem.layoutType
                        )
                    item.identifier = homePageItem.layoutContent.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.TWO_COL_BANNER_WITH_VIDEO_V2.type -> {
                    var item =
                        TwoColBannerVideoItem(
                            homePageItem,
                            stateUpdater,
                            playerAddedListener
                        )
                    item.identifier = homePageItem.layoutContent.hashCode().toLong()
                    items.add(item)
                }
                // productList is passed separately from the layoutContent it is read from.
                CollectionLayoutType.TWO_COL_PRODUCTS_WITH_BANNER.type -> {
                    var item =
                        TwoColProductsWithBannerItem(
                            homePageItem.layoutContent,
                            homePageItem.layoutContent.productList,
                            stateUpdater
                        )
                    item.identifier = homePageItem.layoutContent.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.THREE_COL_PRODUCTS_WITH_BANNER.type -> {
                    var item =
                        ThreeColProductsItem(
                            homePageItem.layoutContent,
                            homePageItem.layoutContent.productList,
                            stateUpdater
                        )
                    item.identifier = homePageItem.layoutContent.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.GRID_PRODUCTS.type -> {
                    var item =
                        GridProductsWithBannerItem(
                            homePageItem.layoutContent,
                            stateUpdater
                        )
                    item.identifier = homePageItem.layoutContent.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.ONE_COL_VIDEO_WITH_PADDING.type -> {
                    var item =
                        BannerWithTitleItem(
                            stateUpdater,
                            homePageItem
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                // Passes only the entry's banner and subtitle to the item, while the identifier
                // still hashes the whole entry.
                CollectionLayoutType.DESCRIPTION_BANNER.type -> {
                    var item =
                        DescriptionBannerItem(
                            homePageItem.layoutContent.banner,
                            homePageItem.layoutContent.subtitle,
                            stateUpdater
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }


                // Reuses DescriptionBannerItem once per banner with a null subtitle, keyed by each
                // banner's hashCode; a null bannerList adds no items.
                CollectionLayoutType.TWO_COL_BANNER_WITH_IMAGES.type ->{
                    homePageItem.layoutContent.bannerList?.forEach { banner ->
                        val item =  DescriptionBannerItem(
                            banner,
                            null,
                            stateUpdater
                        )
                        item.identifier = banner.hashCode().toLong()
                        items.add(item)
                    }
                }

                CollectionLayoutType.PRODUCTS_BANNER_HORIZONTAL_V2.type -> {
                    var item =
                        ProductsBannerHorizontalV2Item(
                            homePageItem,
                            stateUpdater
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.ONE_COL_PRODUCTS_WITH_BANNER.type -> {
                    var item =
                        ProductsWithBannerItem(
                            homePageItem,
                            stateUpdater
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.ONE_COL_PRODUCTS_WITH_BANNER_V2.type -> {
                    var item =
                        ProductsWithBannerV2Item(
                            homePageItem,
                            stateUpdater
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                // The footer is the one item in this method built without the router.
                CollectionLayoutType.COLLECTION_FOOTER.type -> {
                    var item =
                        CollectionFooterItem(
                            homePageItem.layoutContent
                        )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.COLLECTION_CAROUSAL.type->{
                    var item = CollectionCarouselItem(
                        homePageItem.layoutContent,
                        stateUpdater
                    )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
                CollectionLayoutType.TITLE_WITH_ICON.type->{
                    val item = VerticalRecyclerItem(
                        homePageItem.layoutContent,
                        stateUpdater
                    )
                    item.identifier = homePageItem.hashCode().toLong()
                    items.add(item)
                }
            }
        }
        // Hands the finished list, empty or not, to the second adapter section; render calls
        // showError right after this, which can overwrite it.
        adapter.setSecondItems(items)
    }

    /**
     * Shows a full error item only when isStatus is true. A null model or a false flag returns
     * without touching the adapter, so the items that bindPage just set stay visible.
     */
    fun showError(errorModel: ErrorModel?){
        if(errorModel?.isStatus==true) {
            val errorItem = ErrorPageItem(errorModel, stateUpdater)
            // The identifier follows the error model's hashCode.
            errorItem.identifier = errorModel.hashCode().toLong()
            adapter.setSecondItems(
                listOf(
                    errorItem
                )
            )
        }
    }

    /**
     * Both calls write the same adapter section. showError runs last, so when the error flag is set
     * its item is the one that remains.
     */
    fun render(model: CollectionPageModel?){
        // A null model still goes through bindPage, which then sets null data on the binding and
        // passes an empty item list.
        bindPage(model?.data)
        showError(model?.error)
    }

    /**
     * Observer callback: every emitted value, null included, is rendered in full, with no
     * comparison against the previous model.
     */
    override fun onChanged(model: CollectionPageModel?) {
        render(model)
    }
}
