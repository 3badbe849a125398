/*
 * A bottom-sheet dialog that loads a cross-selling page and shows it at a height fitted to the
 * screen. newInstance puts the query map into the arguments and the page router onto a field.
 * onAttach then reads the map back, gets a fragment-scoped CrossSellingViewModel and hands it the
 * host context as its RouteListener. onActivityCreated starts the fetch. onViewCreated links the
 * view model's LiveData to the content binder and to dismissal.
 */
package com.lantetra.marche.details.crossselling

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer

import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.details.crossselling.view.CrossSellingViewBinder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.TypeCastException

class CrossSellingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Held only in this field and not in the arguments Bundle, so it is null whenever the fragment
     * manager rebuilds the sheet without newInstance.
     */
    private var contentStateUpdater: Router? = null

    fun setContentStateUpdater(updater: Router) {
        this.contentStateUpdater = updater;
    }

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    private lateinit var viewModel: CrossSellingViewModel

    private var queryHashMap: HashMap<String, String> = hashMapOf()

    private val marcheAPIService: ApiService = ApiClient.getApiService()

    companion object {
        // The query map is stored in the arguments, where onAttach reads it back, while the router
        // is set directly on the new instance.
        fun newInstance(queryHashMap: HashMap<String, String>, productDetailPageContentStateUpdater: Router): CrossSellingBottomSheet {
            val sheet = CrossSellingBottomSheet()
            val args = Bundle()
            sheet.setContentStateUpdater(productDetailPageContentStateUpdater)
            args.putSerializable("ARG_PAGE_QUERY", queryHashMap)
            sheet.arguments = args
            return sheet
        }
    }

    /**
     * Dismisses on every emitted value, including false, because handleHideEvent ignores its flag.
     */
    private var hideObserver = Observer<Boolean> { it ->
        handleHideEvent(this, it)
    }

    private fun handleHideEvent(sheet: CrossSellingBottomSheet, hide: Boolean) {
        sheet.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.fetchPage(marcheAPIService, queryHashMap)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Expects the Bundle set by newInstance; without it, the null result cannot be cast to the
        // non-null map type.
        queryHashMap = arguments?.getSerializable("ARG_PAGE_QUERY") as HashMap<String, String>
        val factory = ViewModelProvider(this)
        viewModel = factory.get(CrossSellingViewModel::class.java)
        try {
            viewModel.routeHandler = context as RouteListener
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A sheet rebuilt without its router removes itself before super.onCreate runs, so it is
        // never shown in that state.
        if (contentStateUpdater == null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.cs_bottom_sheet_page, container, false)

        val root = view.findViewById<LinearLayout>(R.id.root)

        var params = root.layoutParams as LinearLayout.LayoutParams?
        params?.height = computeSheetHeight() ?: WRAP_CONTENT
        if (params != null) {
            root.layoutParams = params
        }

        if (view.parent != null) {
            val parent: View = view.parent as View
            bottomSheetBehavior = BottomSheetBehavior.from(parent)
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.hideSignal.observe(viewLifecycleOwner, hideObserver)
        // Each content state is passed to CrossSellingViewBinder along with the page router, the
        // view model's own router and the dialog.
        viewModel.contentLiveData.observe(viewLifecycleOwner,
            CrossSellingViewBinder(view, contentStateUpdater, viewModel.stateUpdater, this.dialog))
    }

    private fun computeSheetHeight(): Int? {

        // Screen height minus 200dp
        context?.resources?.displayMetrics?.heightPixels?.let { displayHeight ->
            return (displayHeight - context?.resources!!.displayMetrics.density * 200).toInt()
        }

        return null
    }

}
