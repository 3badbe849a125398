/*
 * Backs the write-review popup: it loads the popup model from the API into reviewState, turns
 * route actions from the page into rating posts, review posts and image edits, and uploads the
 * selected images. Actions enter through the navigator of routeCallback, and anything it does not
 * handle goes on to routeHandler. routeHandler is lateinit, so it must be set before any action,
 * progress update or submit reaches it. Submitting a review first asks for upload links. Once they
 * arrive, the uploads are started in the background and the review details are posted.
 */
package com.lantetra.marche.details.reiviewpage

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.details.WriteReviewPopup
import com.lantetra.marche.core.network.models.orderdetails.RatingPostBody
import com.lantetra.marche.core.network.models.productrating.RatingInfoPostBody
import com.lantetra.marche.core.network.models.support.ImagesNames
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.ProgressBarRoute
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.FileUtils
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.details.reiviewpage.model.WriteReviewPageModel
import com.lantetra.marche.details.reiviewpage.reviewsucess.ReviewSuccessBottomSheet
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.support.model.ImageFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Bytes in a mebibyte; addImages rejects files over MB_SIZE * 10 = 10,485,760.
 */
const val MB_SIZE = 1024 * 1024

class ReviewViewModel : ViewModel() {
    /**
     * Receives unhandled route events and the progress-bar functions; reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var routeHandler: RouteListener
    /**
     * Replaced on each showSheet call, so only the most recent success sheet is held.
     */
    private lateinit var bottomSheet: ReviewSuccessBottomSheet
    /**
     * Taken from the "rating" parameter of a rating-update action; "0" means no rating, and it
     * becomes null when that parameter is absent.
     */
    var rating: String? = "0"
    var fragmentCallBack: ReviewBottomSheet.FragmentHost? = null
    /**
     * Set to true for both the hide-bottom-sheet and back-pressed actions.
     */
    val bottomSheetVisibility: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * The sheet gets routeCallback, so routes raised inside it come back through this navigator.
     * Without a host or fragment manager, the sheet is built but not shown.
     */
    private fun showSheet(tag: String, queries: HashMap<String, String>) {
        bottomSheet = ReviewSuccessBottomSheet.newInstance(queries, routeCallback)
        fragmentCallBack?.getFragmentManager()?.let { manager ->
            bottomSheet.show(manager, tag)
        }
    }

    /**
     * Most methods edit the current model in place and reassign it so observers are notified.
     */
    val reviewState: MutableLiveData<WriteReviewPageModel?> = MutableLiveData()
    /**
     * True asks the page to open the picker; hideImagePicker resets it.
     */
    val imagePickerState: MutableLiveData<Boolean> = MutableLiveData(false)
    val routeCallback = object : Router() {
        override fun navigate(indexId: String?, updateId: String?, parameters: Map<String, Any>?) {
            // All three arguments are forced non-null, so a null one throws NullPointerException.
            reviewState.value = updateReviewState(indexId!!, updateId!!, parameters!!, reviewState.value)
        }

        override fun getNavigator(): RouteListener {
            return object : RouteListener {
                override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
                    // An explicit action parameter takes precedence over the route id.
                    val action = parameters[ActionExtraKey.ACTION.value] ?: id
                    if (action == ActionType.HIDE_BOTTOM_SHEET.value) {
                        bottomSheetVisibility.value = true
                        return
                    }
                    if(action == ActionType.BACK_PRESSED.value) {
                        bottomSheetVisibility.value = true
                        return
                    }
                    if(action == "rating-update") {
                        rating = parameters["rating"]
                        // A zero rating is stored but not posted.
                        if (rating == "0") {
                            return
                        }
                        submitRating(id, parameters)
                        return
                    }
                    // The review is posted once the upload links are given, so it names no image
                    // that cannot be uploaded, though it may be posted before any image finishes
                    // uploading. Throws if there is no fragment host or context.
                    if(action == "review-update") {
                        val contentResolver = fragmentCallBack?.getContext()!!.contentResolver
                        uploadImages(contentResolver) { submitReviewDetails(id, parameters) }
                        return
                    }
                    if(action == ActionType.SELECT.value) {
                        openImagePicker()
                        return
                    }
                    if(action == ActionType.REMOVE.value) {
                        removeImage(parameters["name"])
                        return
                    }
                    // Any action not matched above is passed to the outer handler unchanged.
                    routeHandler.onStateUpdate(id, stateUpdater, parameters)
                }

                override fun onFunction(function: RouteFunction) {
                    super.onFunction(function)
                }

                override fun onPage(pageId: String, attributes: PageAttributes?, parameters: HashMap<String, String>) {
                    // Every page except PRP first routes the internal hide-bottom-sheet function
                    // through this router, including PRSP.
                    if (PageType.PRP.pageId != pageId) {
                        route("/fn/internal?action=hide-bottom-sheet")
                    }
                    // PRSP opens the success sheet here instead of going to the outer handler.
                    if (pageId == PageType.PRSP.pageId) {
                        showSheet(pageId, parameters)
                        return
                    }
                    routeHandler.onPage(pageId, null, parameters)
                }
            }
        }
    }

    /**
     * Adds picked URIs to the selection, keyed by file name. It stops at the first URI that would
     * go over three images or ten mebibytes, keeps those added before it and shows a warning. For
     * example, with two already selected and three picked, the first is added and the second stops
     * the loop. A repeated name replaces its entry and does not raise the count.
     */
    fun addImages(uris: List<Uri>, context: Context) {
        val currentState = reviewState.value
        val currentImages = currentState?.feedBackImageModel?.userSelectedImages?.toMutableMap() ?: mutableMapOf()

        uris.forEach { uri ->
            val size = FileUtils.getFileSize(fragmentCallBack?.getContext()!!, uri)

            // Checked before adding, so the map size includes images added earlier in this loop.
            if (currentImages.size >= 3) {
                currentState?.feedBackImageModel?.warningText = "You cannot select more than 3 images"
                reviewState.value = currentState
                return
            }
            if (size > MB_SIZE * 10) {
                currentState?.feedBackImageModel?.warningText = "One or more images exceeds size limit of 10mb"
                reviewState.value = currentState
                return
            }
            val name = FileUtils.getFileName(uri, context) ?: GenericUtils.randomName()
            currentImages[name] = ImageFile(name, uri)
            // If the model or its image model is null, the images are gathered but never stored.
            currentState?.feedBackImageModel?.userSelectedImages = currentImages
            currentState?.feedBackImageModel?.warningText = null
        }

        reviewState.value = currentState
    }

    /**
     * For "cta", the CTA is updated in place from the map. For "count", a progress-bar route is
     * sent with the count as text, which is "null" if the key is missing. The same object is
     * returned either way.
     */
    fun updateReviewState(indexId: String, updateId: String, updatedState: Map<String, Any?>, state: WriteReviewPageModel?): WriteReviewPageModel? {
        val updated = state

        val data = updated?.data
        if (updateId == "cta") {
            data?.cta?.updateFromState(updatedState)
        } else if (updateId == "count") {
            routeHandler.onFunction(ProgressBarRoute(indexId, updateId, updatedState["count"].toString()))
        }
        return updated
    }

    fun loadReviewPopup(marcheAPIService: ApiService, queryHashMap: HashMap<String, String>) {
        // Shimmer appears only on a first load, so a reload keeps the current content until the
        // response arrives.
        if(reviewState.value?.data == null && reviewState.value?.error == null) {
            val shimmerState = WriteReviewPageModel()
            shimmerState.showShimmer = true
            reviewState.value = shimmerState
        }
        marcheAPIService.getWriteReviewPopup(queryHashMap).enqueue(object : ApiClient.ApiCallback<DOResponse<WriteReviewPopup>>() {
            // On error the state is replaced with an error state built from the local error.
            override fun  onError(response: DOResponse<WriteReviewPopup>?, localError: Error) {
                val state = WriteReviewPageModel()
                state.error = ErrorModel(localError)
                reviewState.value = state
            }

            // Both branches replace the whole model, so earlier in-place edits such as selected
            // images are not carried over.
            override fun  onSuccess(response: DOResponse<WriteReviewPopup>?) {
                val state = WriteReviewPageModel()
                if(response != null && response.isSuccess) {
                    state.data = response.data
                } else {
                    state.error = ErrorModel(response?.errors)
                }
                reviewState.value = state
            }
        })
    }

    fun hideImagePicker() {
        imagePickerState.value = false
    }

    /**
     * The model is copied when the request starts, and on success that copy is what gets
     * published.
     */
    fun submitRating(id: String, parameters: HashMap<String, String>) {
        val currentState = reviewState.value?.copy()
        // Shown here and hidden in both callbacks.
        routeHandler.onFunction(ProgressBarVisibilityRoute(true))
        ApiClient.apiService.postRatingReview(id, parameters, RatingPostBody(rating)).enqueue(object : ApiClient.ApiCallback<DOResponse<StateData>>() {
            override fun  onError(response: DOResponse<StateData>?, localError: Error) {
                routeHandler.onFunction(ProgressBarVisibilityRoute(false))
                Log.e("addvm", localError.toString())
            }

            override fun  onSuccess(response: DOResponse<StateData>?) {
                routeHandler.onFunction( ProgressBarVisibilityRoute(false))
                // Each redirect is routed through routeCallback in order, so it reaches this
                // navigator's onPage or onStateUpdate.
                if (response?.data != null && response.isSuccess && response.data.redirects != null) {
                    for (redirectUrl in response.data.redirects!!) {
                        routeCallback.route(redirectUrl)
                    }
                }
                // A response state of {"text": "Thanks"} sets the placeholder to "Thanks"; a
                // missing or non-string value keeps the old text.
                currentState?.data?.rating?.placeholder?.text = (response?.data)?.state?.get("text") as? String ?: currentState?.data?.rating?.placeholder?.text
                reviewState.value = currentState
            }
        })
    }

    /**
     * Posts the rating as a float string ("4" becomes "4.0"), the review description and title,
     * and the names of the selected images. A rating that is not numeric makes toFloat throw
     * NumberFormatException.
     */
    fun submitReviewDetails(id: String, parameters: HashMap<String, String>) {
        if(rating == "0") {
            return
        }
        routeHandler.onFunction( ProgressBarVisibilityRoute(true))
        val data = reviewState.value?.data
        val names = reviewState.value?.feedBackImageModel?.userSelectedImages?.map { it.key }
        ApiClient.apiService.postRatingInfo(id, parameters, RatingInfoPostBody(rating?.toFloat()?.toString(), data?.reviewDescription?.value, data?.reviewTitle?.value, names)).enqueue(object : ApiClient.ApiCallback<DOResponse<StateData>>() {
            override fun  onError(response: DOResponse<StateData>?, localError: Error) {
                routeHandler.onFunction( ProgressBarVisibilityRoute(false))
                Log.e("addvm", localError.toString())
            }

            override fun  onSuccess(response: DOResponse<StateData>?) {
                routeHandler.onFunction( ProgressBarVisibilityRoute(false))
                if (response?.data != null && response.isSuccess && response.data.redirects != null) {
                    for (redirectUrl in response.data.redirects!!) {
                        routeCallback.route(redirectUrl)
                    }
                }
            }
        })
    }

    /**
     * Clears the warning even when the name is not in the selection.
     */
    fun removeImage(name: String?) {
        if (name == null) {
            return
        }
        val currentState = reviewState.value
        currentState?.feedBackImageModel?.warningText = null
        currentState?.feedBackImageModel?.userSelectedImages?.remove(name)
        reviewState.value = currentState
    }

    /**
     * With three or more images, the picker is not opened and a warning is shown instead.
     */
    fun openImagePicker() {
        val currentState = reviewState.value
        val imageCount = currentState?.feedBackImageModel?.userSelectedImages?.size ?: 0
        if (imageCount >= 3) {
            currentState?.feedBackImageModel?.warningText = "You cannot select more than 3 images"
            reviewState.value = currentState
        } else {
            imagePickerState.value = true
        }
    }

    /**
     * Uploads the selected images to the upload links returned by the server.
     * @param contentResolver Content resolver to read image files.
     * @param onLinks Runs once the links are given, or at once when no selection was made.
     */
    fun uploadImages(contentResolver: ContentResolver, onLinks: () -> Unit) {
        val imageFiles = reviewState.value?.feedBackImageModel?.userSelectedImages

        // Request upload links for the selected image names
        imageFiles?.map {
            // An empty selection still gives a non-null empty list, so links are still requested.
            // Only a null selection runs onLinks at once.
            it.key
        }?.let {
            ApiClient.apiService.requestPresignedLinks(ImagesNames(it)).enqueue(ImageUploadCallback(imageFiles, contentResolver, onLinks))
        } ?: onLinks()
    }

    /**
     * Inner, so the error path can write its warning into reviewState.
     */
    inner class ImageUploadCallback (
        private val images: Map<String, ImageFile>,
        private val resolver: ContentResolver,
        private val onLinks: () -> Unit
    ) : ApiClient.ApiCallback<DOResponse<Map<String, String>>>() {
        // Without links no image is uploaded, so onLinks does not run and the page says so.
        override fun  onError(body: DOResponse<Map<String, String>>?, localError: Error) {
            val currentState = reviewState.value
            currentState?.feedBackImageModel?.warningText = "Images could not be uploaded, please try again"
            reviewState.value = currentState
        }

        override fun  onSuccess(body: DOResponse<Map<String, String>>?) {
            // An unsuccessful body takes the error path with a new Error, so the warning is shown
            // and onLinks does not run.
            if (body?.isSuccess != true) return onError(body, Error())
            body?.let { response ->
                val urls = response.data
                urls?.entries?.iterator()?.let { iter ->
                    while (iter.hasNext()) {
                        val entry = iter.next()
                        // Each link arrives Base64-encoded and is decoded to a URL string before
                        // use.
                        val decodedUrl = Base64.decode(entry.value, Base64.DEFAULT)
                        val decodedString = String(decodedUrl)
                        // Links for names that are not in the selection are skipped.
                        val image = images[entry.key] ?: continue
                        // Asynchronously upload each file
                        GlobalScope.launch(Dispatchers.IO) {
                            com.lantetra.marche.core.utils.FileUtils.uploadFile(image.imageUri, decodedString, resolver)
                        }
                    }
                }
            }
            // Runs as soon as the uploads are launched, and also when the response carries no
            // data.
            onLinks()
        }
    }
}
