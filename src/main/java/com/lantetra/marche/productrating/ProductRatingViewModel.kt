/*
 * Backs the product rating page. initialize loads the page and publishes a RatingPageState through
 * pageData, and the stateUpdater Router given to that state turns page actions into calls on this
 * ViewModel or passes them on to routeHandler. The user may choose up to three images of at most
 * 10 × 1024 × 1024 bytes each, kept by file name in the state's userSelectedImages map, which
 * addImages, removeImage and openImagePicker edit along with its warning text. Saving a review
 * first requests presigned links for those names, starts the uploads in the background and then
 * posts the review, while a rating is posted on its own. routeHandler is lateinit and used by
 * loading, logout and most actions, so it must be assigned before any of them.
 */
package com.lantetra.marche.productrating

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiClient.ApiCallback
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.orderdetails.RatingPostBody
import com.lantetra.marche.core.network.models.productrating.RatingInfoPostBody
import com.lantetra.marche.core.network.models.productrating.RatingPageResponse
import com.lantetra.marche.core.network.models.support.ImagesNames
import com.lantetra.marche.core.router.LogOutSessionRoute
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.FileUtils
import com.lantetra.marche.core.utils.genericfunction.randomAlphanumeric
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.productrating.model.RatingPageState
import com.lantetra.marche.productrating.view.ProductRatingField
import com.lantetra.marche.shared.util.ContextProvider
import com.lantetra.marche.support.model.ImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProductRatingViewModel() : ViewModel() {
    /**
     * Supplies the Context whose content resolver uploadImages uses; addImages also reads file
     * sizes through it with !!, so it throws there if this is null or returns no context.
     */
    var componentCallback: ContextProvider? =null
    var pageData =MutableLiveData<RatingPageState>()
    /**
     * Set from the loaded page's rating value and replaced by the "rating" parameter on each
     * rating-update; both submitRating and submitReview send it.
     */
    var productId:String? = null
    lateinit var routeHandler: RouteListener
    /**
     * Keyed by ProductRatingField values; filled by updateFieldValidation after each successful
     * load and replaced wholesale by any state passed to navigate with updateId "review".
     */
    val validationState = MutableLiveData<Map<String, Any>>( HashMap() )
    val endPointReached = MutableLiveData<Boolean>()
    /**
     * Turned on by openImagePicker only while fewer than three images are chosen; only
     * hideImagePicker turns it off.
     */
    val imagePickerVisible = MutableLiveData(false)
    /**
     * Handed to every RatingPageState built in initialize, so page actions and server redirects
     * both come back through this router.
     */
    val stateUpdater= object : Router() {
        override fun getNavigator(): RouteListener {
            return object : RouteListener {
                override fun onStateUpdate(
                    id: String,
                    stateUpdater: Router,
                    parameters: HashMap<String, String>
                ) {
                    // The "action" parameter wins over id, so id "x" with action "rating-update"
                    // still submits a rating; without it the id itself is matched.
                    var uniqueAction = parameters["action"]
                    if (uniqueAction==null)  uniqueAction = id
                    if(uniqueAction==ActionType.LOG_OUT.value)
                        routeHandler.onFunction(LogOutSessionRoute.INSTANCE)
                    else if (uniqueAction == "rating-update") {
                        // productId is replaced before the post, so the body carries the rating
                        // just chosen rather than the one loaded with the page.
                        productId = parameters["rating"]
                        submitRating(id, parameters)
                    } else if (uniqueAction == "review-update") {
                        // uploadImages requests presigned links for the selected image keys, and
                        // the review, posted once they are given, carries those same keys as
                        // names. Both must read the same userSelectedImages map.
                        val review = pageData.value?.response?.review
                        // The review is posted and its images uploaded only when title and
                        // description are filled in, and only if componentCallback is set and
                        // returns a context.
                        if (!review?.reviewTitle?.value?.trim().isNullOrEmpty() &&
                            !review?.reviewDescription?.value?.trim().isNullOrEmpty())
                            componentCallback?.getContext()?.contentResolver?.let { uploadImages(it) { submitReview(id, parameters) } }
                    }else if(uniqueAction=="/fn/internal?action=end-point")
                        endPointReached.value=true
                    else if(uniqueAction=="/fn/internal?action=cancel")
                        endPointReached.value=false
                    else if(uniqueAction== ActionType.SELECT.value)
                        openImagePicker()
                    else if(uniqueAction== ActionType.REMOVE.value)
                        removeImage(parameters["name"])
                    else routeHandler.onStateUpdate(id, stateUpdater, parameters)
                }

                override fun onPage(
                    pageId: String,
                    pageAttributes: PageAttributes?,
                    parameters: HashMap<String, String>
                ) {
                    routeHandler.onPage(pageId, pageAttributes, parameters)
                }
            }
        }

        // Handles updates pushed to the router: logout, new field validation for "review", and a
        // progress route carrying the count value; any other updateId is ignored.
        override fun navigate(indexId: String?, updateId: String?, state: Map<String, Any>?) {
            Log.e("TEST","ss $updateId state $state")
            if(updateId==ActionType.LOG_OUT.value)
                routeHandler.onFunction(LogOutSessionRoute.INSTANCE)
            else if(updateId=="review"
            ){
                if(state!=null){
                    try{
                        // LiveData.setValue throws off the main thread; such an exception is
                        // swallowed here and the previous validation state stays.
                        validationState.value = state
                    }catch(e:Exception){ }}
            }else if(updateId=="count")   {
                routeHandler.onFunction(ProgressBarRoute(indexId, updateId, state?.get("count").toString()))
                }
        }
    }
    /**
     * A field counts as filled when its value is non-empty, and is false when the review or value
     * is missing; the cast assumes the response holds a RatingPageResponse.
     */
    private fun updateFieldValidation(response: DOResponse<*>)
    {
        val ratingResponse = response.data as RatingPageResponse?
        val reviews = ratingResponse?.review
        val map = HashMap<String,Boolean>()
        map[ProductRatingField.TITLE.value]= reviews?.reviewTitle?.value?.isNotEmpty() == true
        map[ProductRatingField.DESCRIPTION.value] = reviews?.reviewDescription?.value?.isNotEmpty() == true
        validationState.value=map
    }
    /**
     * Adds the uris in order to a copy of the selected map and stops at the first one that breaks
     * a limit, keeping those added before it. E.g. with two images chosen and three uris picked,
     * the first is added, the second finds three already chosen, the warning is set and the third
     * is never read.
     */
    fun addImages(uris:List<Uri>,context: Context)
    {
        val pageState = pageData.value
        var images= pageState?.feedBackImageModel?.userSelectedImages?.toMutableMap() ?: mutableMapOf()
        for(uri in uris)
        {
            // The size is read before the count check, so it is queried even for a uri the cap
            // then rejects.
            val size = FileUtils.getFileSize(componentCallback?.getContext()!!, uri)
            if(images.size>= 3) {
                pageState?.feedBackImageModel?.warningText="You cannot select more than 3 images"
                    pageData.value=pageState
                    return
            }else if(size > 10485760) {
                pageState?.feedBackImageModel?.warningText="One or more images exceeds size limit of 10mb"
                pageData.value=pageState
                return
            }
            var fileName = FileUtils.getFileName(uri, context)
            if(fileName==null)
                fileName=randomAlphanumeric()
            // Images are keyed by file name, so picking a file with a name already chosen replaces
            // that entry instead of adding one.
            images[fileName]=ImageFile(fileName,uri)
            // The copy is stored back on every pass, which is why images added before an early
            // return are kept; if pageState is null the picks are discarded.
            pageState?.feedBackImageModel?.userSelectedImages = images
            pageState?.feedBackImageModel?.warningText=null
        }
        pageData.value = pageState
    }
    /**
     * The progress bar is shown and hidden only on the first load, while pageData is still null,
     * so later reloads refresh the page without it.
     */
    fun initialize(marcheAPIService: ApiService, pageQuery: HashMap<String, String>) {
        if(pageData.value==null)
            routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        val call = marcheAPIService.getRatingPage(pageQuery)
        call.enqueue(object : ApiCallback<DOResponse<RatingPageResponse>>() {
            override fun onSuccess(data: DOResponse<RatingPageResponse>?) {
                val pageState = RatingPageState(stateUpdater = stateUpdater)
                if (data != null && data.isSuccess) {
                    pageState.response = data.data
                    // The loaded rating becomes productId until a rating-update replaces it.
                    productId= data.data?.product?.rating?.value.toString()

                    //product review rating field validation Update
                    updateFieldValidation(data)
                }else pageState.error.isStatus = false
              if(pageData.value==null)
                  routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                 // A failed response still publishes a state, marked through error.isStatus, so
                 // the page can show the error.
                 pageData.value = pageState
            }
            // On error pageData keeps its previous value and the progress bar is hidden even on a
            // later reload, where it was never shown.
            override fun onError(errorModel: DOResponse<RatingPageResponse>?, error: Error) {
                Log.e("UAVM", error.title.toString())
                routeHandler.onFunction(ProgressBarVisibilityRoute(false))
            }
        })
    }

    fun hideImagePicker() {
        imagePickerVisible.value =false
    }

     /**
      * Silently does nothing unless both title and description hold non-blank text, so a rating
      * can only be posted alongside a filled review.
      */
     fun submitRating(id: String, parameters: java.util.HashMap<String, String>) {
           val pageState = pageData.value
           val review = pageState?.response?.review
           if (review?.reviewDescription?.value?.trim().isNullOrEmpty()) return
           if (review?.reviewTitle?.value?.trim().isNullOrEmpty()) return
           routeHandler.onFunction(ProgressBarVisibilityRoute(true))
           ApiClient.getApiService().postRatingReview(id,parameters,RatingPostBody(productId))
               .enqueue(object : ApiCallback<DOResponse<StateData>>() {
                   override fun onSuccess(data: DOResponse<StateData>?) {
                       routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                       if (data != null && data.isSuccess) {
                           if (data.data != null)
                               // Each redirect from the server is routed through stateUpdater, so
                               // it reaches the same action handling as page events.
                               data.data.redirects?.forEach { stateUpdater.route(it) }
                       }
                   }

                   override fun onError(errorModel: DOResponse<StateData>?, error: Error) {
                       routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                       Log.e("addvm", error.toString())
                   }
               })
    }

    /**
     * Posts the productId, description, title and the chosen image names; returns without a call
     * when there is no page state or review, or either text is blank.
     */
    fun submitReview(id: String, parameters: java.util.HashMap<String, String>) {
        val pageState = pageData.value
        var images:List<String>?=null
        if(pageState!=null)
        {
            val review = pageState.response?.review
            if(review!=null)
            {
                 // These names match the keys uploadImages requested links for, so the server can
                 // pair the review with the uploaded files.
                 images = pageData.value?.feedBackImageModel?.userSelectedImages?.keys?.toList()
                if (review.reviewTitle?.value?.trim().isNullOrEmpty()) return
                if (review.reviewDescription?.value?.trim().isNullOrEmpty()) return

                    routeHandler.onFunction(ProgressBarVisibilityRoute(true))
                ApiClient.getApiService().postRatingInfo(id,parameters,
                    RatingInfoPostBody(
                        productId,
                        review.reviewDescription?.value,
                        review.reviewTitle?.value,
                        images
                    )
                )
                    .enqueue(object : ApiCallback<DOResponse<StateData>>() {
                        override fun onSuccess(data: DOResponse<StateData>?) {
                            routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                            if (data != null && data.isSuccess) {
                                if (data.data != null)
                                    data.data.redirects?.forEach {
                                        stateUpdater.route(
                                            it
                                        )
                                    }
                            }
                        }

                        override fun onError(errorModel: DOResponse<StateData>?, error: Error) {
                            routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                            Log.e("addvm", error.toString())
                        }
                    })
            }
        }

    }

    /**
     * A null name changes nothing; removing a name also clears any warning, such as the
     * three-image limit.
     */
    fun removeImage(name: String?) {
        if(name==null) return
        val pageState =pageData.value
        pageState?.feedBackImageModel?.warningText=null
        pageState?.feedBackImageModel?.userSelectedImages?.remove(name)
        // The same state object is set again only so observers are notified of the change.
        pageData.value=pageState
    }

    /**
     * With three or more images the picker stays hidden and the limit warning shows; a missing map
     * or state counts as zero images.
     */
    fun openImagePicker() {
        val pageState =pageData.value
        val totalFeedBackImages = pageState?.feedBackImageModel?.userSelectedImages?.size?:0
        if(totalFeedBackImages>=3) {
            pageState?.feedBackImageModel?.warningText="You cannot select more than 3 images"
            pageData.value=pageState
            return
        }
        imagePickerVisible.value =true
    }

    fun uploadImages(contentResolver:ContentResolver, onLinks: () -> Unit)
    {
        val pageState = pageData.value
        val images = pageState?.feedBackImageModel?.userSelectedImages
        // A null map uploads nothing and runs onLinks at once. An empty map still requests links
        // for no names; onLinks runs once the links are given.
        if(images==null) return onLinks()

        // Links are requested for every selected name in one call.
        val imageNames=ImagesNames(images.keys.toMutableList())
        ApiClient.getApiService().requestPresignedLinks(imageNames)
            .enqueue(object : ApiCallback<DOResponse<Map<String, String>>>(){
                // Without links no image is uploaded, so onLinks does not run and the page says so.
                override fun onError(errorModel: DOResponse<Map<String, String>>?, error: Error) {
                    Log.e("addvm", error.toString())
                    val currentState = pageData.value
                    currentState?.feedBackImageModel?.warningText="Images could not be uploaded, please try again"
                    pageData.value=currentState
                }
                override fun onSuccess(data: DOResponse<Map<String, String>>?) {
                  // A response that is not marked successful is treated as an error, so the
                  // warning shows and onLinks does not run.
                  if (data?.isSuccess != true) return onError(data, Error())
                  val linkMap = data?.data
                    if(linkMap!=null)
                    {
                        for(entry in linkMap.entries) {
                            // links arrive Base64 encoded
                            val link = Base64.decode(entry.value, Base64.DEFAULT).decodeToString()
                            // Links whose key is not among the selected names are skipped.
                            val file=images.get(entry.key)
                            if (file!= null) {
                              // Each upload runs on the IO dispatcher in GlobalScope, not tied to
                              // this ViewModel, so it goes on after the ViewModel is cleared.
                              GlobalScope.launch(Dispatchers.IO) {  FileUtils.uploadFile(file.imageUri,link,contentResolver) }
                            }
                        }
                    }
                    // Runs as soon as the uploads are launched, not once they finish, and also
                    // runs when the response holds no link map.
                    onLinks()
                }
            })
    }
}
