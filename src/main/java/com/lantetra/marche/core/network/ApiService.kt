/*
 * Declares as a Retrofit interface every backend request the app makes: page and popup content
 * fetched by GET, and orders, forms, ratings, addresses, events and state changes sent by POST. A
 * caller gets a Call from one method and then runs it. Nearly every response is parsed into
 * DOResponse around a typed payload, while the Wizzy calls use WizzyResponse instead. Shared
 * parameters travel in a caller-owned query map, and @Path, @Query("page") or @Url add the route,
 * page number or full address for each call. Environment names the two base URLs.
 */
package com.lantetra.marche.core.network

import com.lantetra.marche.core.network.models.NavigationMenuResponse
import com.lantetra.marche.core.network.models.NotificationResponse
import com.lantetra.marche.core.network.models.Products
import com.lantetra.marche.core.network.models.RecentViewProductRequestBody
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.TrackOrderResponse
import com.lantetra.marche.core.network.models.UserInfoPageResponse
import com.lantetra.marche.core.network.models.WizzyEventBody
import com.lantetra.marche.core.network.models.WizzyPayload
import com.lantetra.marche.core.network.models.WizzyRequestBody
import com.lantetra.marche.core.network.models.WizzyResponse
import com.lantetra.marche.core.network.models.address.AddAddressPostBody
import com.lantetra.marche.core.network.models.address.AddressInputFields
import com.lantetra.marche.core.network.models.authentication.LoginBody
import com.lantetra.marche.core.network.models.bag.BagContent
import com.lantetra.marche.core.network.models.bag.MemberShipSubModelData
import com.lantetra.marche.core.network.models.bag.RequestBodyVoucher
import com.lantetra.marche.core.network.models.brandmodel.RequiredFiltersContent
import com.lantetra.marche.core.network.models.cancellation.CancellationPageResponse
import com.lantetra.marche.core.network.models.cancellation.CancellationStatusResponse
import com.lantetra.marche.core.network.models.categories.CategoryPageData
import com.lantetra.marche.core.network.models.checkoutstatus.CheckOutStatusResponse
import com.lantetra.marche.core.network.models.collection.FlamesBody
import com.lantetra.marche.core.network.models.collection.FlamesModel
import com.lantetra.marche.core.network.models.common.BufferData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.corporate.CorporatePageItem
import com.lantetra.marche.core.network.models.corporate.Form
import com.lantetra.marche.core.network.models.corporate.SuccessPopup
import com.lantetra.marche.core.network.models.details.AppBarDataItem
import com.lantetra.marche.core.network.models.details.DetailPageReviews
import com.lantetra.marche.core.network.models.details.DetailPageVariantContent
import com.lantetra.marche.core.network.models.details.GiftBoxInfoPopUp
import com.lantetra.marche.core.network.models.details.GiftWrapCustomizePopUp
import com.lantetra.marche.core.network.models.details.GiftWrapFormBody
import com.lantetra.marche.core.network.models.details.LanyardPopup
import com.lantetra.marche.core.network.models.details.PayLaterPopup
import com.lantetra.marche.core.network.models.details.ProductDetailBasicData
import com.lantetra.marche.core.network.models.details.WriteReviewPopup
import com.lantetra.marche.core.network.models.details.WriteReviewSuccessPopup
import com.lantetra.marche.core.network.models.details.crossselling.CSPageResponse
import com.lantetra.marche.core.network.models.genericpage.GenericPageContent
import com.lantetra.marche.core.network.models.helpcenter.HelpCenter
import com.lantetra.marche.core.network.models.helpcenter.HelpCenterDp
import com.lantetra.marche.core.network.models.home.Banner
import com.lantetra.marche.core.network.models.home.HomePageDataModel
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.core.network.models.listing.LPHeader
import com.lantetra.marche.core.network.models.listing.ListingPageResponseModel
import com.lantetra.marche.core.network.models.listingcoupons.CouponPageResponse
import com.lantetra.marche.core.network.models.listingfilters.FilterData
import com.lantetra.marche.core.network.models.listingfilters.FilterIcon
import com.lantetra.marche.core.network.models.manageaddress.AddressContent
import com.lantetra.marche.core.network.models.membership.MemberShipDataModel
import com.lantetra.marche.core.network.models.myorders.MyOrdersHeader
import com.lantetra.marche.core.network.models.myorders.MyOrdersItem
import com.lantetra.marche.core.network.models.orderdetails.OrderDetailsPage
import com.lantetra.marche.core.network.models.orderdetails.RatingPostBody
import com.lantetra.marche.core.network.models.ordersummary.OrderSummaryContent
import com.lantetra.marche.core.network.models.payments.CredOrderStatusResponse
import com.lantetra.marche.core.network.models.payments.NewOrderRequestBody
import com.lantetra.marche.core.network.models.payments.OrderDetails
import com.lantetra.marche.core.network.models.payments.OrderStatusBody
import com.lantetra.marche.core.network.models.payments.PaymentInputPageResponse
import com.lantetra.marche.core.network.models.payments.PaymentProcessingResponse
import com.lantetra.marche.core.network.models.payments.PaymentsSelectionContent
import com.lantetra.marche.core.network.models.policydetail.PolicyDetailResponse
import com.lantetra.marche.core.network.models.productrating.RatingInfoPostBody
import com.lantetra.marche.core.network.models.productrating.RatingPageResponse
import com.lantetra.marche.core.network.models.support.GLPPageResponse
import com.lantetra.marche.core.network.models.support.ImagesNames
import com.lantetra.marche.core.network.models.support.PostBodySFPFields
import com.lantetra.marche.core.network.models.support.SupportPageData
import com.lantetra.marche.core.network.models.useraccount.UserAccountContent
import com.lantetra.marche.core.network.models.useraccount.UserInfo
import com.lantetra.marche.core.network.models.wishlist.WishListHeader
import com.lantetra.marche.core.network.models.wishlist.WishListItem
import com.lantetra.marche.shared.views.alert.membership.model.MSAlertPageData
import com.lantetra.marche.shared.views.alert.model.AlertPageData

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

import java.util.HashMap

/**
 * Retrofit turns each method into a Call. Nothing is sent until execute() or enqueue(), and a Call
 * runs only once, so a retry needs clone(). Paths with a leading "/" resolve from the host root,
 * and paths without one are appended to the base URL's path. With the host-only bases in
 * Environment, both forms reach the same place.
 */
interface ApiService {

    /**
     * Retrofit accepts only Void as the response type of a HEAD method, so the caller sees the
     * status code and headers and never a parsed body.
     */
    @HEAD("/fn/init")
    fun initGuest(): Call<Void>

    /**
     * Each query map entry becomes a URL parameter, and the LoginBody is written by the converter
     * the Retrofit instance was built with. A null key or value in the map makes Retrofit throw
     * IllegalArgumentException when the request is built.
     */
    @POST("/fn/user/onLogin")
    fun login(@QueryMap parameters : HashMap<String,String>, @Body body : LoginBody) : Call<DOResponse<StateData>>

    @GET("/navigation/v2")
    fun getNavigationMenu(@QueryMap queryHashMap : HashMap<String,String>) : Call<DOResponse<NavigationMenuResponse>>

    @get:GET("/fn/userinfo")
    val userInfo : Call<DOResponse<UserInfo>>

    /**
     * The path value fills the whole relative path. Because encoded is left false, Retrofit
     * percent-encodes any "/" or "%" inside it, so a route such as "a/b" is sent as the single
     * segment "a%2Fb".
     */
    @GET("{value}")
    fun getAlertPage(@Path("value") path: String, @QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<AlertPageData>>

    /**
     * The caller's route goes in front of "/header/v2", so one route value reaches its header here
     * and its filters, content and v2 data in the next three methods.
     */
    @GET("{value}/header/v2")
    fun getListingHeader(@Path("value") route : String, @QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<LPHeader>>

    @GET("{value}/filters")
    fun getListingFilters(@Path("value") route : String, @QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<FilterIcon>>

    /**
     * Query parameters are added in parameter order, map entries first and then page: a map
     * {sort=new} with page 2 gives ?sort=new&page=2. Retrofit appends and never replaces, so a
     * "page" key already in the map would be sent twice. The Int-valued map becomes the request
     * body.
     */
    @POST("{value}/content/v3")
    fun postListingContent(@Path("value") route: String,
                            @QueryMap queryHashMap: HashMap<String, String>,
                            @Query("page") page: Int,
                            @Body hashMap: Map<String, Int>) : Call<DOResponse<ListingPageResponseModel>>

    @GET("{value}/v2")
    fun getFilterData(@Path("value") route : String, @QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<FilterData>>

    @GET("cp/v2")
    fun getCategoryPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<CategoryPageData>>

    @GET("wlp/header")
    fun getWishListHeader(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<WishListHeader>>

    /**
     * Paging works as in postListingContent: page is appended after the map entries, so a "page"
     * key inside the map would appear twice.
     */
    @GET("wlp/content")
    fun getWishListContent(@QueryMap queryHashMap: HashMap<String, String>, @Query("page") page : Int) : Call<DOResponse<List<WishListItem>>>

    @GET("collection/v2")
    fun getCollection(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<HomePageDataModel>>

    /**
     * Property form like userInfo. Each read builds a new Call with no parameters.
     */
    @get:GET("giftwrap/customize")
    val giftWrapCustomize : Call<DOResponse<GiftWrapCustomizePopUp>>

    @GET("giftwrap/info")
    fun getGiftBoxInfo() : Call<DOResponse<GiftBoxInfoPopUp>>

    @GET("dp/header")
    fun getAppBarData(@QueryMap queryHashMap : HashMap<String, String>) : Call<DOResponse<List<AppBarDataItem>>>

    @GET("dp/variants/v4")
    fun getDetailVariants(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<List<DetailPageVariantContent>>>

    @GET("dp/basic/v4")
    fun getProductDetails(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<ProductDetailBasicData>>

    @GET("/review/images")
    fun getReviewImages(@QueryMap query: HashMap<String, String>) : Call<DOResponse<List<Banner>>>

    @GET("dp/cross-sell/v2")
    fun getCrossSelling(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<CSPageResponse>>

    @GET("/dp/reviews/v2")
    fun getDetailReviews(@QueryMap queryHashMap: HashMap<String, String>, @Query("page") page: Int) : Call<DOResponse<DetailPageReviews>>

    /**
     * postBagExtraProducts and postDetailExtraProducts take the same body type and return the same
     * type, differing only in path, so one RecentViewProductRequestBody can be sent to either.
     */
    @POST("/bp/extra")
    fun postBagExtraProducts(@QueryMap queryHashMap: HashMap<String, String>, @Body body : RecentViewProductRequestBody) : Call<DOResponse<Products>>

    @POST("/dp/extra")
    fun postDetailExtraProducts(@QueryMap queryHashMap: HashMap<String, String>, @Body body : RecentViewProductRequestBody) : Call<DOResponse<Products>>

    @GET("bp/content/v4")
    fun getBagContent(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<BagContent>>

    @GET("uap")
    fun getUserAccountPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<UserAccountContent>>

    @GET
    fun fetchStateFromUrl(@Url url : String, @QueryMap parameters: HashMap<String, String>) : Call<DOResponse<StateData>>

    @GET("np")
    fun getNotifications(@QueryMap queryHashMap: HashMap<String, String>, @Query("page") page: Int) : Call<DOResponse<NotificationResponse>>

    @GET("hcp/v3")
    fun getHelpCenter(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<HelpCenter>>

    @GET("glp")
    fun getGlpPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<GLPPageResponse>>

    @GET("top")
    fun getTrackOrder(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<TrackOrderResponse>>

    @GET("hcdp")
    fun getHelpCenterDp(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<HelpCenterDp>>

    @GET("odp/v2")
    fun getOrderDetailsPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<OrderDetailsPage>>

    @GET("aap/v2")
    fun getAddAddressPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<AddressInputFields>>

    /**
     * trackingId is percent-encoded into the one path segment after "payment-processing/", so any
     * "/" it contains does not create extra segments.
     */
    @GET("payment-processing/{trackingId}")
    fun getPaymentProcessing(@Path("trackingId") trackingId: String) : Call<DOResponse<PaymentProcessingResponse>>

    @GET("membership")
    fun getMembershipData(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<MemberShipDataModel>>

    @GET("orp")
    fun getRatingPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<RatingPageResponse>>

    @GET("prp")
    fun getWriteReviewPopup(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<WriteReviewPopup>>

    @GET("rfp")
    fun getRequiredFilters(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<List<RequiredFiltersContent>>>

    @GET("prsp")
    fun getWriteReviewSuccess(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<WriteReviewSuccessPopup>>

    @GET("oop")
    fun getCancellationPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<CancellationPageResponse>>

    @GET("oosp")
    fun getCancellationStatus(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<CancellationStatusResponse>>

    /**
     * Takes no parameters and no query map, so the request carries only the relative path.
     */
    @GET("fn/tinder/flames")
    fun getFlames() : Call<DOResponse<FlamesModel>>

    @GET("uip")
    fun getUserInfoPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<UserInfoPageResponse>>

    @GET("op")
    fun getOffersPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<CouponPageResponse>>

    @GET("hp")
    fun getHomePage(@QueryMap queryHashMap: HashMap<String, String>, @Query("page") page: Int) : Call<DOResponse<List<HomePageItem>>>

    @GET("about-store")
    fun getAboutStore() : Call<DOResponse<List<HomePageItem>>>

    @GET("cogp")
    fun getCorporatePage() : Call<DOResponse<List<CorporatePageItem>>>

    @GET("map")
    fun getAddressContent(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<AddressContent>>

    @GET("gifting")
    fun getGiftingPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<HomePageDataModel>>

    @GET("olp/header")
    fun getMyOrdersHeader(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<MyOrdersHeader>>

    @GET("olp/content")
    fun getMyOrdersContent(@QueryMap queryHashMap: HashMap<String, String>, @Query("page") page : Int) : Call<DOResponse<List<MyOrdersItem>>>

    /**
     * The names go in the body, and the reply is parsed as StateData rather than the FlamesModel
     * that getFlames returns.
     */
    @POST("fn/tinder/flames/calculate")
    fun calculateFlames(@Body names : FlamesBody) : Call<DOResponse<StateData>>

    @POST("/fn/get/presignedlink")
    fun requestPresignedLinks(@Body imagesNames : ImagesNames):Call<DOResponse<Map<String,String>>>

    @Headers("content-type: application/json")
    @POST("event/wizzy")
    fun postWizzyEvent(@Body wizzyRBody : WizzyEventBody) : Call<WizzyResponse<Any>>

    /**
     * Each HeaderMap entry is added as a request header for this call only, and a null key or
     * value throws when the request is built. The reply is parsed with WizzyPayload as its
     * payload, unlike postWizzyEvent.
     */
    @POST
    fun postWizzyRequest(@Url url: String,
                         @Body wizzyRBody: WizzyRequestBody,
                         @HeaderMap authedHeaders: HashMap<String, String>) : Call<WizzyResponse<WizzyPayload>>

    /**
     * Builds the same request as postWizzyRequest, with the same URL, body, header map and
     * response type.
     */
    @POST
    fun fetchWizzyPayload(@Url url: String,
                          @Body wizzyRBody: WizzyRequestBody,
                          @HeaderMap authedHeaders: HashMap<String, String>) : Call<WizzyResponse<WizzyPayload>>

    /**
     * Same request shape as postAddressToUrl: a caller-chosen URL, a query map and an
     * AddAddressPostBody sent with an explicit JSON content type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun postAddressUpdates(@Url path: String,
                           @QueryMap queryHashMap: HashMap<String, String>,
                           @Body updates: AddAddressPostBody) : Call<DOResponse<StateData>>

    /**
     * The header fixes the JSON media type of the serialized NewOrderRequestBody, and the reply is
     * parsed into OrderDetails, not StateData.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/fn/order/new")
    fun createOrder(@Body newOrder: NewOrderRequestBody) : Call<DOResponse<OrderDetails>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun postAddressToUrl(@Url path: String,
                         @QueryMap queryHashMap: HashMap<String, String>,
                         @Body addressFields: AddAddressPostBody) : Call<DOResponse<StateData>>

    @POST("")
    fun postToBaseUrl(@Url v1UrlPath: String): Call<DOResponse<StateData>>

    /**
     * No Content-Type header is declared, so the map is written by the body converter under that
     * converter's own default media type.
     */
    @POST
    fun postMapToUrl(@Url v1UrlPath: String,
                     @QueryMap queryHashMap: HashMap<String, String>,
                     @Body amendedUrlFields: Map<String, String>): Call<DOResponse<StateData>>

    @POST
    fun postFormToUrl(@Url v1UrlPath: String,
                      @QueryMap queryHashMap: HashMap<String, String>,
                      @Body amendedUrlFields: Map<String, String>): Call<DOResponse<StateData>>

    /**
     * The converter is chosen for the declared type Any, not for the runtime class of body, so how
     * the object serializes depends on how that converter handles a general object type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun postBodyToUrl(@Url url: String,
                      @QueryMap queryHashMap: HashMap<String, String>,
                      @Body body: Any): Call<DOResponse<StateData>>

    /**
     * postRatingInfo, postSupportFields, postVoucher and postRatingReview share one pattern: a
     * caller-chosen URL, a query map, one typed body with an explicit JSON content type, and a
     * StateData reply. Only the body type differs.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun postRatingInfo(@Url path: String,
                       @QueryMap queryHashMap: HashMap<String, String>,
                       @Body body: RatingInfoPostBody) : Call<DOResponse<StateData>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun postSupportFields(@Url path: String,
                           @QueryMap queryHashMap: HashMap<String, String>,
                           @Body updates: PostBodySFPFields) : Call<DOResponse<StateData>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun postVoucher(@Url path: String,
                    @QueryMap queryHashMap: HashMap<String, String>,
                    @Body voucher : RequestBodyVoucher) : Call<DOResponse<StateData>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun postRatingReview(@Url path: String,
                         @QueryMap queryHashMap: HashMap<String, String>,
                         @Body body: RatingPostBody) : Call<DOResponse<StateData>>

    /**
     * Like postToBaseUrl, it has no body parameter, so Retrofit sends an empty body, but this one
     * also appends the query map.
     */
    @POST
    fun postToUrl(@Url path: String,
                  @QueryMap parameters: HashMap<String, String>): Call<DOResponse<StateData>>

    @GET("{value}")
    fun getMembershipAlert(@Path("value") tag: String?, @QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<MSAlertPageData>>

    @GET("membershipPopup")
    fun getMembershipPopup(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<MemberShipSubModelData>>

    @GET("/map/remove/address/alert-popup")
    fun getRemoveAddressAlert(@QueryMap map: HashMap<String, String>) : Call<DOResponse<AlertPageData>>

    @GET("bp/remove/product/alert-popup")
    fun getRemoveProductAlert(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<AlertPageData>>

    /**
     * Reuses LoginBody as the body type. The payload is left as Any, so the converter alone
     * decides the parsed shape.
     */
    @POST("/fcm/update")
    fun updateFcmToken(@Body body: LoginBody) : Call<DOResponse<Any>>

    @GET("sfp/v2")
    fun getSupportPage(@QueryMap queryHashMap: HashMap<String, String>): Call<DOResponse<SupportPageData>>

    /**
     * Accepts any Map, not only the HashMap the other query-map methods require. Its entries still
     * become URL query parameters.
     */
    @GET("policy-detail")
    fun getPolicyDetail(@QueryMap Parameters : Map<String,String>) : Call<DOResponse<PolicyDetailResponse>>

    @GET("psp/v2")
    fun getUpiVPA(@QueryMap parameters: HashMap<String, String>) : Call<DOResponse<PaymentsSelectionContent>>

    @GET
    fun getBufferData(@Url route: String, @QueryMap map: HashMap<String, String>) : Call<DOResponse<BufferData>>

    @GET("pip/v2")
    fun getPaymentInputPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<PaymentInputPageResponse>>

    @GET("dp/paylater")
    fun getPayLaterPopup(@QueryMap query: HashMap<String, String>) : Call<DOResponse<PayLaterPopup>>

    @GET("fn/dp/addon/info")
    fun getLanyardInfo() : Call<DOResponse<LanyardPopup>>

    @POST("/fn/giftwrap/save")
    fun saveGiftWrap(@Body form : GiftWrapFormBody) : Call<DOResponse<StateData>>

    @GET("gp")
    fun getGenericPage(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<GenericPageContent>>

    @POST("/fn/corporate/submit")
    fun submitCorporateForm(@Body form : Form) : Call<DOResponse<StateData>>

    @GET("success-popup")
    fun getSuccessPopup() : Call<DOResponse<SuccessPopup>>

    @GET("osp/v2")
    fun getOrderSummary(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<OrderSummaryContent>>

    @GET("csp")
    fun getCheckoutStatus(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<CheckOutStatusResponse>>

    @GET("trendingOffers")
    fun getTrendingOffers(@QueryMap queryHashMap: HashMap<String, String>) : Call<DOResponse<HomePageDataModel>>

    @POST("credpay/order-status")
    fun postCredOrderStatus(@Body orderStatusBody: OrderStatusBody) : Call<DOResponse<CredOrderStatusResponse>>

    /**
     * Sends only the string map as the JSON body. Unlike most methods here, it takes no query map.
     */
    @POST("event")
    fun postEvents(@Body events : Map<String,String>) : Call<DOResponse<Any>>

    class DefaultStringMap : StringKeyedHashMap()

    // A HashMap with String keys and String values.
    abstract class StringKeyedHashMap : HashMap<String, String>()

    /**
     * Each constant holds a host-only base URL ending in "/". Retrofit.Builder.baseUrl rejects a
     * base whose path does not end in "/", so that trailing slash must stay wherever these values
     * are used as a base.
     */
    enum class Environment(private val endpoint: String){
        PRODUCTION("https://api.shop.example/"),
        LOCAL("https://api.playground.shop.example/");

        // endpoint is private, so this getter is the only way to read a constant's URL. It returns
        // the constructor string unchanged.
        fun getEndpoint(): String {
            return endpoint
        }
    }
}
