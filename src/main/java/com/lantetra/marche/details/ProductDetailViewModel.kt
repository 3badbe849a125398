/*
 * Holds the product detail screen's state as LiveData and drives its network loads, popups and
 * in-page actions. fetchProductDetail loads the product and then chains the app bar, variants,
 * recent-view and reviews requests, and each callback posts to its own LiveData. User actions come
 * back through routeStateHandler. Its navigate passes state maps to handleAction, and its
 * navigator ProductDetailRouteHandler dispatches action strings to review paging, tab changes,
 * sheets and popups, handing anything unknown to routeHandler. fragmentCallBack and routeHandler
 * are lateinit and must be set before any fetch or route runs, and activeFragment tracks the one
 * dialog shown at a time.
 */
package com.lantetra.marche.details

import android.util.Log
import android.util.SparseIntArray
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lantetra.marche.analytics.AnalyticsTracker
import com.lantetra.marche.bag.giftwrap.giftinfopage.GiftInfoFragment
import com.lantetra.marche.categories.model.CategoryPageHeaderModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiClient.ApiCallback
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.Products
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.details.AppBarDataItem
import com.lantetra.marche.core.network.models.details.DetailPageReviews
import com.lantetra.marche.core.network.models.details.DetailPageVariantContent
import com.lantetra.marche.core.network.models.details.PayLaterPopup
import com.lantetra.marche.core.network.models.details.ProductDetailBasicData
import com.lantetra.marche.core.network.models.details.ReviewContent
import com.lantetra.marche.core.network.models.details.Variants
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.network.models.RecentViewProductRequestBody
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.details.adapter.PayLaterPopupItem
import com.lantetra.marche.details.adapter.review.ReviewImagesItem
import com.lantetra.marche.details.crossselling.CrossSellingBottomSheet
import com.lantetra.marche.details.lanyardpopup.LanyardPopupFragment
import com.lantetra.marche.details.model.ProductDetailState
import com.lantetra.marche.details.model.ProductErrorState
import com.lantetra.marche.details.model.ReviewsContent
import com.lantetra.marche.details.model.ReviewsState
import com.lantetra.marche.details.model.VariantsState
import com.lantetra.marche.details.reiviewpage.ReviewBottomSheet
import com.lantetra.marche.details.reiviewpage.reviewsucess.ReviewSuccessBottomSheet
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.views.SizedDialogFragment
import com.lantetra.marche.shared.views.products.ProductsModel
import com.lantetra.marche.shared.views.shimmer.ResizableShimmerItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProductDetailViewModel : ViewModel() {

    /**
     * Supplies the context, fragment manager, page query and database used by the fetch, sheet and
     * route code, so it must be assigned before the first call into this view model.
     */
    lateinit var fragmentCallBack: ProductDetailFragment.Host

    /**
     * Receives progress-bar routes, plus every state update or page that ProductDetailRouteHandler
     * does not handle itself.
     */
    lateinit var routeHandler: RouteListener
    /**
     * Set by the "saveIndex" action. handleAction's "button" case updates the product carousel's
     * wishlist when this is "basic", and otherwise updates a card in the recent-views carousel.
     */
    var tabType: String? = null
    /**
     * Position in the carousel feed whose card the "button" case updates. While null, that case
     * does nothing.
     */
    var selectedIndex: Int? = null
    /**
     * Assigned only when a "tabbed-variants" block with a non-empty feed arrives. updateCategory
     * reads it, so a tab change before that throws UninitializedPropertyAccessException.
     */
    lateinit var variantFeeds: List<Variants>
    /**
     * Set only by openBottomSheet. The HIDE_BOTTOM_SHEET action dismisses it, which throws if no
     * sheet has been opened yet.
     */
    private lateinit var bottomSheetFragment: BottomSheetDialogFragment
    /**
     * The add-on info popup is tracked apart from activeFragment, so openAddOnInfo replaces only
     * its own popup.
     */
    private var lanyardFragment: DialogFragment? = null
    /**
     * Last page number reported by the reviews response, or 0 when the response had none. PREVIOUS
     * and NEXT step from it.
     */
    var reviewPage = 0
    companion object {
        var sparseIntArray = SparseIntArray()
    }

    val productDetailsLiveData = MutableLiveData<ProductDetailState>()
    val variantSelectionLiveData = MutableLiveData<VariantsState>()
    val variantContentLiveData = MutableLiveData<DetailPageVariantContent>()
    val categoryLiveData = MutableLiveData<CategoryPageHeaderModel>()
    val checkDeliveryLiveData = MutableLiveData<Boolean>()
    val carouselLiveData = MutableLiveData<ProductsModel>()
    val errorLiveData = MutableLiveData<ProductErrorState>()
    val variantsLiveData = MutableLiveData<List<DetailPageVariantContent>>()
    val reviewsLiveData = MutableLiveData<ReviewsState>()

    /**
     * The one gift info, images or pay-later dialog currently shown. openPage, onPage and
     * CLOSE_PPUP dismiss it, and the images and pay-later callbacks dismiss it on error.
     */
    private var activeFragment: DialogFragment? = null

    /**
     * The sheet is square, with its side equal to the screen height less 16dp on each side, and
     * holds a shimmer item 0.8 of that side until ReviewsCallback swaps in the images. For
     * example, a 2000px screen where 16dp is 40px gives a 1920 sheet and a 1536 shimmer.
     */
    private fun createImagesSheet(queries: HashMap<String, String>): SizedDialogFragment {
        // MainActivity.screenHeight must be set before any images page opens, or the !! throws.
        val screenHeight = MainActivity.screenHeight!!
        val height = screenHeight - DimensionUtils.dpToPx(16f, fragmentCallBack.context) * 2
        val width = height * 0.8f

        val sheetFragment = SizedDialogFragment.newInstance(
            listOf(
                ResizableShimmerItem(
                    width,
                    width,
                    Padding(40, 20).toPixels(fragmentCallBack.context)
                )
            ),
            height,
            height
        )

        // Set before the request is queued, so an error callback that arrives later dismisses this
        // sheet.
        activeFragment = sheetFragment

        // The same queries go to ReviewsCallback, which reads the starting image index from their
        // "f" entry.
        ApiClient.apiService.getReviewImages(queries)
            .enqueue(ReviewsCallback(queries, sheetFragment, this@ProductDetailViewModel))

        return sheetFragment
    }

    /**
     * PRP opens the review sheet and PRSP the review-success sheet. Any other tag opens the
     * cross-selling sheet, which is built from the page query rather than the passed queries.
     * Every sheet gets routeStateHandler, so its actions route back into this view model.
     */
    private fun openBottomSheet(tag: String, queries : HashMap<String, String>) {
        bottomSheetFragment = when (tag) {
            PageType.PRP.pageId -> ReviewBottomSheet.newInstance(
                queries, routeStateHandler
            )
            PageType.PRSP.pageId -> ReviewSuccessBottomSheet.newInstance(
                queries,routeStateHandler
            )
            else -> CrossSellingBottomSheet.newInstance(
                fragmentCallBack.pageQuery, routeStateHandler,
            )
        }

        // The page id becomes the fragment tag.
        bottomSheetFragment.show(fragmentCallBack.fragmentManager, tag)

    }

    /**
     * Works like createImagesSheet but takes its size from the screen width, and PayLaterCallback
     * replaces the shimmer. For a 1080px-wide screen where 16dp is 42px, the base size is 996 and
     * the shimmer item is 796.8 square.
     */
    private fun createPayLaterSheet(queries: HashMap<String, String>): SizedDialogFragment {
        // The sheet is as wide as the screen less 16dp each side, so it fits the screen, and 1.2 times as high.
        val screenWidth = MainActivity.screenWidth!!
        val height = screenWidth - DimensionUtils.dpToPx(16f, fragmentCallBack.context) * 2
        val width = height * 0.8f

        val sheetFragment = SizedDialogFragment.newInstance(
            listOf(
                ResizableShimmerItem(
                    width,
                    width,
                    Padding(40, 20).toPixels(fragmentCallBack.context)
                )
            ),
            height,
            height * 1.204918f
        )

        activeFragment = sheetFragment

        ApiClient.apiService.getPayLaterPopup(queries)
            .enqueue(PayLaterCallback(sheetFragment, this@ProductDetailViewModel))

        return sheetFragment
    }

    /**
     * IMAGES and PAY_LATER need queries, and the !! throws when they are null. INFO ignores them.
     */
    private fun openPage(tag: String, queries: HashMap<String, String>? = null) {
        // Dismissing first keeps at most one of these dialogs on screen.
        activeFragment?.dismiss()

        when {
            PageType.INFO.pageId == tag -> {
                activeFragment = GiftInfoFragment.newInstance()
            }

            PageType.IMAGES.pageId == tag -> {
                activeFragment = createImagesSheet(queries!!)
            }

            PageType.PAY_LATER.pageId == tag -> {
                activeFragment = createPayLaterSheet(queries!!)
            }
        }


        activeFragment?.show(fragmentCallBack.fragmentManager, tag)
    }

    /**
     * The loading state is posted only while no product is held, so a refresh keeps the current
     * product on screen until the response replaces it.
     */
    fun fetchProductDetail(
        marcheAPIService: ApiService,
        queryHashMap: HashMap<String, String>
    ) {
        if (productDetailsLiveData.value?.productData == null) {
            productDetailsLiveData.postValue(ProductDetailState().apply { loading = true })
        }

        marcheAPIService.getProductDetails(queryHashMap).enqueue(object : ApiCallback<DOResponse<ProductDetailBasicData>>() {
            // The side requests still run, so the app bar, variants and extra products can load
            // even when the product fails. Reviews are not fetched on this path, and
            // syncRecentViews gets no sku, so it sends an empty id list and stores nothing.
            override fun onError(response: DOResponse<ProductDetailBasicData>?, error: Error) {
                fetchAppBarData(ApiClient.apiService, queryHashMap)
                fetchVariants(ApiClient.apiService, queryHashMap)
                syncRecentViews(ApiClient.apiService, queryHashMap, null)
                Log.e("DVM", "${error.title}")
                // Before any product has arrived, the error replaces the loading state.
                if (productDetailsLiveData.value?.productData == null) {
                    productDetailsLiveData.postValue(ProductDetailState(error = ErrorModel(error)))
                }
            }

            override fun onSuccess(response: DOResponse<ProductDetailBasicData>?) {
                // New state objects are built for each response, so no field of a previous state
                // carries over.
                val newState = ProductDetailState()
                val errorState = ProductErrorState()
                val sku = response?.data?.id
                Log.e("Test",sku.toString()+"")
                // On success the product is published, and its canonical url and image are cached
                // for analytics under its id. A missing seo value passes null through
                // buildProductUrl.
                if(response?.isSuccess == true){
                    newState.error.isStatus =false
                    newState.productData = response.data
                    newState.loading = false

                    val product = response.data
                    product?.id?.let { sku ->
                        AnalyticsTracker.cacheProductUrl(
                            sku,
                            buildProductUrl(product.seo?.canonical)
                        )
                        AnalyticsTracker.cacheProductImage(
                            sku,
                            buildProductUrl(product.seo?.ogImage)
                        )
                    }

                }else{
                    // The response errors go to both the product state and the error state, so
                    // either observer can show them.
                    newState.error = ErrorModel(response?.errors)
                    newState.loading = false
                    errorState.error = ErrorModel(response?.errors)
                }
                productDetailsLiveData.postValue(newState)
                // This error state has no menu items. fetchAppBarData posts a fuller one once its
                // own response arrives.
                errorLiveData.postValue(errorState)



                // These calls run whether or not the response succeeded. Only syncRecentViews gets
                // the sku, so a product is stored as recently viewed only when the response
                // carried an id.
                fetchAppBarData(ApiClient.apiService,queryHashMap)
                fetchVariants(ApiClient.apiService,queryHashMap)
                fetchReviews(ApiClient.apiService,queryHashMap)
                syncRecentViews(ApiClient.apiService,queryHashMap,sku)




            }
        })
    }

    /**
     * Each response builds a new error state. On success it carries the menu items, loaded = true
     * and the product state's error, or an empty ErrorModel when no product state exists. On
     * failure the product's error takes precedence over the app bar's own errors. onError only
     * logs, which leaves errorLiveData as it was.
     */
    fun fetchAppBarData(
        marcheAPIService: ApiService, queryHashMap: HashMap<String, String>
    ) {
        marcheAPIService.getAppBarData( queryHashMap).enqueue(object : ApiCallback<DOResponse<List<AppBarDataItem>>>() {
            override fun onError(response: DOResponse<List<AppBarDataItem>>?, error: Error) {
                Log.e("TEST", error.toString())
            }

            override fun onSuccess(response: DOResponse<List<AppBarDataItem>>?) {
                val errorState = ProductErrorState()
                if (response != null && response.isSuccess) {
                    errorState.menuItems = response.data ?: emptyList()
                    Log.e("", "response: ${response.data}")
                    errorState.loaded = true
                    errorState.error = productDetailsLiveData.value?.error?: ErrorModel()
                }else{
                    errorState.error = productDetailsLiveData.value?.error?: ErrorModel(response?.errors)
                }
                errorLiveData.postValue(errorState)
            }
        })
    }

    /**
     * Page 0 replaces the whole review state, and any other page appends to the current contents
     * and updates isNextPage. On success reviewPage then takes the page number from the response.
     */
    fun fetchReviews(
        marcheAPIService: ApiService, filters: HashMap<String, String>, page: Int = 0
    ) {
        marcheAPIService.getDetailReviews(filters, page).enqueue(object : ApiCallback<DOResponse<DetailPageReviews>>() {
            override fun onError(response: DOResponse<DetailPageReviews>?, error: Error) {
                Log.e("TEST", "${error.title}")
            }

            override fun onSuccess(response: DOResponse<DetailPageReviews>?) {

                // Later pages build on the current state. If page 0 has not loaded yet, this is
                // null and an appended page is dropped.
                var reviewState = reviewsLiveData.value?.copy()
                if (response != null && response.isSuccess) {
                    // For example, the first load asks for page 0 and sets a new state. A NEXT
                    // action then bumps reviewPage to 1 and that page is appended here.
                    if (page == 0) {
                        reviewState = ReviewsState()
                        val data = response.data
                        reviewState.reviews = ReviewsContent(
                            data?.title,
                            data?.header,
                            (data?.contents as? ArrayList<ReviewContent>),
                            data?.isNextPage
                        )
                    } else {
                        reviewState?.reviews?.contents?.addAll(
                            response.data?.let { it.contents }
                                ?: emptyList())
                        reviewState?.reviews?.isNextPage =
                            response.data?.let { it.isNextPage }
                    }
                    reviewState?.error?.isStatus = false
                    // A response without a page number resets reviewPage to 0.
                    reviewPage = response.data?.let { it.pageNumber } ?: 0

                    // Nothing is posted when the response is unsuccessful or when onError runs.
                    reviewsLiveData.postValue(reviewState)

                }

            }
        })
    }

    /**
     * The work runs on Dispatchers.IO because it reads and writes the local database. Stored ids
     * are read only when a sku is given. The current product is stored after the request is
     * queued, so it is in the sent list only if it was viewed before.
     */
    fun syncRecentViews(
        marcheAPIService: ApiService, filters: HashMap<String, String>, sku: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            val recentIds = sku?.let {
                fragmentCallBack.database.getAllRecentViews().map { it.sku }.toList()
            }

            marcheAPIService.postDetailExtraProducts(filters,
                RecentViewProductRequestBody(
            recentIds?:
                emptyList<String>())).enqueue(RecentViewCallback(this@ProductDetailViewModel))

            sku?.let { fragmentCallBack.database.addRecentViewProduct(it) }

        }
    }

    /**
     * The loading state is posted only while no category header is held. The response's blocks are
     * handled by layout, and blocks with any other layout are skipped.
     */
    fun fetchVariants(
        marcheAPIService: ApiService, filters: HashMap<String, String>
    ) {
        if (categoryLiveData.value == null) {
            variantSelectionLiveData.postValue(
                VariantsState().apply { loading = true })
        }

        marcheAPIService.getDetailVariants(filters).enqueue(object : ApiCallback<DOResponse<List<DetailPageVariantContent>>>() {
            override fun onError(response: DOResponse<List<DetailPageVariantContent>>?, error: Error) {
                Log.e("TestV","$error")
            }

            override fun onSuccess(response: DOResponse<List<DetailPageVariantContent>>?) {
                val newState = VariantsState()
                val header = CategoryPageHeaderModel()
                if(response?.isSuccess == true){
                    val variants = response.data

                    variants?.forEach {
                        when(it.layout){
                            "tabbed-variants" -> {
                                if(!it.feed.isNullOrEmpty()){
                                    // The active tab is the last feed item whose active flag is
                                    // true, or 0 if none is. For example, a feed [A, B(active), C]
                                    // gives tabs A, B, C, activeIndex 1 and the styles of B.
                                    var selectIndex = 0
                                    header.tabList =
                                        it.feed.mapIndexed { index, variantsItem ->
                                            if (variantsItem.active == true) {
                                                selectIndex = index
                                            }
                                            CategoryPageHeaderModel.Tab(variantsItem.text, variantsItem.link)
                                        }
                                    header.activeIndex = selectIndex
                                    variantFeeds = it.feed
                                    newState.styles = variantFeeds[selectIndex].styles
                                }
                            }
                            "detail-page-combination-variants" -> {
                                if(!it.feed.isNullOrEmpty()){
                                    // Combination variants are republished as their own content,
                                    // keeping the block's comment, layout and feed.
                                    variantContentLiveData.postValue(DetailPageVariantContent(it.comment, it.layout, it.feed))
                                }
                            }
                        }
                    }
                    // The full variant list is posted whatever layouts it held.
                    variantsLiveData.postValue(variants)

                }else{
                    // On failure the flags mark an error, and an empty header and state are still
                    // posted below.
                    newState.error.isStatus = true
                    header.error?.isStatus = true
                }
                categoryLiveData.postValue(header)
                variantSelectionLiveData.postValue(newState)
                // postValue applies on the main thread later, so value here still holds the state
                // from before the post above. checkDelivery is true whenever that earlier state is
                // not equal to newState.
                checkDeliveryLiveData.postValue(variantSelectionLiveData.value != newState)

            }
        })
    }

    /**
     * Applies a state map from a route to the part of the cached state that updateId names, then
     * posts the object again so observers redraw. An unknown updateId changes nothing.
     */
    fun handleAction(
        indexId: String,
        updateId: String,
        updatedState: Map<String, Any>
    ) {
        when (updateId) {
            "button" -> {
                if(tabType == "basic"){
                    // The held product state is changed in place and posted again. scrollTo is
                    // cleared so the redraw does not scroll the carousel again.
                    productDetailsLiveData.value.run {
                        this?.productData?.carousel?.scrollTo = null
                        this?.productData?.carousel?.wishlist?.restoreState(updatedState)
                        productDetailsLiveData.postValue(this)
                    }
                }else {
                    // Without a saved index there is no card to update.
                    selectedIndex?:return
                    // The button is changed in place on the card found through this copy, and then
                    // the copy is posted.
                    val carouselModel = carouselLiveData.value?.copy()

                    val clonedProducts = carouselModel?.products

                    val clonedFeed = clonedProducts?.feed
                    val feed = if (carouselModel != null && clonedProducts != null && clonedFeed != null) {
                         clonedFeed.getOrNull(selectedIndex!!)
                    } else null

                    // If the feed exists, proceed to find the card with the matching ID
                    val listingData = feed?.feed?.firstOrNull { listingData -> listingData.id == indexId }

                    if (listingData != null && feed != null && clonedFeed != null && clonedProducts != null && carouselModel != null) {
                        listingData.button?.restoreState(updatedState) // Update the button with the new state
                        carouselLiveData.postValue(carouselModel) // Publish the updated model
                    } else {
                        // A missing card, feed or index skips the update.
                        return
                    }
                }

            }

            "checkDelivery" -> {
                // checkDelivery is reset to false first. Each element of "message" becomes a
                // TextWithIcon, and any non-string value becomes null. A missing or non-list
                // message clears the list, and an element that is not a map throws
                // ClassCastException.
                productDetailsLiveData.value.run {
                    checkDeliveryLiveData.postValue(false)
                    this?.productData?.details?.deliveryCheck?.let { deliveryCheck ->
                        deliveryCheck.message =
                            (updatedState["message"] as? List<*>)?.map { element ->
                                val item = element as Map<*, *>
                                TextWithIcon(
                                    item["text"] as? String,
                                    item["color"] as? String,
                                    item["icon"] as? String,
                                    item["specHeader"] as? String,
                                    item["specText"] as? String,
                                    item["que"] as? String,
                                    item["ans"] as? String
                                )
                            } ?: emptyList()
                    }
                    productDetailsLiveData.postValue(this)
                }
            }

            "cta" -> {
                // scrollTo is cleared here too, so updating the cta does not re-scroll the
                // carousel.
                productDetailsLiveData.value.run {
                    this?.productData?.carousel?.scrollTo = null
                    this?.productData?.cta?.updateFromState(updatedState)
                    productDetailsLiveData.postValue(this)
                }
            }
            "addon" -> {
                productDetailsLiveData.value.run {
                    // indexId is the add-on variant position; for "addon" updates fetchState
                    // passes the request's addOnIndex. A non-numeric id throws
                    // NumberFormatException.
                    this?.productData?.productAddOn?.variants?.get(indexId.toInt())?.cta?.updateFromState(updatedState)
                    productDetailsLiveData.postValue(this)
                }

            }

            "count" -> {
                // The count travels as a string, for example 3 becomes "3", and a missing count
                // gives "null". The app bar is then reloaded with the page query.
                routeHandler.onFunction(ProgressBarRoute(indexId, updateId, "${updatedState["count"]}"))
                fetchAppBarData(ApiClient.apiService,fragmentCallBack.pageQuery)
            }
        }
    }

    /**
     * Only the add-on info path opens a popup. Any other path dismisses the current popup and
     * leaves lanyardFragment null.
     */
    fun openAddOnInfo(path: String) {
        lanyardFragment?.dismiss()

        lanyardFragment = when (path) {
            "/fn/dp/addon/info" -> LanyardPopupFragment.newInstance(
                fragmentCallBack.pageQuery
            )
            else -> null
        }
        lanyardFragment?.show(fragmentCallBack.fragmentManager, path)
    }

    fun fetchState(id: String, parameters: HashMap<String, String>) {
        // The progress bar is shown only when the "progress" parameter is "true", ignoring case.
        // It is hidden on both outcomes either way.
        if(parameters["progress"]?.toBoolean() == true) routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        ApiClient.apiService.postToUrl(id, parameters).enqueue(object : ApiCallback<DOResponse<StateData>>() {
            override fun onError(response: DOResponse<StateData>?, error: Error) {
                routeHandler.onFunction(ProgressBarVisibilityRoute(false))
            }

            override fun onSuccess(response: DOResponse<StateData>?) {
                routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                if (response?.isSuccess == true) {
                    // Redirects are routed in order before the returned state is applied.
                    response.data?.redirects?.forEach {
                        routeStateHandler.route(it)
                    }
                    response.data?.let {
                        // The state reaches handleAction through the provider's navigate. For
                        // "addon" the id is the request's addOnIndex, because the response's
                        // indexId does not locate the add-on variant.
                        routeStateHandler.navigate(
                            if (it.updateId == "addon") parameters["addOnIndex"]
                            else it.indexId,
                            it.updateId,
                            it.state
                        )
                    }
                }
            }
        })
    }

    /**
     * The Router handed to sheets, list items and callbacks. Its navigator is
     * ProductDetailRouteHandler, and navigate forwards state maps to handleAction.
     */
    private class ProductDetailRouteProvider(private val viewModel: ProductDetailViewModel) :
        Router() {
        override fun getNavigator(): RouteListener {
            return ProductDetailRouteHandler( viewModel,this)
        }

        override fun navigate(
            id: String?,
            action: String?,
            map: Map<String, Any>?
        ) {
            Log.e("TEST$action", map.toString())
            // A null map is ignored. With a map present, a null id or action throws on the !!.
            map?.let {
                viewModel.handleAction(id!!,action!!,it)
            }
        }
    }

    private class PayLaterCallback(
        private val sheetFragment: SizedDialogFragment,
        private val viewModel: ProductDetailViewModel
    ) : ApiClient.ApiCallback<DOResponse<PayLaterPopup>>() {

        /**
         * Dismisses whatever dialog is active, which is this sheet unless another has replaced it
         * since.
         */
        override fun onError(response: DOResponse<PayLaterPopup>?, error: Error) {
            viewModel.activeFragment?.dismiss()
        }

        /**
         * An unsuccessful response leaves the shimmer showing. The popup's hashCode becomes the
         * item identifier, and success with null data throws on the !!.
         */
        override fun onSuccess(response: DOResponse<PayLaterPopup>?) {
            if (response?.isSuccess == true) {
                val popup = response.data!!
                val popupItem = PayLaterPopupItem(
                    popup, viewModel.routeStateHandler
                ).also { it.identifier = popup.hashCode().toLong() }
                sheetFragment.setItems(listOf(popupItem))

            }
        }
    }


    /**
     * Turns route actions into view model calls, and passes anything it does not handle to the
     * fragment's routeHandler.
     */
    private class ProductDetailRouteHandler(
        private val viewModel: ProductDetailViewModel,
        private val routeStateHandler: ProductDetailRouteProvider
    ) : RouteListener {
        override fun onStateUpdate(
            id: String,
            stateUpdater: Router,
            parameters: HashMap<String, String>
        ) {
            // An action parameter takes precedence over the id, so a route can carry its action in
            // its query.
            var actionType = parameters[ActionExtraKey.ACTION.value] ?: id

            // A copy is posted so observers receive a new object. The carousel scrolls to the
            // "index" parameter, or to 1 when none is given.
            if (actionType == ActionType.PLAY_VIDEO.value) {
                viewModel.productDetailsLiveData.value.run {
                    val stateCopy = this?.copy()
                    stateCopy?.productData?.carousel?.scrollTo =
                        parameters["index"]?.toInt() ?: 1

                    viewModel.productDetailsLiveData.postValue(stateCopy)
                }
            } else if (actionType == "/fn/internal?action=pause-video") {
                // Pausing posts an unchanged copy, which only re-emits the current state.
                viewModel.productDetailsLiveData.value.run {
                    val stateCopy = this?.copy()

                    viewModel.productDetailsLiveData.postValue(stateCopy)
                }
            } else if(actionType == ActionType.PREVIOUS.value){
                // Paging back stops at page 0.
                if(viewModel.reviewPage != 0) {
                    viewModel.reviewPage -= 1
                    viewModel.fetchReviews(
                        ApiClient.apiService,
                        viewModel.fragmentCallBack.pageQuery,
                        viewModel.reviewPage
                    )
                }
            } else if(actionType == ActionType.NEXT.value) {
                // Paging forward has no upper bound here and relies on the caller offering NEXT
                // only while more pages exist.
                viewModel.reviewPage += 1
                viewModel.fetchReviews(
                    ApiClient.apiService,
                    viewModel.fragmentCallBack.pageQuery,
                    viewModel.reviewPage
                )
            } else if (actionType == "saveIndex") {
                viewModel.tabType = parameters["ref"]
                viewModel.selectedIndex = parameters["index"]?.toInt()
            } else if(actionType == ActionType.CHANGE_TAB.value){
                // A missing index selects tab 0.
                viewModel.updateCategory(parameters["index"]?.toInt() ?: 0)
            } else if(actionType == ActionType.HIDE_BOTTOM_SHEET.value){
                viewModel.bottomSheetFragment.dismiss()
            }else if(actionType == ActionType.LOAD_AFTER.value){
                // This requests the given page without touching reviewPage first; the response
                // then sets reviewPage.
                parameters["page"]?.let {
                    viewModel.fetchReviews(ApiClient.apiService,viewModel.fragmentCallBack.pageQuery,it.toInt())
                }
            } else if(actionType == ActionType.SCROLL_TO_FORM.value){
                // Routes to the corporate gifting page, carrying the action parameter as its
                // action.
                routeStateHandler.route("/${PageType.CORPORATE_GIFTING.pageId}?${ActionExtraKey.ACTION.value}=${parameters["action"]}")
            } else {

                if (actionType == ActionType.ADD_ON_FILTER.value){
                    viewModel.productDetailsLiveData.value.run {
                        // Inside the inline run, this return leaves onStateUpdate, so nothing is
                        // posted when either index is missing.
                        val addOnIndex = parameters["addOnIndex"]?.toInt() ?: return
                        val variantIndex = parameters["variantIndex"]?.toInt() ?: return
                        // setActiveIndex also takes the chosen variant's price, image, title and
                        // cta link; assigning the property would only store the index.
                        this?.productData?.productAddOn?.variants?.get(addOnIndex)
                            ?.setActiveIndex(variantIndex)
                        viewModel.productDetailsLiveData.postValue(this)
                    }
                } else if (actionType == ActionType.ADD_TO_CART.value) {
                    // Add to cart posts to the route id, and any state it returns flows back
                    // through handleAction.
                    viewModel.fetchState(id, parameters)
                } else if(actionType == ActionType.ADDON_INFO.value) {
                    viewModel.openAddOnInfo(id)
                }else if(actionType == ActionType.CLOSE_PPUP.value) {
                    viewModel.activeFragment?.dismiss()
                }else if (actionType == ActionType.SHARE_PRODUCT.value){
                    // The tracking query is joined with "&", so the link is expected to already
                    // carry a query. A missing link gives "null&...". The updated parameters are
                    // then forwarded.
                    parameters["link"] = "${parameters["link"]}&utm_source=android&utm_medium=listing&utm_campaign=share"
                    viewModel.routeHandler.onStateUpdate(id, stateUpdater,parameters)
                }else {
                    viewModel.routeHandler.onStateUpdate(id, stateUpdater, parameters)
                }
            }
        }

        /**
         * The active dialog is dismissed first. Popup, review and review-success pages open bottom
         * sheets, and info, images and pay-later pages open dialogs here. Every other page goes to
         * routeHandler.
         */
        override fun onPage(
            pageId: String,
            pageData: PageAttributes?,
            parameters: HashMap<String, String>
        ) {
            viewModel.activeFragment?.dismiss()

            when {
                pageId == PageType.PPUP.pageId -> viewModel.openBottomSheet(pageId, parameters)
                pageId == PageType.PRP.pageId -> viewModel.openBottomSheet(pageId, parameters)
                pageId == PageType.PRSP.pageId -> viewModel.openBottomSheet(pageId, parameters)

                pageId == PageType.INFO.pageId -> {

                    viewModel.openPage(pageId)
                }

                pageId == PageType.IMAGES.pageId -> {
                    viewModel.openPage(pageId, parameters)
                }
                pageId == PageType.PAY_LATER.pageId -> {
                    viewModel.openPage(pageId, parameters)
                }

                else -> viewModel.routeHandler.onPage(pageId, pageData, parameters)
            }
        }

    }

    /**
     * This is the single router given to sheets and items, so their routes come back to this view
     * model.
     */
    val routeStateHandler: Router = ProductDetailRouteProvider(this)

    /**
     * Builds a new header that keeps the tabs and text and moves the active index. It also sets
     * the index on the held header in place, so readers see it before the post lands. The variant
     * styles then switch to the chosen tab's feed.
     */
    private fun updateCategory(index: Int) {
        val header =
            CategoryPageHeaderModel().apply {
                activeIndex = index
                tabList = categoryLiveData.value?.tabList
                text = categoryLiveData.value?.text
                categoryLiveData.value?.activeIndex = index
            }
        categoryLiveData.postValue(header)

        val newState = VariantsState()
        // index must be within variantFeeds, or this throws.
        newState.styles = variantFeeds[index].styles
        variantSelectionLiveData.postValue(newState)

    }

    /**
     * Each response posts a new ProductsModel, so no products from an earlier response carry over.
     */
    private class RecentViewCallback(private val viewModel: ProductDetailViewModel) :
        ApiClient.ApiCallback<DOResponse<Products>>() {
        // Failures leave the carousel unchanged
        override fun onError(response: DOResponse<Products>?, error: Error){
        }

        /**
         * An unsuccessful response posts an empty model with its error flag set.
         */
        override fun onSuccess(response: DOResponse<Products>?) {
            val products = ProductsModel()
            if (response?.isSuccess == true) {
                products.products = response.data
                products.error.isStatus = false
                viewModel.carouselLiveData.postValue(products)
            } else {
                products.error.isStatus = true
                viewModel.carouselLiveData.postValue(products)
            }
        }
    }

    // Turns a site-relative path into an absolute URL
    fun buildProductUrl(canonical: String?): String? {
        // A null path stays null, and the analytics cache calls above pass that through.
        return canonical?.let { "https://www.store.example$it" }
    }

    /**
     * Shows review images starting at a chosen position. The index comes from the "index" value
     * inside the "f" query and defaults to 0, and a non-numeric value throws
     * NumberFormatException.
     */
    private class ReviewsCallback(
        private val queries: HashMap<String, String>,
        private val sheetFragment: SizedDialogFragment,
        private val viewModel: ProductDetailViewModel
    ) : ApiClient.ApiCallback<DOResponse<List<Banner>>>() {

        override fun onError(response: DOResponse<List<Banner>>?, error: Error) {
            // Dismisses whatever dialog is active, which is this sheet unless another has replaced
            // it since.
            viewModel.activeFragment?.dismiss()
        }

        override fun onSuccess(response: DOResponse<List<Banner>>?) {
            if (response?.isSuccess == true) {
                val idx = GenericUtils.extractParam("index", queries["f"])?.toInt() ?: 0
                // The data's hashCode becomes the item identifier, and an unsuccessful response
                // leaves the shimmer showing.
                val imagesItem = ReviewImagesItem(
                    response.data, idx, viewModel.routeStateHandler
                ).also { it.identifier = response.data.hashCode().toLong() }
                sheetFragment.setItems(listOf(imagesItem))

            }
        }
    }

}
