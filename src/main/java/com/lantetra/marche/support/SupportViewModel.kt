/*
 * Runs a support form screen. fetchSupportPage loads the form into the state LiveData. Validation
 * events that arrive through updateListener's navigate rewrite per-field validation and recompute
 * whether the submit CTA is enabled. Picked images are kept in a map keyed by file name, capped at
 * three files of at most 10 MB each. Page and GLP sheet actions go through updateListener, which
 * handles submit, select and remove itself and passes the rest to routeHandler. Submitting
 * requests presigned links, starts background uploads, posts the form, then merges the returned
 * state into the current model.
 */
package com.lantetra.marche.support

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.coupon.CouponValidationParser
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.address.FieldValidation
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.support.ImagesNames
import com.lantetra.marche.core.network.models.support.PostBodySFPFields
import com.lantetra.marche.core.network.models.support.SFPFields
import com.lantetra.marche.core.network.models.support.SFPOption
import com.lantetra.marche.core.network.models.support.SupportPageData
import com.lantetra.marche.core.router.PageAttributes
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.SnackbarRoute
import com.lantetra.marche.core.utils.FileUtils
import com.lantetra.marche.core.utils.genericfunction.randomFileName
import com.lantetra.marche.main.model.ActionType
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.ui.ErrorModel
import com.lantetra.marche.support.glp.GlpBottomSheetFragment
import com.lantetra.marche.support.model.ImageFile
import com.lantetra.marche.support.model.SupportFormPageModel
import com.lantetra.marche.support.model.SupportPageDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SupportViewModel : ViewModel() {
    /**
     * Must be assigned by the host before a submit, addImages or the GLP sheet, since each of them
     * reads the context or fragment manager from it.
     */
    lateinit var fragmentCallBack: SupportFragment.FragmentHost
    /**
     * Stays null until fetchSupportPage first publishes a model. Most writers below mutate the
     * current model in place and then reassign it so observers are notified again.
     */
    val state = MutableLiveData<SupportFormPageModel?>()
    /**
     * Receives every action and page that updateListener does not handle itself, so it must be set
     * before the page sends such an event.
     */
    lateinit var routeHandler: RouteListener
    private lateinit var glpBottomSheetFragment: GlpBottomSheetFragment
    /**
     * Starts false; updateCanAddImages is the only method here that writes it, and it only ever
     * writes true.
     */
    val canAddImages = MutableLiveData<Boolean>(false)

    private fun parseValidation(data: Map<String, Any>?): FieldValidation {
        // Only the "validation" entry of the event payload is parsed; the rest of the map is
        // ignored.
        return CouponValidationParser.parseValidation(data?.get("validation") as Map<*, *>)
    }

    private fun allOptionsChecked(options: List<SFPOption>): Boolean {
        // An option whose valid is null counts as checked. For example, [true, null] passes, while
        // [true, false] fails.
        return options.all { it.valid != false }
    }

    /**
     * Each check compares with false, so a null field, null validation or null valid never blocks
     * the CTA. A null fields object therefore yields true.
     */
    private fun validateFields(fields: SFPFields?): Boolean {
        //If any of the user fields like name/mobile/email is invalid,disable CTA
        if (fields?.name?.validation?.valid == false) {
            return false
        }
        if (fields?.mobile?.validation?.valid == false) {
            return false
        }
        if (fields?.email?.validation?.valid == false) {
            return false
        }
        // The let yields null when options is null, which is not equal to false, so missing
        // options do not disable the CTA.
        if (fields?.options?.let {
                allOptionsChecked(
                    it
                )
            } == false) {
            return false
        }
        //If the description is invalid, turn off the cta
        if (fields?.description?.validation?.valid == false) {
            return false
        }
        return true
    }

    /**
     * Serves as the single router for this screen. Both the page and the GLP sheet receive it, so
     * their actions reach the same handlers.
     */
    val updateListener: Router = object : Router() {

        override fun getNavigator(): RouteListener {
            return object : RouteListener {
                override fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
                    super.onStateUpdate(id, stateUpdater, parameters)
                    // Dispatch depends only on the "action" parameter. A missing action falls
                    // through to routeHandler.
                    when (parameters["action"] as String?) {
                        ActionType.SUPPORT_FORM_SUBMIT.value -> {

                            // The form is submitted once `uploadImages` has the presign links, so it
                            // names no image that cannot be uploaded; it still goes out without
                            // waiting for uploads to finish.
                            fragmentCallBack.getContext().contentResolver.let { uploadImages(it) { submitSupportForm(id, parameters) } }

                        }

                        ActionType.SELECT.value ->{
                            // A SELECT action does not open a picker here. It only checks the
                            // three-image cap and either shows the warning or sets canAddImages.
                            updateCanAddImages()
                        }

                        ActionType.REMOVE.value ->{
                            // A missing "name" parameter makes removeImage return without changing
                            // anything.
                            val name = parameters["name"] as String?
                            removeImage(name)

                        }

                        else -> {
                            routeHandler.onStateUpdate(id, stateUpdater, parameters)
                        }
                    }

                }

                override fun onPage(
                    pageId: String,
                    linkParams: PageAttributes?,
                    parameters: HashMap<String, String>
                ) {
                    when (pageId) {
                        // Only the GLP page is opened here as a bottom sheet; every other page id
                        // goes to routeHandler.
                        PageType.GLP.pageId -> {
                            openGlpSheet(parameters)
                        }
                        else -> {
                            routeHandler.onPage(pageId, linkParams, parameters)
                        }
                    }
                }
            }
        }

        // Called with one field's validation result. Only the four named fields are updated, but
        // any fieldName still recomputes isCtaEnable from all fields.
        override fun navigate(pageId: String?, fieldName: String?, map: Map<String, Any>?) {
            val newState = state.value?.copy()
            when (fieldName) {
                "name" -> newState?.data?.fields?.name?.validation =
                    parseValidation(map)
                "mobile" -> newState?.data?.fields?.mobile?.validation =
                    parseValidation(map)
                "email" -> newState?.data?.fields?.email?.validation =
                    parseValidation(map)
                "description" -> newState?.data?.fields?.description?.validation =
                    parseValidation(map)
            }
            newState?.isCtaEnable = validateFields(newState?.data?.fields)
            // Publishing the new model re-renders the fields and CTA. Nothing is published if no
            // model was loaded yet.
            state.value = newState
        }
    }


    private fun submitSupportForm(id: String, props: HashMap<String, String>) {
        val fields = state.value?.data?.fields
        // The map keys are the file names that were sent for presigning, so the form names the
        // same objects the links were issued for.
        val imageNames = state.value?.data?.feedBackImageDataModel?.userSelectedImages?.map { it.key } ?: emptyList()
        val description = fields?.description?.value
        val email = fields?.email?.value
        val mobile = fields?.mobile?.value
        val name = fields?.name?.value

        ApiClient.apiService.postSupportFields(
            id, props, PostBodySFPFields(
                description = description,
                mobile = mobile,
                name = name,
                email = email,
                objectNames = imageNames
            )
        ).enqueue(object : ApiClient.ApiCallback<DOResponse<StateData>>() {
            // The request is only logged and reported as a snackbar; the state is left unchanged.
            override fun onError(response: DOResponse<StateData>?, localError: com.lantetra.marche.core.network.models.common.Error) {
                Log.e("addvm", localError.toString())
                // The form stays as typed, so the user can submit again.
                updateListener.route(SnackbarRoute(localError.title ?: "Something Unexpected Happened").toRouteString())
            }

            override fun onSuccess(body: DOResponse<StateData>?) {
                // A response that is not successful, or that carries no data, is dropped with no
                // message to the user.
                body?.let { response ->
                    if (response.isSuccess && response.data != null) {
                        val data = response.data
                        val currentState = state.value

                        // Each key of the returned state overwrites the matching part of the
                        // current model in place. Text and description become null when their keys
                        // are absent.
                        currentState?.data?.text = data?.state?.get("text") as? String
                        val subscriptV2 = data?.state?.get("subscriptV2") as? Map<String, Any>
                        if (subscriptV2 != null) {
                            currentState?.data?.subscriptV2?.restoreState(subscriptV2)
                        }

                        val subTitle = data?.state?.get("subtitle") as? Map<String, Any>
                        if (subTitle != null) {
                            currentState?.data?.subtitle?.applyState(subTitle)

                        }
                        currentState?.data?.description = data?.state?.get("description") as? String

                        val fields = data?.state?.get("fields") as? Map<String, Any>
                        // A missing "fields" entry clears the form's fields entirely instead of
                        // leaving the old ones.
                        if (fields == null) {
                            currentState?.data?.fields = null
                        } else {
                            currentState?.data?.fields?.updateFromState(fields)
                        }

                        val cta = data?.state?.get("cta") as? Map<String, Any>
                        if (cta != null) {
                            currentState?.data?.cta?.updateFromState(cta)
                        }

                        // The merged model is published before any redirect is routed, so the page
                        // shows the new state first.
                        state.value = currentState
                        if (data?.redirects != null) {
                            // Redirects are routed one by one through updateListener in the order
                            // the server listed them.
                            for (redirect in data.redirects!!) {
                                updateListener.route(redirect)
                            }
                        }

                    }
                }
            }
        })

    }

    private fun openGlpSheet(props: HashMap<String, String>) {
        // A new sheet is created on every GLP page event. It receives updateListener, so its
        // actions come back through the same dispatch.
        glpBottomSheetFragment =
            GlpBottomSheetFragment.newInstance(props, updateListener)
        glpBottomSheetFragment.show(fragmentCallBack.getFragmentManager(), "CS")
    }

    fun addImages(uris: List<Uri>, context: Context) {

        // newState is the same object as state.value, not a copy, so every change below is visible
        // on the live model even before it is reassigned.
        var newState = state.value
        val userSelectedImages = state.value?.data?.feedBackImageDataModel?.userSelectedImages?.toMutableMap() ?: mutableMapOf()

        // Images are added one at a time, and the first failure stops the loop while keeping those
        // already added. For example, with 2 selected and 2 picked, the first is added (size 3)
        // and the second hits the cap and returns.
        for (uri in uris) {

            val fileSize = FileUtils.getFileSize(fragmentCallBack.getContext(), uri)

            // The cap is checked before adding, against the count that includes images added
            // earlier in this same call.
            if (userSelectedImages.size >= 3) {
                state.value?.data?.feedBackImageDataModel?.warningText =
                    "You cannot select more than 3 images"
                state.value = newState
                return
            }

            // 10 * 1024 * 1024 is 10,485,760 bytes, and a file of exactly that size is still
            // accepted.
            if (fileSize > 10 * 1024 * 1024L) {
                newState?.data?.feedBackImageDataModel?.warningText =
                    "One or more images exceeds size limit of 10mb"
                state.value = newState
                return
            } else {
                // The name is the map key, so picking a file with a name already selected replaces
                // that entry without raising the count.
                val fileName = FileUtils.getFileName(uri,context) ?: randomFileName()
                userSelectedImages[fileName] =
                    ImageFile(name = fileName, imageUri = uri)
                newState?.data?.feedBackImageDataModel?.userSelectedImages = userSelectedImages
                // Any earlier warning is cleared by a successful add.
                newState?.data?.feedBackImageDataModel?.warningText = null
            }
        }
        state.value = newState
    }

    fun removeImage(name: String?) {
        name ?: return

        // Removing an image also clears any cap or size warning, and the entry is removed from the
        // live map in place.
        state.value?.data?.feedBackImageDataModel?.warningText = null
        state.value?.data?.feedBackImageDataModel?.userSelectedImages?.remove(name)
        // Assigning the same object again still makes LiveData dispatch, so observers redraw the
        // list.
        state.value = state.value
    }

    fun updateCanAddImages(){
        val numberSelected = state.value?.data?.feedBackImageDataModel?.userSelectedImages?.size ?: 0
        // With three or more images, only the warning is shown and canAddImages keeps its current
        // value.
        if(numberSelected >= 3){
            state.value?.data?.feedBackImageDataModel?.warningText = "You cannot select more than 3 images"
            state.value = state.value
        }else{
            canAddImages.value = true
        }
    }

    fun fetchSupportPage(marcheAPIService: ApiService, query: HashMap<String, String>) {
        // The shimmer placeholder is shown only on a first load. A refetch keeps the existing
        // content or error on screen until the response arrives.
        if (state.value?.data ==null && state.value?.error == null) {
            val supportFormPageLoadingData = SupportFormPageModel()
            supportFormPageLoadingData.showShimmer = true
            state.value = supportFormPageLoadingData
        }

        marcheAPIService.getSupportPage(query).enqueue(object : ApiClient.ApiCallback<DOResponse<SupportPageData>>() {
            override fun onError(response: DOResponse<SupportPageData>?, localError: com.lantetra.marche.core.network.models.common.Error) {
                Log.e("TEST", localError.title.toString())
                // A failed request replaces the whole model, dropping any loaded form and image
                // selection.
                val stateModel = SupportFormPageModel()
                stateModel.error = ErrorModel(localError)
                stateModel.showShimmer = false
                state.value = stateModel
            }

            override fun onSuccess(response: DOResponse<SupportPageData>?) {

                // A successful fetch builds a fresh model, so any earlier image selection and
                // warning are not carried over.
                val stateModel = SupportFormPageModel()
                if (response != null && response.isSuccess) {
                    var data = response.data
                    stateModel.data = SupportPageDataModel(
                        text = data?.text,
                        subscriptV2 = data?.subscriptV2,
                        subtitle = data?.subtitle,
                        fields = data?.fields,
                        description = data?.description,
                        formTitle = data?.formTitle,
                        cta = data?.cta
                    )
                    stateModel.showShimmer = false
                    // CTA state is computed from the fetched fields with the same rules used for
                    // later validation events.
                    stateModel.isCtaEnable = validateFields(data?.fields)
                } else {
                    // A response that is not successful uses the server's error list rather than a
                    // local error.
                    stateModel.error = ErrorModel(response?.errors)
                    stateModel.showShimmer = false
                }

                state.value = stateModel
            }

        })
    }

    inner class ImageUploadCallback(
        private val map: Map<String, ImageFile?>?,
        private val contentResolver: ContentResolver,
        private val onLinks: () -> Unit
    ) : ApiClient.ApiCallback<DOResponse<Map<String, String>>>() {
        // Without links no image is uploaded, so onLinks does not run and the page says so.
        // Currently we do not handle the error if one of the images failed to upload.
        override fun onError(
            response: DOResponse<Map<String, String>>?,
            localError: com.lantetra.marche.core.network.models.common.Error
        ) {
            // Only a warning is added; the selected images stay in place so the user can submit
            // again.
            val currentState = state.value
            currentState?.data?.feedBackImageDataModel?.warningText = "Images could not be uploaded, please try again"
            state.value = currentState
        }

        override fun onSuccess(body: DOResponse<Map<String, String>>?) {
            // A response that is not successful is treated like a network error, with an empty
            // Error, so the same warning is shown and onLinks does not run.
            if (body?.isSuccess != true) return onError(body, com.lantetra.marche.core.network.models.common.Error())
            body?.let {
                val imageNameUrlMap = it.data
                // A link whose key matches no selected image is skipped. When data is null,
                // nothing is uploaded but onLinks still runs.
                imageNameUrlMap?.entries?.forEach {
                    // The upload URL arrives Base64-encoded
                    val decodedUrl = Base64.decode(it.value,Base64.DEFAULT).decodeToString()
                    val imageFile = map?.get(it.key)
                    if (imageFile != null) {
                        // Each upload runs on the IO dispatcher in GlobalScope. No upload is
                        // awaited, so onLinks runs right after all of them have been started.
                        GlobalScope.launch(Dispatchers.IO) {
                            FileUtils.uploadFile(
                                fileUri = imageFile.imageUri,
                                preSignedUrl = decodedUrl,
                                contentResolver = contentResolver
                            )
                        }
                    }

                }

            }
            onLinks()
        }
    }

    fun uploadImages(contentResolver: ContentResolver, onLinks: () -> Unit) {
        // With no selection map, no presign request is made and onLinks runs at once.
        state.value?.data?.feedBackImageDataModel?.userSelectedImages?.let { map ->
            var imageNames = ArrayList(map.keys)
            ApiClient.apiService.requestPresignedLinks(ImagesNames(imageNames))
                .enqueue(ImageUploadCallback(map, contentResolver, onLinks))
        } ?: onLinks()
    }

}
