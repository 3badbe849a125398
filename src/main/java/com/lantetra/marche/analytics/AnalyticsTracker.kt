/*
 * Fans analytics events out to several back ends: Firebase Analytics, the Facebook app-events
 * logger, the Fennemex SDK, a Mixpanel-backed AnalyticsClient, and the app's own API through
 * ApiClient. initialize must run first, because it sets the lateinit fields that every other
 * method reads. The main path is trackEncodedEvents. It decodes a Base64 JSON feed, and
 * parseProperties turns each event's feed into a Bundle. Each Bundle then goes to
 * logFacebookEvent, sendFennemexConversion and Firebase, and logFacebookEvent also calls
 * sendConversionEvent, which checks the Room DAO before posting conversion events. The product URL
 * and image maps are shared state: cacheProductUrl and cacheProductImage fill them, and
 * sendFennemexConversion reads them.
 */
package com.lantetra.marche.analytics

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import com.lantetra.marche.analytics.mixpanel.MixpanelTracker
import com.lantetra.marche.analytics.model.OrderEventValueModel
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.core.database.AppRoomDatabase
import com.lantetra.marche.core.database.ProductDao
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.WizzyEventBody
import com.lantetra.marche.core.network.models.WizzyEventData
import com.lantetra.marche.core.network.models.WizzyEventItem
import com.lantetra.marche.core.network.models.WizzyResponse
import com.lantetra.marche.core.network.models.checkoutstatus.CheckOutStatusResponse
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.lantetra.marche.search.model.SearchActionType
import com.lantetra.marche.search.model.SearchEventType
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.fennemex.sdk.models.Event
import com.fennemex.sdk.models.ProductInfo
import com.fennemex.sdk.tasks.EventDataTask
import com.fennemex.sdk.tasks.ProfileTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.Locale

object AnalyticsTracker {
    
    /**
     * Set once in initialize; any method that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Stays unset when the Facebook SDK was not initialised in time, so every later use throws
     * inside logFacebookEvent's try and that event's Facebook call is dropped.
     */
    private lateinit var fbEventsLogger: AppEventsLogger
    /**
     * Queried on Dispatchers.IO by sendConversionEvent to decide which products count toward
     * conversions.
     */
    private lateinit var productDao: ProductDao
    /**
     * Typed as the interface, but always assigned a MixpanelTracker, which the two accessors below
     * cast back to.
     */
    private lateinit var mixPanelAnalytic: AnalyticsClient
    /**
     * Product id to URL, read when Fennemex product events are built; capped loosely by clearing
     * the whole map, so it can hold up to 101 entries.
     */
    private val productUrls = HashMap<String, String>()
    /**
     * Product id to image URL, with the same clear-all cap as productUrls.
     */
    private val productImages = HashMap<String, String>()

    /**
     * Must be called before any tracking method; it wires Firebase, Facebook, the Room DAO and
     * Mixpanel, and starts an asynchronous FCM token fetch.
     */
    fun initialize(application: Context) {
        firebaseAnalytics = Firebase.analytics
        // If Facebook is not ready here, no retry happens later, and the Facebook branches of
        // logFacebookEvent keep failing quietly.
        if(FacebookSdk.isInitialized()) {
            fbEventsLogger =
                AppEventsLogger.newLogger(application)
        }
        // The token result is only logged; nothing here stores or sends it.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            onTokenResult(task)
        }
        // The DAO comes from the application's Room singleton, so every tracking call shares one
        // database instance.
        productDao = AppRoomDatabase.getInstance(application).getMarcheDao()
        mixPanelAnalytic = MixpanelTracker(application)
    }

    /**
     * Throws UninitializedPropertyAccessException if read before initialize.
     */
    val mixPanelAnalytics: MixpanelTracker
        get() = mixPanelAnalytic as MixpanelTracker

    /**
     * The property above compiles to a JVM getter named getMixPanelAnalytics, so this function
     * needs a different JVM name to avoid a signature clash; Java callers see it as
     * mixPanelAnalyticsOf.
     */
    @JvmName("mixPanelAnalyticsOf")
    fun getMixPanelAnalytics(): MixpanelTracker {
        return mixPanelAnalytic as MixpanelTracker
    }


    /**
     * Only logs whether the token fetch succeeded; the token value itself is never read.
     */
    private fun onTokenResult(task: Task<*>) {
        if (!task.isSuccessful) {
            Log.w("TAG", "Fetching FCM registration token failed", task.exception)
            return
        }

        Log.e("TEST", "FCM registration token fetched")
    }

    /**
     * A new SimpleDateFormat is built on every call, so callers on different threads never share
     * one formatter instance; the pattern ends with a time-zone offset.
     */
    private fun currentTimestamp(): String {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.getDefault()).format(Date())
    }

    /**
     * Each array element must be an object with "key", "type" and "value". The Bundle gets the
     * value in its declared type, while the map gets the string form of the value for every scalar
     * type. For example, a quantity of type INTEGER with value 2 becomes putInt 2 in the Bundle
     * and "2" in the map. Elements with an unrecognised type are skipped. A missing field throws
     * JSONException up to the caller.
     */
    @Throws(JSONException::class)
    private fun parseProperties(array: JSONArray): Pair<Bundle, HashMap<String, Any>> {
        val bundle = Bundle()
        val properties = HashMap<String, Any>()

        for (index in 0..<array.length()) {

            val trackingProperty = array.getJSONObject(index)
            val key = trackingProperty.getString("key")
            val propType = trackingProperty.getString("type")

            // The "type" string is compared against the TrackingPropertyType values, so a type the
            // enum does not list falls through every branch.
            if (propType == TrackingPropertyType.STRING.value) {
                bundle.putString(key, trackingProperty.getString("value"))
                properties[key] = trackingProperty.getString("value")
            } else if (propType == TrackingPropertyType.INTEGER.value) {
                bundle.putInt(key, trackingProperty.getInt("value"))
                properties[key] = trackingProperty.getString("value")
            } else if (propType == TrackingPropertyType.LONG.value) {
                bundle.putLong(key, trackingProperty.getLong("value"))
                properties[key] = trackingProperty.getString("value")
            } else if (propType == TrackingPropertyType.DOUBLE.value) {
                bundle.putDouble(key, trackingProperty.getDouble("value"))
                properties[key] = trackingProperty.getString("value")
            } else if (propType == TrackingPropertyType.FLOAT.value) {
                // FLOAT is read as a string and converted with toFloat; a non-numeric value throws
                // NumberFormatException, which trackEncodedEvents' generic catch handles.
                bundle.putFloat(key, trackingProperty.getString("value").toFloat())
                properties[key] = trackingProperty.getString("value")
            } else if (propType == TrackingPropertyType.NESTED.value) {
                // For NESTED, the value must be an array of arrays, and each inner array is a
                // property list for one entry, such as one item of the "items" list read later.
                val nestedArray = trackingProperty.getJSONArray("value")
                val list: MutableList<Bundle> = ArrayList()
                val nestedProperties = ArrayList<HashMap<String, Any>>()
                for (jIndex in 0..<nestedArray.length()) {
                    val nestedObject = nestedArray.getJSONArray(jIndex)
                    // The recursion handles any nesting depth, and a malformed inner entry aborts
                    // the whole outer parse.
                    val nestedData = this.parseProperties(nestedObject)
                    val nestedBundle = nestedData.first
                    val nestedProp = nestedData.second
                    list.add(nestedBundle)
                    nestedProperties.add(nestedProp)
                }

                // Bundles are Parcelable, so the list is stored as the Parcelable array that later
                // getParcelableArray calls cast back to Bundle.
                bundle.putParcelableArray(key, list.toTypedArray<Parcelable>())
                properties[key] = nestedProperties
            }
        }

        return Pair<Bundle, HashMap<String, Any>>(bundle, properties)
    }

    /**
     * Mixpanel gets the raw encoded string synchronously. The rest runs in a GlobalScope
     * coroutine, so this returns before any parsing happens.
     */
    fun trackEncodedEvents(base64trackingInformation: String) {
        mixPanelAnalytic.trackEncodedEvents(base64trackingInformation)
        // Encoded Parsing
        GlobalScope.launch {
            // Covers decoding and every event in the loop, so one failure ends the loop; events
            // earlier in the array have already been sent by then.
            try {
                // Decoding Base64 to String after Cleaning
                val decodedBytes = Base64.decode(
                    base64trackingInformation, Base64.URL_SAFE
                )
                // The input must be URL-safe Base64 of a JSON array; bad Base64 throws
                // IllegalArgumentException, which lands in the catch below.
                val data = decodedBytes.decodeToString()
                val feedArray = JSONArray(data)
                // Each element must carry an "event" name and a "feed" array for parseProperties.
                for (index in 0..<feedArray.length()) {

                    val jsonObject = feedArray.getJSONObject(index)
                    //Send Event Name
                    val eventName = jsonObject.getString("event")

                    //Send Feed Array
                    val gtmFeedArr = jsonObject.getJSONArray("feed")
                    val bundleData = parseProperties(gtmFeedArr)
                    val bundle = bundleData.first
                    val properties = bundleData.second

                    // Facebook, Fennemex and Firebase each get the same Bundle, in that order. The
                    // first two catch their own exceptions, so Firebase still logs if they fail.
                    logFacebookEvent(eventName, bundle)
                    // Fennemex
                    sendFennemexConversion(eventName, bundle)

                    // Firebase
                    firebaseAnalytics.logEvent(eventName, bundle);
                }
            } catch (e: java.lang.Exception) {
                // Failures of any kind are reported to Firebase as a ParsingFailed event that
                // carries the exception message.
                val bundle = Bundle()
                bundle.putString("StringBase64", e.message)
                firebaseAnalytics.logEvent("ParsingFailed", bundle)
            }
        }
    }

    /**
     * Builds a JSON content list of item id and quantity from the nested "items" Bundles. It then
     * maps four event names to Facebook calls and, for three of them, to sendConversionEvent.
     */
    private fun logFacebookEvent(eventType: String?, bundle: Bundle) {
        val contentList = JSONArray()
        val items = bundle.getParcelableArray("items")
        items?.let {
            // A JSONException on one item still appends its (possibly partly filled) object, so
            // the content list keeps one entry per item.
            for (item in items) {
                val id: String?
                val quantity: Int
                val jsonObject = JSONObject()
                val itemBundle = item as Bundle
                try {
                    id = itemBundle.getString("item_id")
                    // Bundle.getInt returns 0 when "quantity" is missing or was stored with
                    // another type.
                    quantity = itemBundle.getInt("quantity")
                    jsonObject.put("id", id)
                    jsonObject.put("quantity", quantity)
                } catch (ignored: JSONException) {

                }
                contentList.put(jsonObject)
            }
        }
        // Everything below shares one catch, so any exception here skips the Facebook call and
        // sendConversionEvent together.
        try {
            val fbParameters = Bundle()
            val currencyCode = bundle.getString("currency")
            // getDouble returns 0.0 when "value" is absent or was stored as INTEGER or LONG, so
            // such events are sent with a price of 0.
            val price = bundle.getDouble("value")
            fbParameters.putString("fb_currency", currencyCode)
            // Used as a check: a null or unknown currency code throws, and the catch then skips
            // every branch below. For example, an add_to_cart event without "currency" logs
            // nothing to Facebook and sends no conversion.
            Currency.getInstance(currencyCode)
            fbParameters.putString("fb_content_type", "product")
            fbParameters.putString("fb_content", contentList.toString())
            // Read untyped so that Int, Long and String values all pass through toString; a value
            // such as "2.5" makes toInt throw, and the whole event is dropped.
            val quantity = bundle["quantity"]?.toString()
            if (quantity != null) {
                fbParameters.putInt(
                    "fb_num_items",
                    quantity.toInt()
                )
            }
            fbParameters.putDouble("_valueToSum", price)

            // sendConversionEvent runs before the fbEventsLogger call in each branch, so
            // conversions are still sent when the Facebook logger was never set. add_to_wishlist
            // sends only a conversion, and view_item sends only to Facebook.
            when (eventType) {
                "add_to_wishlist" -> {
                    sendConversionEvent(eventType, bundle)
                }

                "add_to_cart" -> {
                    sendConversionEvent(eventType, bundle)
                    fbEventsLogger.logEvent("fb_mobile_add_to_cart", fbParameters)
                }

                "purchase" -> {
                    sendConversionEvent(eventType, bundle)
                    fbEventsLogger.logPurchase(
                        BigDecimal(price),
                        Currency.getInstance(currencyCode),
                        fbParameters
                    )
                }

                "view_item" -> {
                    fbEventsLogger.logEvent("fb_mobile_content_view", fbParameters)
                }
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * Posts "converted" Wizzy events for purchase, add_to_cart and add_to_wishlist. It uses the
     * DAO to keep only products the DAO already knows about. Network results are ignored in every
     * case.
     */
    private fun sendConversionEvent(eventType: String?, bundle: Bundle) {
        val transactionId = bundle.getString("transaction_id")
        try {
            val value = bundle.getDouble("value")
            val isPerCart = bundle["quantity"] is Int
            when (eventType) {
                "purchase" -> {
                    // The DAO is read on Dispatchers.IO, and this call returns before the
                    // coroutine runs.
                    CoroutineScope(Dispatchers.IO).launch {
                        var totalValue = 0F
                        var quantity = 0
                        val wizzyEventItems = ArrayList<WizzyEventItem>()
                        val savedProducts = productDao.getAllRecentViews()
                        val items = bundle.getParcelableArray("items")

                        // Only products the user has viewed before count towards the conversion
                        items?.map {
                            val itemBundle = it as Bundle
                            val skuId = itemBundle.getString("item_id")
                            // getFloat returns its default when "price" was stored as a double, so
                            // a DOUBLE-typed price falls back to getDouble, and a missing price
                            // gives 0.
                            val price = itemBundle.getFloat("price", itemBundle.getDouble("price").toFloat())
                            // Each matched item counts as quantity 1 and adds its price once,
                            // whatever its own quantity. For example, items A (viewed, 10.0) and B
                            // (not viewed, 5.0) give one event item, totalValue 10 and quantity 1.
                            savedProducts.firstOrNull { savedItem -> savedItem.sku == skuId }?.let {
                                quantity++
                                wizzyEventItems.add(
                                    WizzyEventItem(
                                        skuId,
                                        null,
                                        1
                                    )
                                )
                                totalValue += price
                            }
                        }

                        // No request is made when none of the purchased items matched.
                        if (wizzyEventItems.isNotEmpty()) {
                            ApiClient.getApiService().postWizzyEvent(
                                WizzyEventBody(
                                    SearchActionType.CONVERTED.type,
                                    WizzyEventData(
                                        SearchEventType.PRODUCT_PURCHASED.value,
                                        null,
                                        wizzyEventItems,
                                        totalValue,
                                        quantity,
                                        transactionId
                                    )
                                )
                            ).enqueue(object : ApiClient.ApiCallback<WizzyResponse<Any>>() {
                                override fun onSuccess(response: WizzyResponse<Any>?) {
                                }

                                override fun onError(response: WizzyResponse<Any>?, localError: Error) {
                                }
                            })
                        }
                    }
                }

                "add_to_cart", "add_to_wishlist" -> {
                    // The event items keep each item's own quantity, but only the first item's id
                    // decides whether the event is sent.
                    val items =
                        bundle.getParcelableArray("items")
                    val eventItems = items?.map { item ->
                        val itemBundle = item as Bundle
                        WizzyEventItem(
                            itemBundle.getString("item_id"),
                            null,
                            itemBundle.getInt("quantity")
                        )
                    }
                    val itemId = eventItems?.getOrNull(0)?.itemId
                    itemId?.let {
                        CoroutineScope(Dispatchers.IO).launch {
                            // The event is sent only when the DAO reports at least one row for
                            // that sku.
                            if (productDao.countBySku(it) > 0) {
                                val searchEventType: SearchEventType = if (eventType == "add_to_wishlist") {
                                    SearchEventType.PRODUCT_ADDED_TO_WISHLIST
                                } else {
                                    SearchEventType.PRODUCT_ADDED_TO_CART
                                }
                                ApiClient.getApiService().postWizzyEvent(
                                    WizzyEventBody(
                                        SearchActionType.CONVERTED.type,
                                        WizzyEventData(
                                            searchEventType.value,
                                            null,
                                            eventItems,
                                            value.toFloat(),
                                            1,
                                            null
                                        )
                                    )
                                ).enqueue(object : ApiClient.ApiCallback<WizzyResponse<Any>>() {
                                    override fun onSuccess(response: WizzyResponse<Any>?) {
                                    }

                                    override fun onError(response: WizzyResponse<Any>?, localError: Error) {
                                    }
                                })

                                // For wishlist events, the sku is removed through the DAO after
                                // the request is enqueued.
                                if ("add_to_wishlist" == eventType) {
                                    productDao.deleteBySku(it)
                                }
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Null or empty values are skipped. Otherwise one event is queued in its own task and
     * submitted straight away.
     */
    fun sendFennemexEvent(eventValue: String?, eventType: String) {
        if (!eventValue.isNullOrEmpty()) {
            val event = Event()
            event.setEventName(eventType)
            event.setEventValue(eventValue)
            val fennemexEventTask = EventDataTask()
            fennemexEventTask.addEvent(event)
            fennemexEventTask.submit()
        }
    }

    /**
     * Posts one Wizzy event for a single product, with quantity 1 and any exception swallowed.
     */
    fun sendProductViewEvent(eventName: String, product: ContentItem, source: String?) {
        try {
            val items = listOf(WizzyEventItem(product.id, null, 1))
            val priceText = product.price?.text
            // The amount is the last space-separated token of the price text; "USD 49.50" gives
            // 49.5, while "1,299" fails toFloatOrNull and sends a null amount.
            val amount = priceText?.split(" ")?.last()?.toFloatOrNull()
            // PRODUCT_VIEW maps to the VIEW action and SEARCH_RESULTS_CLICKED maps to CLICK; any
            // other name sends the PRODUCT_VIEW event-type value as the action.
            val convertedEventType = when (eventName) {
                SearchEventType.PRODUCT_VIEW.value -> SearchActionType.VIEW.type

                SearchEventType.SEARCH_RESULTS_CLICKED.value -> SearchActionType.CLICK.type

                else -> SearchEventType.PRODUCT_VIEW.value
            }
            ApiClient.getApiService().postWizzyEvent(
                WizzyEventBody(
                    convertedEventType,
                    WizzyEventData(
                        eventName,
                        source,
                        items,
                        amount,
                        1,
                        null
                    )
                )
            ).enqueue(object : ApiClient.ApiCallback<WizzyResponse<Any>>() {
                override fun onSuccess(response: WizzyResponse<Any>?) {
                }

                override fun onError(response: WizzyResponse<Any>?, localError: Error) {
                }
            })
        } catch (ignored: Exception) {

        }
    }

    /**
     * Posts the link, the screen name (an empty string when null) and a timestamp from DateUtils
     * to the events endpoint; the response is ignored.
     */
    fun sendScreenEvent(link: String, screenName: String?) {
        Log.e("Test", screenName.toString())
        val requestBody = HashMap<String, String>()
        requestBody["timestamp"] = DateUtils.timestamp()
        requestBody["link"] = link
        requestBody["screen"] = screenName ?: ""

        ApiClient.getApiService().postEvents(requestBody).enqueue(object : ApiClient.ApiCallback<DOResponse<Any>>() {
            override fun onSuccess(response: DOResponse<Any>?) {

            }

            override fun onError(response: DOResponse<Any>?, localError: Error) {}
        })
    }

    /**
     * Acts only on "login". The full bundle goes to Firebase, then a Fennemex profile update is
     * built from the "sub" and "username" entries.
     */
    fun logLoginEvent(eventType: String, bundle: Bundle) {
        try {
            if ("login" == eventType) {

                /** Firebase */
                firebaseAnalytics.logEvent(eventType, bundle)

                /** Fennemex */
                val properties = HashMap<String, Any>()
                // The phone is read only when "sub" is present, so a bundle without "sub" still
                // submits a profile update with no phone.
                val id = bundle.getString("sub")
                if (id != null) {
                    properties["Identity"] = id
                    val phone = bundle.getString("username")
                    if (phone != null) {
                        properties["Phone"] = phone
                    }
                }
                updateFennemexProfile(properties)
            }
        } catch (ignored: Exception) {

        }
    }

    /**
     * Builds an OrderEventValueModel from the checkout response, serialises it with Gson, and
     * submits it as a single Fennemex "order" event.
     */
    fun sendOrderEvent(data: CheckOutStatusResponse) {
        try {

            val productInfo = ProductInfo()
            val currencyCode: String? = data.affiliate?.currencyCode
            val total: Double? = data.affiliate?.grandTotal
            // A null or unknown currency code throws here, and the catch drops the order event
            // entirely.
            Currency.getInstance(currencyCode)
            productInfo.setPrice(total)

            //initializing fennemex instance
            val fennemexEventTask = EventDataTask()

            //Order Event start
            val orderEvent = Event()
            orderEvent.setEventName("order")
            // One timestamp is taken and passed in both timestamp positions, so the two fields
            // always match.
            val timestamp = currentTimestamp()
            val orderValue = OrderEventValueModel(
                timestamp,
                data.affiliate?.sla,
                timestamp,
                data.couponsList,
                AuthManager.getUserId(),
                null,
                data.affiliate?.financialStatus,
                data.shipping?.zip,
                data.affiliate?.orderId,
                data.affiliate?.shippingCharges,
                data.shipping?.city,
                data.shipping?.name,
                data.shipping?.state,
                data.affiliate?.feed,
                data.shipping?.phone,
                "True",
                data.affiliate?.orderId,
                data.affiliate?.discount,
                data.affiliate?.grandTotal,
                data.affiliate?.grandTotal,
                data.shipping?.email
            )
            // Gson turns the model into a JSON string, which becomes the event's value.
            val orderEventJSON: String = Gson().toJson(orderValue).toString()
            orderEvent.setEventValue(orderEventJSON)
            fennemexEventTask.addEvent(orderEvent)
            // Nothing reaches Fennemex until this call sends the queued order event.
            fennemexEventTask.submit()
        } catch (ignored: Exception) {

        }
    }

    /**
     * When the map already holds more than 100 entries, it is emptied before the insert; a null
     * url leaves the map unchanged apart from that clear.
     */
    fun cacheProductUrl(productId: String, url: String?) {
        if (productUrls.size > 100) {
            productUrls.clear()
        }
        url?.let { productUrls[productId] = it }
    }

    /**
     * Same capping rule as cacheProductUrl, applied to image URLs.
     */
    fun cacheProductImage(productId: String, url: String?) {
        if (productImages.size > 100) {
            productImages.clear()
        }
        url?.let { productImages[productId] = it }
    }

    /**
     * Queues one Fennemex event per bundle item, plus at most one for screen_view,
     * add_payment_info or view_category, and submits them all in one task. For example, a purchase
     * with two items queues two "buy" events and calls submit once.
     */
    fun sendFennemexConversion(eventType: String?, bundle: Bundle) {
        try {

            val eventInfo = ProductInfo()
            val currencyCode: String? = bundle.getString("currency")
            val price = bundle.getDouble("value")
            // The same currency check as logFacebookEvent: a null or unknown code throws, and
            // nothing is queued or submitted.
            Currency.getInstance(currencyCode)
            eventInfo.setPrice(price)

            //initializing fennemex instance
            val fennemexEventTask = EventDataTask()

            // One Fennemex event is queued per item. A JSONException on one item skips only that
            // item.
            val items = bundle.getParcelableArray("items")
            items?.let {
                for (item in items) {
                    val itemBundle = item as Bundle
                    val id: String?
                    val name: String?
                    val itemPrice: Double?
                    val productInfo = ProductInfo()
                    try {
                        val fennemexEvent = Event()
                        id = itemBundle.getString("item_id")
                        productInfo.setProductId(id)
                        // getDouble gives 0.0 when "price" is missing or was stored as a float.
                        itemPrice = itemBundle.getDouble("price")
                        productInfo.setPrice(itemPrice)
                        name = itemBundle.getString("item_name")
                        productInfo.setTitle(name)
                        // The JSON is taken before any URL is set on productInfo, so each branch
                        // adds the URL and image to the JSON itself; the image reaches only the
                        // JSON.
                        val productJson = productInfo.toJson()
                        if (eventType != null) {
                            // Only these five names set an event name on the per-item event.
                            when (eventType) {
                                "view_item" -> {
                                    fennemexEvent.setEventName("productview")
                                    // URL and image come only from the maps filled by
                                    // cacheProductUrl and cacheProductImage, keyed by item_id.
                                    val url = productUrls[id]
                                    if (url != null) {
                                        productInfo.setUrl(url)
                                        productJson.put("url", url)
                                    }
                                    val image = productImages[id]
                                    if (image != null) {
                                        productJson.put("image", image)
                                    }
                                }

                                "add_to_cart" -> {
                                    fennemexEvent.setEventName("addtocart")
                                    val url = productUrls[id]
                                    if (url != null) {
                                        productInfo.setUrl(url)
                                        productJson.put("url", url)
                                    }
                                    val image = productImages[id]
                                    if (image != null) {
                                        productJson.put("image", image)
                                    }
                                }

                                "add_to_wishlist" -> {
                                    fennemexEvent.setEventName("addtowishlist")
                                    val url = productUrls[id]
                                    if (url != null) {
                                        productInfo.setUrl(url)
                                        productJson.put("url", url)
                                    }
                                    val image = productImages[id]
                                    if (image != null) {
                                        productJson.put("image", image)
                                    }
                                }

                                "purchase" -> {
                                    fennemexEvent.setEventName("buy")
                                    val url = productUrls[id]
                                    if (url != null) {
                                        productInfo.setUrl(url)
                                        productJson.put("url", url)
                                    }
                                    val image = productImages[id]
                                    if (image != null) {
                                        productJson.put("image", image)
                                    }
                                }

                                "begin_checkout" -> {
                                    fennemexEvent.setEventName("checkoutstarted")
                                    val url = productUrls[id]
                                    if (url != null) {
                                        productInfo.setUrl(url)
                                        productJson.put("url", url)
                                    }
                                    val image = productImages[id]
                                    if (image != null) {
                                        productJson.put("image", image)
                                    }
                                }
                            }

                        }
                        // The metadata and the JSON value are both attached, and the event is
                        // queued whether or not a branch above matched.
                        fennemexEvent.setMetadata(productInfo)
                        fennemexEvent.setEventValue(productJson.toString())
                        fennemexEventTask.addEvent(fennemexEvent)
                    } catch (ignored: JSONException) {

                    }
                }
            }

            var pagePath: String?
            val category: String?
            val fennemexEvent = Event()

            // These events take their value straight from one bundle entry, which can be null if
            // the key is absent.
            when (eventType) {
                "screen_view" -> {
                    fennemexEvent.setEventName(eventType)
                    pagePath = bundle.getString("screen_name")
                    fennemexEvent.setEventValue(pagePath)
                    fennemexEventTask.addEvent(fennemexEvent)
                }

                "add_payment_info" -> {
                    fennemexEvent.setEventName(eventType)
                    category = bundle.getString("payment_type")
                    fennemexEvent.setEventValue(category)
                    fennemexEventTask.addEvent(fennemexEvent)
                }

                "view_category" -> {
                    fennemexEvent.setEventName("categoryview")
                    category = bundle.getString("category")
                    fennemexEvent.setEventValue(category)
                    fennemexEventTask.addEvent(fennemexEvent)
                }
            }

            // Called once for the whole batch, including when nothing was queued.
            fennemexEventTask.submit()
        } catch (ignored: Exception) {

        }
    }

    /**
     * Copies known keys into a ProfileTask and submits it. When both "Phone" and "mobile" are
     * present, "mobile" is set last and wins.
     */
    fun updateFennemexProfile(profileUpdate: HashMap<String, Any>) {
        val fennemexProfileTask = ProfileTask()
        profileUpdate["Phone"]?.let { fennemexProfileTask.setPhone(it.toString()) }
        profileUpdate["mobile"]?.let { fennemexProfileTask.setPhone(it.toString()) }
        profileUpdate["email"]?.let { fennemexProfileTask.setEmail(it.toString()) }
        profileUpdate["name"]?.let { fennemexProfileTask.setName(it.toString()) }
        profileUpdate["birthday"]

        // Every profile update carries the same fixed organization value.
        fennemexProfileTask.setOrganization("ExampleShop")
        fennemexProfileTask.submit()
    }
}
