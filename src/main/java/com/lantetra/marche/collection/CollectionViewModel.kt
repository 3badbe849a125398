/*
 * Keeps the collection page and the flames form as LiveData, filled by ApiClient calls whose
 * callbacks publish with postValue. stateUpdater is the Router handed to the page view: its
 * navigator is a new CollectionRouteHandler each time, and its navigate applies user input to a
 * copy of the page model and to the flames fields. The flames flow runs fetchFlames to load the
 * form, applyFieldValue to edit its first two fields in place, and then submitFlames to send those
 * two values and write the result's banner, icon and title back into the same model. routeHandler,
 * pageUpdateListener and fragmentCallback are lateinit and must be set before the route handler
 * uses them, as CollectionFragment.onAttach does.
 */
package com.lantetra.marche.collection

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.lantetra.marche.collection.CollectionFragment.UpdateListener
import com.lantetra.marche.collection.model.CollectionPageModel
import com.lantetra.marche.collection.view.FlameBottomSheet
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiClient.ApiCallback
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.collection.FlamesBody
import com.lantetra.marche.core.network.models.collection.FlamesModel
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.core.network.models.home.HomePageDataModel
import com.lantetra.marche.core.network.models.home.IconWithDescription
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.coupon.CouponValidationParser
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.shared.util.ContextProvider

class CollectionViewModel : ViewModel() {
    /**
     * Set by the saveIndex action; it picks the feed entry that applyButtonAction searches, and
     * while it is null, button input leaves the page unchanged.
     */
    var selectedIndex: Int? = null
    /**
     * The flames sheet last opened; CollectionRouteHandler dismisses it before replacing it.
     */
    var popup: FlameBottomSheet? = null
    val pageState = MutableLiveData<CollectionPageModel>()
    val flamesState = MutableLiveData<FlamesModel>()

    lateinit var routeHandler: RouteListener
    lateinit var pageUpdateListener: UpdateListener
    lateinit var fragmentCallback: ContextProvider

    val stateUpdater = object : Router() {
        // A new handler per request; it deals with the flames popup and forwards everything else
        override fun getNavigator(): RouteListener =
            CollectionRouteHandler(this@CollectionViewModel)

        override fun navigate(
            id: String?,
            type: String?,
            data: Map<String, Any>?
        ) {
            // The call without state that follows a local function is ignored. id and type must be
            // non-null, or !! throws. The button change is applied to a copy of the current page
            // model, and then the same input updates the flames form.
            data ?: return
            pageState.postValue(applyButtonAction(id!!, type!!, data, pageState.value?.copy()))
            applyFieldValue(id, type, data)
        }
    }

    /**
     * Needs a loaded form whose first two fields hold non-null values, since !! throws otherwise.
     */
    fun submitFlames() {
        val model = flamesState.value
        val body = FlamesBody(
            model?.fields?.get(0)?.value!!,
            flamesState.value?.fields?.get(1)?.value!!
        )
        val call = ApiClient.getApiService().calculateFlames(body)
        call.enqueue(object : ApiCallback<DOResponse<StateData>>() {
            override fun onSuccess(response: DOResponse<StateData>?) {
                // The model is read when the response arrives, mutated in place and reposted, even
                // when the call was not a success.
                val flames = flamesState.value
                response?.let {
                    if (it.isSuccess) {
                        val entries = it.data?.state
                        // Each state entry used here must be a map, or the cast throws; inner keys
                        // that are missing give null.
                        val image = (entries?.get("banner") as Map<*, *>)["image"] as String?
                        flames?.banner =
                            BannerWithTitle(null, null, null, null, image, null, null, null, null, null, null)
                        val iconEntry = entries?.get("iconWithDescription") as Map<*, *>
                        val icon = iconEntry["icon"] as String?
                        val description = iconEntry["description"] as String?
                        flames?.iconWithDescription = listOf(
                            IconWithDescription(description, null, icon, null)
                        )
                        if (flames != null) {
                            // For a title entry with text Hi and no color, this gives Text("Hi",
                            // null).
                            val titleEntry = entries?.get("title") as Map<*, *>
                            flames.title = Text(
                                titleEntry["text"].toString(),
                                titleEntry["color"]?.toString()
                            )
                        }
                    }
                }
                flamesState.postValue(flames)
            }

            override fun onError(response: DOResponse<StateData>?, localError: Error) {
                Log.e("fab", localError.toString())
            }
        })

    }

    /**
     * Replaces flamesState only when a successful response has data; otherwise the previous form
     * stays.
     */
    fun fetchFlames() {
        val call = ApiClient.getApiService().getFlames()
        call.enqueue(object : ApiCallback<DOResponse<FlamesModel>>() {
            override fun onSuccess(response: DOResponse<FlamesModel>?) {
                response?.let {
                    if (it.isSuccess)
                        it.data?.let { model -> flamesState.postValue(model) }
                }
            }

            override fun onError(response: DOResponse<FlamesModel>?, localError: Error) {
                Log.e("fab", localError.toString())
            }
        })
    }


    /**
     * Each call posts a new CollectionPageModel holding either the data or an ErrorModel built
     * from the response errors, which are null when there is no response.
     */
    fun fetchPage(
        marcheAPIService: ApiService,
        queryHashMap: HashMap<String, String>,
    ) {
        val call = marcheAPIService.getCollection(queryHashMap)
        call.enqueue(object : ApiCallback<DOResponse<HomePageDataModel>>() {
            override fun onSuccess(response: DOResponse<HomePageDataModel>?) {
                val pageModel = CollectionPageModel()
                if (response != null && response.isSuccess) {
                    pageModel.data = response.data
                } else {
                    pageModel.error = ErrorModel(response?.errors)
                }
                pageState.postValue(pageModel)
            }

            // Network failures are logged and published as a model that carries the errors, so the
            // view shows an error state.
            override fun onError(response: DOResponse<HomePageDataModel>?, localError: Error) {
                Log.e("CPVM", localError.title.toString())
                val pageModel = CollectionPageModel()
                pageModel.error = ErrorModel(response?.errors)
                pageState.postValue(pageModel)
            }
        })
    }

    private fun applyButtonAction(
        id: String,
        type: String,
        data: Map<String, Any>,
        updatedState: CollectionPageModel?,
    ): CollectionPageModel? {

        // Only "button" changes anything. An index out of range throws; no product with this id
        // in that feed entry leaves the copy unchanged.
        when (type) {
            "button" -> {
                // Example: with selectedIndex 2 and id p1, the first product in feed[2] with id p1
                // has its button restored from data; that product sits inside updatedState, so the
                // change shows in the returned model.
                selectedIndex?.let { idx ->
                    val feedEntry = updatedState?.data?.feed?.get(idx)
                    val product =
                        feedEntry?.layoutContent?.productsFeed?.firstOrNull { it.id.equals(id) }
                            ?: return updatedState
                    product.button?.restoreState(data)
                }
                return updatedState
            }

            else -> {
                return updatedState
            }
        }
    }

    private fun applyFieldValue(
        id: String,
        type: String,
        data: Map<String, Any>,
    ) {
        val flames = flamesState.value
        // A value of another type under these keys makes the cast throw.
        val validation = data["validation"] as Map<String, Any?>?
        val value = data["value"] as String?

        // Field position in the flames form
        when (id) {
            "yourName" -> 0
            "theirName" -> 1
            else -> null
        }?.let { index ->
            if (type.isEmpty() && flames?.fields?.get(index)?.required == true) {
                // An empty type on a required field marks it invalid and clears it; for example,
                // theirName gives field 1 the error and an empty value. !! throws if that field
                // has no validation object.
                flames.fields!![index].validation!!.error = "field is required"
                flames.fields!![index].validation!!.valid = false
                flames.fields!![index].value = ""
            } else if (value != null)
                // A type such as text with value abc sets that field's value to abc; a null value
                // leaves the field as it was.
                flames?.fields?.get(index)?.value = value

            // Runs after both branches, so a validation entry in data replaces the required-field
            // error set above.
            validation?.let { v -> flames?.fields?.get(index)?.apply { this.validation = CouponValidationParser.parseValidation(v) } }
        }
        // Posted even for an unknown id, so observers get the same, possibly edited, form again.
        flamesState.postValue(flames)
    }
}
