/*
 * Drives a product detail screen built from one RecyclerView whose FastAdapter comes from a
 * PdpAdapterSet of per-section adapters. Each public Observer field forwards one state stream
 * (menu, product detail, variant sections, loading, variant content, categories, similar products,
 * reviews, refresh) to a private update method. That method builds items, gives each a fixed or
 * content-derived identifier, passes them to a section setter or clears a section, and then
 * notifies the FastAdapter. A single ProductDetailBasicItem is shared by three of those methods,
 * and it is built from a carousel source read from the fragment arguments during init.
 */
package com.lantetra.marche.details.view

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Margin
import com.lantetra.marche.core.network.models.common.Style
import com.lantetra.marche.core.network.models.details.CarouselItem
import com.lantetra.marche.core.network.models.details.DetailPageReviews
import com.lantetra.marche.core.network.models.details.DetailPageVariantContent
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.PdpViewBinding
import com.lantetra.marche.details.ProductDetailFragment
import com.lantetra.marche.details.adapter.AddsOnItem
import com.lantetra.marche.details.adapter.BannerItem
import com.lantetra.marche.details.adapter.BannerSliderItem
import com.lantetra.marche.details.adapter.BannerTitleItem
import com.lantetra.marche.details.adapter.BannerVideoItem
import com.lantetra.marche.details.adapter.FeatureCarouselItem
import com.lantetra.marche.details.adapter.GiftWrapStripItem
import com.lantetra.marche.details.adapter.PdpActionsItem
import com.lantetra.marche.details.adapter.PdpCheckPincodeItem
import com.lantetra.marche.details.adapter.ProductDetailBasicItem
import com.lantetra.marche.details.adapter.SliderBannerGridItem
import com.lantetra.marche.details.adapter.SpecificationTabItem
import com.lantetra.marche.details.adapter.SpecificationTableItem
import com.lantetra.marche.details.adapter.VariantItem
import com.lantetra.marche.details.adapter.VariantStyleListItem
import com.lantetra.marche.details.adapter.VariantViewItem
import com.lantetra.marche.details.adapter.review.PdpReviewItem
import com.lantetra.marche.details.model.CarouselSource
import com.lantetra.marche.details.model.LoadingState
import com.lantetra.marche.details.model.MenuItemState
import com.lantetra.marche.details.model.ProductDetailState
import com.lantetra.marche.details.model.ReviewsState
import com.lantetra.marche.details.shimmer.ShimmerVariantsItem
import com.lantetra.marche.genericpage.adapter.ImageItem
import com.lantetra.marche.listing.view.ListingActions
import com.lantetra.marche.shared.views.circular.CircularShape
import com.lantetra.marche.shared.views.circular.CircularSize
import com.lantetra.marche.shared.views.error.ErrorPageItem
import com.lantetra.marche.shared.views.pageimage.ResizableImageItem
import com.lantetra.marche.shared.views.products.ProductsModel
import com.lantetra.marche.shared.views.products.SimilarProductsItem
import com.lantetra.marche.shared.views.CircularRecyclerItem
import com.mikepenz.fastadapter.IItem

/**
 * Implements ListingActions so list callbacks can scroll back to the top or start the fragment's
 * postponed enter transition. The Router received as stateUpdater is passed into nearly every item
 * built here.
 */
class DetailPageController(
    private val binding: PdpViewBinding,
    parentFragmentManager: FragmentManager,
    stateUpdater: Router,
    private val fragment: ProductDetailFragment
) : ListingActions {
    /**
     * May be null, in which case the init block builds no carousel source.
     */
    private val arguments = fragment.arguments
    /**
     * Its fastAdapter is attached to the RecyclerView in init, and each update method calls
     * notifyAdapterDataSetChanged on it after changing a section.
     */
    private val adapter = PdpAdapterSet()
    /**
     * Stays null when arguments or "view_data" is missing. It is only read once, when basicItem is
     * constructed.
     */
    private var carouselModel: CarouselSource? = null

    init {
        arguments?.apply {
            // Without "view_data" no carousel source is built, and the basic item is given null.
            // Bundle.getInt returns 0 for an absent "height" or "width".
            val data = getString("view_data")
            if (data != null) {
                // The Bundle key for the first argument is the text of a string resource, not a
                // literal. The CarouselItem is built with the literal "image" and the "view_data"
                // string.
                carouselModel = CarouselSource(
                    getString(fragment.resources.getString(R.string.iv_transition_name)),
                    CarouselItem("image", data, null), getInt("height"), getInt("width")
                )
            }
        }

        // This promises that the RecyclerView's own size does not depend on adapter content, so
        // item changes need not relayout the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter.fastAdapter

        // Binds the scroll-to-top view to the same list. The private scrollToTop below scrolls the
        // list directly and does not go through this view.
        binding.scrollToTop.attachRecyclerView(binding.recyclerView)
    }

    /**
     * The observers are public fields so that LiveData can be observed with them. LiveData invokes
     * observers on the main thread, so every update method below runs there.
     */
    val menuItemState = Observer<MenuItemState> {
        updateMenuItem(it)
    }

    /**
     * Captures the constructor parameter stateUpdater directly, which Kotlin allows in property
     * initializers, so no field is needed for the Router.
     */
    val productDetailState = Observer<ProductDetailState> {
        updateProductDetail(stateUpdater, it)
    }

    val variantSectionsState = Observer<List<DetailPageVariantContent>?> {
        updateVariantSections(stateUpdater, it)
    }

    val loadingState = Observer<LoadingState> {
        updateLoadingState(stateUpdater, it)
    }

    val variantContentState = Observer<DetailPageVariantContent> {
        updateVariantContent(stateUpdater, it)
    }

    val categoriesState = Observer<CategoryPageHeaderModel> {
        updateCategories(stateUpdater, it)
    }

    val similarProductsState = Observer<ProductsModel> {
        updateSimilarProducts(stateUpdater, it)
    }

    /**
     * The type is nullable: a null ReviewsState reaches updateReviews and ends up clearing the
     * reviews section.
     */
    val reviewsState = Observer<ReviewsState?> {
        updateReviews(stateUpdater, it)
    }

    /**
     * Only true scrolls the list; false leaves the position unchanged.
     */
    val refreshState = Observer<Boolean> {
        scrollToTopIfRequested(it)
    }

    /**
     * This is declared after the observer fields but is still ready in time, because their lambdas
     * only call into it when a value is delivered, after construction has finished.
     */
    private val sectionHelper =
        ProductDetailObserver(binding, stateUpdater, parentFragmentManager)

    /**
     * Property initializers and init blocks run in declaration order, so the init block above has
     * already set carouselModel here. If this is moved above the init block, the basic item receives
     * null.
     */
    private val basicItem = ProductDetailBasicItem(
        stateUpdater, parentFragmentManager, carouselModel, this
    )

    /**
     * Jumps to adapter position 0 with no smooth-scroll animation.
     */
    private fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * There are three outcomes. An error whose isStatus is true clears the section. Non-null
     * products replace it with one item per feed entry. Any other case also clears it.
     */
    private fun updateSimilarProducts(
        stateUpdater: Router,
        similarProductsModel: ProductsModel
    ) {
        val error = similarProductsModel.error
        val products = similarProductsModel.products
        if (error?.isStatus == true) {
            adapter.similarProductsAdapter.clear()
        } else if (products != null) {
            // The identifier and the index passed to the item are both the feed position. For
            // example, a three-entry feed yields identifiers 0, 1 and 2.
            val itemList = products.feed.mapIndexed { i, content ->
                SimilarProductsItem(content, stateUpdater, i).also { it.identifier = i.toLong() }
            }
            adapter.setSimilarProductsItems(itemList)
        } else {
            adapter.similarProductsAdapter.clear()
        }
        adapter.fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * content.feed must hold at least one entry, since first() throws on an empty list. Only the
     * first entry's styles decide whether an item is built; otherwise an empty list is passed to
     * setVariantItems.
     */
    private fun updateVariantContent(stateUpdater: Router, content: DetailPageVariantContent) {
        val itemList = arrayListOf<IItem<*>>()
        if (content.feed.first().styles.isNotEmpty()) {
            val item = VariantItem(content, stateUpdater)
                .also { it.identifier = content.layout.hashCode().toLong() }
            itemList.add(item)
        }

        adapter.setVariantItems(itemList)
        adapter.fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * When tabList is null or empty, nothing is set or notified here, so whatever the variant
     * action section held before stays as it was.
     */
    private fun updateCategories(
        stateUpdater: Router,
        category: CategoryPageHeaderModel
    ) {
        val tabs = category.tabList
        if (tabs != null && tabs.isNotEmpty()) {
            val item = VariantViewItem(stateUpdater)
                .setVariant(category)
                .also { it.identifier = 30000L }

            adapter.setVariantActionItems(listOf(item))
            adapter.fastAdapter.notifyAdapterDataSetChanged()
        }
    }

    /**
     * The loading check and the items check are independent. Loading with no items gives the
     * shimmer only. Not loading with no items clears the section. Any non-empty items call
     * setStyleItems with the style list, and when loading is also true this comes right after the
     * shimmer call.
     */
    private fun updateLoadingState(stateUpdater: Router, loadingState: LoadingState) {
        if (loadingState.isLoading) {
            val item = ShimmerVariantsItem().also { it.identifier = 2001552L }
            adapter.setStyleItems(listOf(item))
        } else if (loadingState.items.isEmpty()) {
            adapter.styleAdapter.clear()
        }

        if (loadingState.items.isNotEmpty()) {
            val variantItems =
                VariantStyleListItem(
                    stateUpdater
                ).addVariants(loadingState.items).also { it.identifier = 20000L }
            adapter.setStyleItems(listOf(variantItems))
        }
        adapter.fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * Sections are matched by layout. Feeds of "button" become ClickableWithIcon entries for
     * basicItem's model selection list. "detail-page-collection-variants" contributes one square
     * VariantStyleListItem per feed entry whose layout is "square". Any other layout is ignored. A
     * null list leaves both lists empty.
     */
    private fun updateVariantSections(
        stateUpdater: Router,
        variantSectionContentList: List<DetailPageVariantContent>?
    ) {
        val styleListItems = arrayListOf<IItem<*>>()
        val modelSelectionList = arrayListOf<ClickableWithIcon>()
        variantSectionContentList?.let { variantSectionContent ->
            for (section in variantSectionContent) {
                when (section.layout) {
                    "button" -> {
                        val buttons = section.feed.map { detailPageFeed ->
                            ClickableWithIcon(
                                detailPageFeed.text,
                                detailPageFeed.icon,
                                detailPageFeed.link
                            )
                        }
                        modelSelectionList.addAll(buttons)
                    }
                    "detail-page-collection-variants" -> {
                        section.feed.filter { feed -> feed.layout == "square" }
                            .forEachIndexed { index, detailPageFeed ->
                                val item = VariantStyleListItem(stateUpdater, CircularShape.SQUARE)
                                    .addVariants(detailPageFeed.styles)
                                    .setTitle(detailPageFeed.text)
                                    .also { it.identifier = index.toLong() + detailPageFeed.hashCode() }
                                styleListItems.add(item)
                            }
                    }
                }
            }
        }

        // The shared basicItem keeps the sidebar identifier 30014412, so this call updates the
        // same slot that updateProductDetail and updateMenuItem use.
        val item =
            basicItem.setModelSelectionList(modelSelectionList).also { it.identifier = 30014412L }
        adapter.setSidebarItems(listOf(item))
        adapter.fastAdapter.notifyAdapterDataSetChanged()

        // The style list is set and notified after the sidebar, as its own step.
        adapter.setStyleListItems(styleListItems)
        adapter.fastAdapter.notifyAdapterDataSetChanged()
    }

    /**
     * There are three branches: loading shows basicItem in its loading form, a null model with no
     * loading shows an error page item, and data fills every section. Every branch ends with the
     * notify and with swipe-to-refresh stopped.
     */
    private fun updateProductDetail(stateUpdater: Router, productDetailState: ProductDetailState) {
        val productDetailModel = productDetailState.data
        if (productDetailState.isLoading) {
            val item = basicItem.setLoading(true)
                .also { it.identifier = 30012L }
            adapter.setSidebarItems(listOf(item))
        } else if (productDetailModel == null) {
            val item = ErrorPageItem(productDetailState.error, stateUpdater)
                .also { it.identifier = 213343L }
            adapter.setSidebarItems(listOf(item))
        } else {
            // Runs before any items are built from the same model, so the helper's view bindings
            // are updated alongside the sidebar.
            sectionHelper.bindBasicData(productDetailModel)

            // The same basicItem instance is reused for the sidebar item in this method,
            // updateVariantSections and updateMenuItem. Its setters accumulate state, and
            // identifier 30014412 keeps that one sidebar slot stable across all three. Loading
            // (30012) and error (213343) use different identifiers, so switching between them
            // replaces the item.
            val item = basicItem.setDetailPageData(productDetailModel)
                .setOffer(productDetailModel.offer)
                .setIconable(productDetailModel.back)
                .setLoading(false)
                .also { it.identifier = 30014412L }
            adapter.setSidebarItems(listOf(item))

            val tabItems = mutableListOf<IItem<*>>()
            // The tab section gets the gift-wrap strip when present. Otherwise an empty list is
            // set.
            productDetailModel.giftWrapStrip?.let { model ->
                GiftWrapStripItem(model, stateUpdater)
                    .also { it.identifier = 849450394 }
                    .run { tabItems.add(this) }
            }

            adapter.setTabItems(tabItems)

            val contentItems = mutableListOf<IItem<*>>()
            val addOn = productDetailModel.productAddOn
            val addOnVariants = addOn?.variants
            // An add-on needs a non-null variants list with at least one entry. An empty list
            // leaves the content section empty.
            if (addOn != null && addOnVariants != null && addOnVariants.isNotEmpty()) {
                AddsOnItem(addOn, stateUpdater)
                    .also { it.identifier = 92659296 }
                    .run { contentItems.add(this) }
            }
            adapter.setContentItems(contentItems)

            // This notify covers the sidebar, tab and content sections. Pincode and product info
            // are set later and are covered by the notify after the branches.
            adapter.fastAdapter.notifyAdapterDataSetChanged()

            val details = productDetailModel.details
            val checkPincodeItems = mutableListOf<IItem<*>>()
            // The delivery check item leads the pincode section, so any highlights item added
            // below follows it.
            details.deliveryCheck?.let { deliveryCheck ->
                val deliveryItem = PdpCheckPincodeItem(deliveryCheck, stateUpdater)
                    .also { it.identifier = PdpAdapterSet.PdpItemType.CHECK_PINCODE_ITEM.identifire.toLong() }
                checkPincodeItems.add(deliveryItem)
            }

            val pdpItems = mutableListOf<IItem<*>>()
            val pdpInfoItems = arrayListOf<ClickableWithIcon>()
            val productInfos = details.productInfos
            // Feeds of "button" are gathered for one actions item. Banner layouts become one item
            // each. "images" adds one item per image. "highlights" goes into the pincode section
            // rather than product info. Other layouts are skipped. For example, [button,
            // highlights, images with two entries] gives one action, the pincode list [delivery,
            // highlights] and the product info list [actions, image, image].
            productInfos?.forEach { productInfo ->
                when (productInfo.layout) {
                    "button" -> {
                        // A null text becomes an empty string, because ClickableWithIcon is given
                        // a non-null text here.
                        pdpInfoItems.add(ClickableWithIcon(productInfo.text ?: "", productInfo.icon, productInfo.link))
                    }
                    "banners", "1-col-banner" -> {
                        productInfo.banners?.forEach { banner ->
                            banner.run {
                                // Banners for which hasAnyContent is false add no item at all.
                                if (hasAnyContent()) {
                                    // Each banner layout maps to its own item type; unknown layouts fall back to the video item
                                    when (layout) {
                                        "1-col-banner-v2" -> {
                                            // The width is converted from pixels to
                                            // density-independent units. For example, 1080 pixels
                                            // at density 3 gives 360, and the height is then 360 ×
                                            // 1.2053334 ≈ 433.9.
                                            val screenWidth =
                                                binding.root.resources.displayMetrics.run {
                                                    widthPixels / density
                                                }
                                            val contentItem = ResizableImageItem(
                                                Banner(banner.image, null),
                                                width = screenWidth,
                                                height = 1.2053334f * screenWidth,
                                                padding = Padding(bottom = 48).toPixels(binding.root.context)
                                            ).also { it.identifier = hashCode().toLong() }
                                            pdpItems.add(contentItem)
                                        }
                                        "feature-carousel" -> FeatureCarouselItem(
                                            banner, stateUpdater
                                        ).also { it.identifier = hashCode().toLong() }
                                            .run { pdpItems.add(this) }
                                        "comparison-slider" -> {
                                            BannerSliderItem(banner, stateUpdater)
                                                .also { it.identifier = hashCode().toLong() }
                                                .run { pdpItems.add(this) }
                                        }
                                        "slider-banner" -> {
                                            SliderBannerGridItem(stateUpdater, banner)
                                                .also { it.identifier = hashCode().toLong() }
                                                .run { pdpItems.add(this) }
                                        }
                                        "specification-tab-section" -> {
                                            SpecificationTabItem(banner)
                                                .also { it.identifier = hashCode().toLong() }
                                                .run { pdpItems.add(this) }
                                        }
                                        "feature-title-with-description" -> {
                                            BannerTitleItem(banner)
                                                .also { it.identifier = hashCode().toLong() }
                                                .run { pdpItems.add(this) }
                                        }
                                        "specification-table" -> {
                                            SpecificationTableItem(
                                                banner, stateUpdater
                                            ).also { it.identifier = hashCode().toLong() }
                                                .run { pdpItems.add(this) }
                                        }
                                        "3-col-banner" -> {
                                            BannerItem(banner, stateUpdater)
                                                .also { it.identifier = hashCode().toLong() }
                                                .run {
                                                    pdpItems.add(this)
                                                }
                                        }
                                        else -> {
                                            BannerVideoItem(
                                                stateUpdater, banner
                                            ).also { it.identifier = hashCode().toLong() }
                                                .run {
                                                    pdpItems.add(this)
                                                }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    "images" -> {
                        productInfo.images?.forEach { image ->
                            ImageItem(image, stateUpdater).also { it.identifier = image.hashCode().toLong() }
                                .run {
                                    pdpItems.add(this)
                                }
                        }
                    }
                    "highlights" -> {
                        // The highlights banners become circular Style entries, with a missing
                        // image replaced by an empty string. A null banners list gives an empty
                        // list of variants.
                        CircularRecyclerItem(
                            stateUpdater,
                            CircularSize.TYPE_LARGE,
                            false,
                            Margin(bottom = 8)
                        ).addVariants(
                            productInfo.banners?.map {
                                Style(false, null, it.image ?: "", it.title, null)
                            } ?: listOf()
                        ).also { it.identifier = 20001233L }.run {
                            checkPincodeItems.add(this)
                        }
                    }
                }
            }

            // Action buttons are shown above the other product info sections
            if (pdpInfoItems.isNotEmpty()) {
                val actionItems = PdpActionsItem(pdpInfoItems, stateUpdater)
                    .also { it.identifier = 552122211 }
                // Inserting at index 0 puts the actions item before every other item gathered in
                // the loop.
                pdpItems.add(0, actionItems)
            }

            adapter.setCheckPincodeItems(checkPincodeItems)
            adapter.setProductInfoItems(pdpItems)
            // The card is only made visible in the data branch. Loading and error leave its
            // visibility untouched.
            binding.card.visibility = View.VISIBLE
        }
        adapter.fastAdapter.notifyAdapterDataSetChanged()
        // Refreshing stops in every branch, including loading and error.
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * The header is applied only when error is non-null and its isStatus is false. A null error or
     * an isStatus of true leaves the sidebar as it was, though the adapter is still notified.
     */
    private fun updateMenuItem(menuItemState: MenuItemState) {
        val menuItems = menuItemState.items
        val error = menuItemState.error
        if (error?.isStatus == false) {
            val item = basicItem.setPdpHeader(menuItems).also { it.identifier = 30014412L }
            adapter.setSidebarItems(listOf(item))
        }
        adapter.fastAdapter.notifyAdapterDataSetChanged()
    }

    private fun updateReviews(
        stateUpdater: Router,
        reviewsState: ReviewsState?
    ) {
        val error = reviewsState?.error
        val reviewsSectionModel = reviewsState?.section
        // As with similar products, an error status or a missing section both clear the reviews section.
        if (error?.isStatus == true) {
            adapter.reviewsAdapter.clear()
        } else if (reviewsSectionModel != null) {
            // The section's title, header, contents and isNextPage are copied into a
            // DetailPageReviews for the single review item.
            val reviews = DetailPageReviews(
                reviewsSectionModel.title,
                reviewsSectionModel.header, reviewsSectionModel.contents,
                reviewsSectionModel.isNextPage
            )
            val item = PdpReviewItem(reviews, stateUpdater)
                .also { it.identifier = 2354235 }
            adapter.setReviewsItems(listOf(item))
        } else {
            adapter.reviewsAdapter.clear()
        }
        adapter.fastAdapter.notifyAdapterDataSetChanged()
    }

    private fun scrollToTopIfRequested(requested: Boolean) {
        if (requested) scrollToTop()
    }

    /**
     * Any selected item scrolls the list back to the top after the default handling in
     * ListingActions.
     */
    override fun onItemSelected(adapterPosition: Int) {
        super.onItemSelected(adapterPosition)
        scrollToTop()
    }

    /**
     * These two overrides only defer to the default implementations in ListingActions.
     */
    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
    }

    override fun onRefresh() {
        super.onRefresh()
    }

    /**
     * The position is not used. Every page change asks the fragment to start its postponed enter
     * transition.
     */
    override fun onPageChanged(position: Int) {
        fragment.startPostponedEnterTransition()
    }
}
