/*
 * Shows the write-review page as a bottom sheet sized to the screen height minus a fixed margin
 * and opened fully expanded. onAttach reads the page query and sets up a fragment-scoped
 * ReviewViewModel with host callbacks. onViewCreated loads the review popup, binds WriteReviewView
 * to the review state, and watches for dismiss and image-picker requests. Picked images go back
 * into the view model, which is then told to hide the picker. The router is set only by
 * newInstance, so a sheet without it closes at once.
 */
package com.lantetra.marche.details.reiviewpage

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.details.reiviewpage.view.WriteReviewView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReviewBottomSheet : BottomSheetDialogFragment() {

    private lateinit var viewModel: ReviewViewModel
    private var pageQuery: HashMap<String, String> = hashMapOf()
    lateinit var stateUpdater: Router
    private val apiService: ApiService = ApiClient.getApiService()

    /**
     * Returns null when the sheet has no context. The dp margin is scaled by density before it is
     * subtracted: a 2400px screen at density 2.75 gives 2400 - 168 * 2.75 = 2400 - 462 = 1938px.
     */
    private fun calculateSheetHeight(): Int? {
        val screenHeight = context?.resources?.displayMetrics?.heightPixels?.toFloat() ?: return null
        val desiredMarginInDp = 168
        val desiredHeightInPixels = screenHeight - (desiredMarginInDp * context?.resources!!.displayMetrics.density)
        return desiredHeightInPixels.toInt()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Height and expansion are applied on show, when the dialog's sheet container exists.
            setOnShowListener { configureBottomSheet(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The query arrives through the arguments, so it survives recreation, unlike stateUpdater.
        pageQuery = arguments?.getSerializable("ARG_PAGE_QUERY") as HashMap<String, String>

        // Scoped to this fragment, so the view model lives as long as the sheet.
        viewModel = ViewModelProvider(this)[ReviewViewModel::class.java]
        try {
            viewModel.fragmentCallBack = object : FragmentHost {
                override fun getFragmentManager(): FragmentManager = parentFragmentManager
                override fun getContext(): Context = requireContext()
            }

            // The host context has to implement RouteListener for this cast to work.
            viewModel.routeHandler = context as RouteListener
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.review_page_bs, container, false).apply {

        val rootView = findViewById<ConstraintLayout>(R.id.cl_root)
        // First sizing pass on the inflated root; configureBottomSheet sets the same height again
        // on show.
        rootView?.layoutParams?.height = calculateSheetHeight() ?: ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system builds anew has no router, which only newInstance sets, so it closes.
        if (!::stateUpdater.isInitialized) return dismiss()

        viewModel.loadReviewPopup(
            apiService,
            pageQuery
        )
        viewModel.bottomSheetVisibility.observe(viewLifecycleOwner, dismissObserver)

        viewModel.reviewState.observe(
            viewLifecycleOwner,
            WriteReviewView(
                view,
                stateUpdater,
                viewModel.routeCallback,
                dialog
            )
        )

        // Only a true value opens the system photo picker; false leaves it closed.
        viewModel.imagePickerState.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                activityResultLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. The contract allows up to three picked items.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(3)) {
        handleSelectedImages(it)
    }

    /**
     * Every value emitted closes the sheet; the flag itself is not read.
     */
    private val dismissObserver = Observer<Boolean> {
        dismissSheet(it)
    }

    private fun dismissSheet(isVisible: Boolean) {
        dismiss()
    }

    private fun configureBottomSheet(dialog: DialogInterface) {
        dialog as BottomSheetDialog
        val rootView = dialog.findViewById<ConstraintLayout>(R.id.cl_root)
        rootView?.updateLayoutParams { height = calculateSheetHeight() ?: ViewGroup.LayoutParams.WRAP_CONTENT }
        val bottomSheetBehavior = BottomSheetBehavior.from(rootView?.parent as View)
        // Expanded so that the sheet opens at its full computed height instead of a peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun handleSelectedImages(uris: List<Uri>) {
        viewModel.addImages(uris, context = requireContext())
        // Resets the picker state once images come back, so the picker does not stay requested.
        viewModel.hideImagePicker()
    }

    interface FragmentHost {
        fun getFragmentManager(): FragmentManager
        fun getContext(): Context
    }

    companion object {
        fun newInstance(
            queryHashMap: HashMap<String, String>,
            productDetailPageContentStateUpdater: Router
        ): ReviewBottomSheet = ReviewBottomSheet().apply {
            arguments = Bundle().apply {
                // Assigned to the sheet itself, not put in the bundle, so only the query survives
                // recreation.
                stateUpdater = productDetailPageContentStateUpdater
                putSerializable("ARG_PAGE_QUERY", queryHashMap)
            }
        }
    }
}
