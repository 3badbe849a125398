/*
 * Runs a membership alert as a dialog backed by MembershipViewModel. onAttach fetches the view
 * model, hands it the host context as its route listener and starts the request. onViewCreated
 * then observes two LiveData streams, rendering each result through MembershipAlertView and
 * closing when dismissal is true. Links in the view route through the view model's Router, whose
 * handler either closes the dialog or forwards to the host.
 */
package com.lantetra.marche.shared.views.alert.membership

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.views.alert.membership.view.MembershipAlertView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * Content comes from the membership alert request, built from filters and this fragment's tag. The
 * dialog closes when the view model reports dismissal, and a dialog the system recreates, having no
 * filters, closes on attach.
 */
class MembershipAlertDialogFragment (
    private val stateUpdater: Router? = null,
    private val filters: HashMap<String, String>? = null,
) : DialogFragment() {
    /**
     * Scoped to this fragment by ViewModelProvider(this), so it outlives configuration changes
     * together with the fragment.
     */
    private lateinit var viewModel: MembershipViewModel
    private val adapter = ItemAdapter<IItem<*>>()
    private val fastAdapter = FastAdapter.with(adapter)
    private val apiService = ApiClient.apiService

    /**
     * Only true closes the dialog; false is ignored.
     */
    private fun dismissOnSuccess(success: Boolean) {
        if (success) {
            dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The route handler is assigned before loadAlertPage runs, so it is already set when a
        // result arrives.
        viewModel = ViewModelProvider(this).get(MembershipViewModel::class.java)
        try {
            // If the host context is not a RouteListener, the failed cast is swallowed and
            // routeHandler stays unassigned.
            viewModel.routeHandler = context as RouteListener
        } catch (ignored: Exception) {}

        if (filters == null) return dismiss()
        // The fragment's tag goes with the filters, so the tag given when showing the dialog
        // selects which alert is fetched.
        viewModel.loadAlertPage(apiService, filters, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.membership_alert_dialog, container, false)

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(true)
        // The dialog takes the full window width, while its height follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultLiveData.observe(
            viewLifecycleOwner, MembershipAlertView(
                view,
                viewModel.stateUpdater,
                dialog,
            )
        )
        // Both observers are tied to the view's lifecycle, so updates stop once the view is
        // destroyed.
        viewModel.dismissLiveData.observe(viewLifecycleOwner, this::dismissOnSuccess)
    }
}
