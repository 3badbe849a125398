/*
 * Shows a bottom sheet whose content a view model loads, and closes the sheet when that view model
 * signals. It must be built by newInstance, which puts the caller's Router on the instance and the
 * page query in the arguments. onAttach reads the query and binds the view model to the host
 * activity, onActivityCreated starts the load, and onViewCreated connects the view model's
 * LiveData to the view. Once shown, the sheet is sized from the screen height and fully expanded.
 */
package com.lantetra.marche.details.reiviewpage.reviewsucess

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.details.reiviewpage.reviewsucess.view.WriteReviewSuccessObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.HashMap

class ReviewSuccessBottomSheet : BottomSheetDialogFragment() {

    lateinit var stateUpdater: Router

    private var pageQuery = HashMap<String, String>()

    private val marcheApiService: ApiService = ApiClient.getApiService()

    private lateinit var viewModel: ReviewSuccessViewModel

    /**
     * Any value posted to dismissLiveData closes the sheet; the Boolean itself is ignored.
     */
    private val successObserver = Observer<Boolean> { onSuccessChanged(it) }

    private fun onSuccessChanged(value: Boolean) {
        dismiss()
    }

    // Screen height minus 168dp
    private fun computePeekHeight(): Int? {
        // For a 2400px-tall screen at density 3 this gives 2400 - 168*3 = 1896px; with no attached
        // context the chain yields null.
        return context?.resources?.displayMetrics?.heightPixels?.toFloat()
            ?.minus(168 * (context?.resources?.displayMetrics?.density!!))
            ?.toInt()
    }

    private fun configureSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        val clSuccess = bottomSheetDialog.findViewById<ConstraintLayout>(R.id.cl_success)
        // A null height, when there is no context, falls back to WRAP_CONTENT.
        clSuccess?.layoutParams?.height = computePeekHeight() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        // The layout's parent is the container that carries BottomSheetBehavior; forcing
        // STATE_EXPANDED opens it at the set height instead of a collapsed peek.
        BottomSheetBehavior.from(clSuccess?.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { configureSheet(it) }
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onAttach has set pageQuery and viewModel; a kept view model already holds its
        // last state, so no shimmer is posted again.
        viewModel.loadReviewSuccess(marcheApiService, pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pageQuery = arguments?.getSerializable("ARG_PAGE_QUERY") as HashMap<String, String>

        // Scoped to this fragment, so the view model and its loaded state outlive configuration
        // changes.
        viewModel = ViewModelProvider(this).get(ReviewSuccessViewModel::class.java)
        try {
            // The host activity receives every page and state change that the sheet's router does
            // not handle itself.
            viewModel.routeHandler = context as RouteListener
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.review_sucess_page_bs, container, false)
    }

    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = object : Listener {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system builds anew has no router, which only newInstance sets, so it closes.
        if (!::stateUpdater.isInitialized) return dismiss()

        // Both observers use the view lifecycle, so they detach when the sheet's view is
        // destroyed.
        viewModel.dismissLiveData.observe(viewLifecycleOwner, successObserver)

        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            WriteReviewSuccessObserver(view, stateUpdater, viewModel.stateUpdater, dialog)
        )
    }

    interface Listener {

    }

    companion object Factory {
        fun newInstance(
            queryHashMap: HashMap<String, String>,
            productDetailPageContentStateUpdater: Router
        ): ReviewSuccessBottomSheet {
            val fragment = ReviewSuccessBottomSheet()
            val bundle = Bundle()
            // The router lives only on this instance, not in the arguments; the query map is
            // stored under ARG_PAGE_QUERY and read back in onAttach.
            fragment.stateUpdater = productDetailPageContentStateUpdater
            bundle.putSerializable("ARG_PAGE_QUERY", queryHashMap)
            fragment.arguments = bundle
            return fragment
        }
    }
}
