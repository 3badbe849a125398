/*
 * Shows a membership popup as a bottom sheet whose content comes from a view model request.
 * newInstance packs the query map into the arguments and sets the router directly. onAttach then
 * reads the query, builds the view model, makes the hosting context its route listener and starts
 * the fetch. onCreateView sizes the sheet from the screen height. onViewCreated binds the view
 * model's model data to a MemberShipSubView, expands the sheet and closes it once the dismiss data
 * turns true.
 */
package com.lantetra.marche.bag.membershipsub

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.lantetra.R
import com.lantetra.marche.bag.membershipsub.view.MemberShipSubView
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.TypeCastException

class MemberShipSubBottomSheet : BottomSheetDialogFragment() {
    private lateinit var viewModel: MemberShipSubViewModel
    lateinit var stateUpdater: Router
    private var behavior: BottomSheetBehavior<View>? = null
    private var queryParams: HashMap<String, String> = HashMap()
    private val apiService = ApiClient.apiService

    companion object {
        /**
         * Kept in the companion, so all sheets share it; onAttach overwrites it from a pageId
         * argument that newInstance never puts, so it stays null for sheets made that way.
         */
        private var pageId: String? = null

        fun newInstance(
            queryHashMap: HashMap<String, String>,
            stateUpdater: Router
        ): MemberShipSubBottomSheet {
            val bottomSheet = MemberShipSubBottomSheet()
            val args = Bundle()
            bottomSheet.stateUpdater = stateUpdater
            args.putSerializable("ARG_PAGE_QUERY", queryHashMap)
            bottomSheet.arguments = args
            return bottomSheet
        }
    }

    private fun computeSheetHeight(): Int? {
        val dm = context?.resources?.displayMetrics ?: return null
        // Leave 184dp of the screen above the sheet
        return (dm.heightPixels - context?.resources!!.displayMetrics.density * 184).toInt()
    }

    private fun dismissIfTrue(shouldDismiss: Boolean?) {
        if (shouldDismiss == true) dialog?.dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pageId = arguments?.getString("pageId")

        // The view model is scoped to this fragment, and its route handler is reassigned to the
        // current context on each attach.
        viewModel = ViewModelProvider(this).get(MemberShipSubViewModel::class.java)

        try {
            viewModel.routeHandler = context as RouteListener
        } catch (exception: TypeCastException) {
            exception.printStackTrace()
        }

        // A missing or wrongly typed argument gives an empty query rather than failing.
        queryParams = arguments?.getSerializable("ARG_PAGE_QUERY") as? HashMap<String, String> ?: HashMap()
        viewModel.fetchMembership(apiService, queryParams)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.membership_sub_bottom_sheet, container, false)


        val rootView = view.findViewById<LinearLayout>(R.id.root)
        val params = rootView.layoutParams as LinearLayout.LayoutParams?

        params?.height = computeSheetHeight() ?: ViewGroup.LayoutParams.WRAP_CONTENT
        if (params != null) {
            rootView.layoutParams = params
        }

        view.parent?.let {
            behavior = BottomSheetBehavior.from(it as View)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the behavior reference so it does not outlive the fragment.
        behavior = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system builds anew has no router, which only newInstance sets, so it closes.
        if (!::stateUpdater.isInitialized) return dismiss()
        viewModel.modelLiveData.observe(viewLifecycleOwner, MemberShipSubView(view, stateUpdater, viewModel.routeUpdater))
        (this.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        viewModel.dismissLiveData.observe(viewLifecycleOwner) {
            dismissIfTrue(it)
        }
    }
}
