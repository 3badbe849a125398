/*
 * Shows a bottom sheet that loads a page from a query map and draws it through GlpView.
 * newInstance puts the query into the arguments and gives the Router straight to the instance.
 * onAttach reads the query and links a GlpViewModel to the host's RouteListener. onActivityCreated
 * then starts the load, and onViewCreated subscribes the view to page data and to the close event.
 * The view model's closeEvent is posted for hide actions, back actions and requests for pages
 * other than GLP, and it dismisses the sheet.
 */
package com.lantetra.marche.support.glp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.support.glp.view.GlpView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.TypeCastException

class GlpBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Obtained with ViewModelProvider(this), so the page data belongs to this fragment's
     * ViewModelStore and not to the activity's.
     */
    private lateinit var viewModel: GlpViewModel
    /**
     * Held only on the instance and not in the arguments, so a fragment that the system rebuilds
     * starts with null here.
     */
    private var stateUpdater: Router? = null
    private var pageQuery: HashMap<String, String> = HashMap()
    private val apiService = ApiClient.getApiService()
    /**
     * Dismisses on every emission, whatever the Boolean carries.
     */
    private val pageStateObserver = Observer<Boolean> { dismissSheet(it) }

    private fun dismissSheet(value: Boolean) {
        dismiss()
    }

    fun setStateUpdater(stateUpdater: Router?) {
        this.stateUpdater = stateUpdater
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.loadGlpPage(apiService, pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires arguments that hold ARG_PAGE_QUERY, as newInstance sets them. onAttach runs
        // before onCreate and onActivityCreated, so pageQuery and viewModel are ready when the
        // load starts.
        pageQuery =
            arguments?.getSerializable(ARG_PAGE_QUERY) as HashMap<String, String>
        viewModel = ViewModelProvider(this).get(GlpViewModel::class.java)
        try {
            // The host context handles every route that the sheet passes on.
            viewModel.routeHandler = context as RouteListener
        } catch (exception: TypeCastException) {
            exception.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without stateUpdater the sheet is removed, and onViewCreated builds no GlpView.
        if (stateUpdater == null) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.glp_bottom_sheet_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val router = stateUpdater ?: return
        // Both observers are bound to the view lifecycle. LiveData gives each new observer the
        // latest value, so a recreated view draws the current page again.
        viewModel.pageData.observe(viewLifecycleOwner, GlpView(view, router, viewModel.stateUpdater))
        viewModel.closeEvent.observe(viewLifecycleOwner, pageStateObserver)

    }

    companion object {

        private const val ARG_PAGE_QUERY = "ARG_PAGE_QUERY"

        fun newInstance(pageQuery: HashMap<String, String>, stateUpdater: Router): GlpBottomSheetFragment {
            val fragment = GlpBottomSheetFragment()
            val args = Bundle()
            fragment.setStateUpdater(stateUpdater)
            args.putSerializable(ARG_PAGE_QUERY, pageQuery)
            fragment.arguments = args
            return fragment
        }
    }
}
