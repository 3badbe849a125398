/*
 * Hosts the payment processing screen. onCreate reads the tracking id and the cred-app flag from
 * the page query, and onCreateView passes them to a fragment-scoped ViewModel together with the
 * host as the route listener. onViewCreated then connects a renderer to the ViewModel's status
 * LiveData and starts the first status fetch, so the ViewModel must be set up before it. onDestroy
 * cancels any countdown the ViewModel started.
 */
package com.lantetra.marche.paymentprocessing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.VerticalRvViewBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.payments.paymentinput.template.method.CredAppConstants
import com.lantetra.marche.paymentprocessing.view.PaymentProcessingRenderer
import java.util.HashMap

class PaymentProcessingFragment : BasePageFragment() {

    lateinit var viewModel: PaymentProcessingViewModel
    private lateinit var binding: VerticalRvViewBinding
    lateinit var trackingId: String
    private var credAppPresent: Boolean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key yields the string "null" here, so trackingId is always set and the check
        // below tests the raw query value.
        trackingId = pageQuery["trackingId"].toString()
        // toBoolean gives true only for "true" in any letter case. A missing key leaves the flag
        // null.
        credAppPresent = pageQuery[CredAppConstants.credAppPresent]?.toBoolean()

        if (pageQuery["trackingId"] == null) {
            CrashlyticsProvider.getInstance().logException(
                NullPointerException(
                    "trackingId cannot be null: trackingId=" + pageQuery["trackingId"]
                )
            )

            // commit() schedules the removal instead of running it at once.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // ViewModel
        viewModel = ViewModelProvider(this)[PaymentProcessingViewModel::class.java]
        // RouteListener
        viewModel.routeHandler = context as RouteListener
        // args
        viewModel.trackingId = trackingId
        // The raw nullable flag goes to the ViewModel, whose countdown posts remaining time only
        // when paused is exactly false. A missing flag therefore suppresses those updates.
        viewModel.paused = credAppPresent

        val view = inflater.inflate(R.layout.vertical_rv_view, container, false)
        binding = VerticalRvViewBinding.bind(view)

        return view
    }

    override fun onDestroy() {
        viewModel.timer?.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val stateUpdater = viewModel.stateUpdater
        // Unlike viewModel.paused, the renderer gets a missing flag as false.
        val renderer = PaymentProcessingRenderer(
            binding,
            stateUpdater,
            credAppPresent ?: false
        )

        // Observing with viewLifecycleOwner stops updates to the renderer once the view is
        // destroyed, even if the fragment lives on.
        viewModel.statusLiveData.observe(viewLifecycleOwner, renderer)
        viewModel.fetchPaymentStatus(ApiClient.apiService, trackingId)
    }

    /**
     * Query changes after creation are ignored.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
    }

    companion object
}
