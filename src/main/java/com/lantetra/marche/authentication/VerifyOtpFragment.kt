/*
 * Hosts the OTP form for the number passed in the page query. The view model is made in onAttach,
 * handed the host as RouteListener and a provider that reads this fragment's current pageQuery,
 * then given the phone number. onViewCreated binds OtpView to the view model's user state and
 * errors.
 */
package com.lantetra.marche.authentication

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.authentication.view.OtpView
import com.lantetra.marche.core.router.ParamsProvider
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.main.BasePageFragment

/**
 * The OTP page ("vop"): the phone number comes from the "mobile" query that the sign-in page
 * routes here; confirming and resending go through SignInRouteHandler.
 */
class VerifyOtpFragment : BasePageFragment() {
    private lateinit var viewModel: SignInViewModel

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        this.pageQuery = updatedPageQuery
        viewModel.storePhoneNumber(updatedPageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(SignInViewModel::class.java)
        try {
            // A host that is not a RouteListener only logs the cast failure, leaving the view
            // model without a route handler or a query provider.
            viewModel.routeHandler = context as RouteListener
            viewModel.queryProvider = object : ParamsProvider {
                // Reads pageQuery on each call, so queries updated later through
                // onPageQueryUpdated are seen.
                override fun getParams(): HashMap<String, String> = this@VerifyOtpFragment.pageQuery
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        viewModel.storePhoneNumber(pageQuery)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.verify_otp_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val otpView = OtpView(view, viewModel.stateUpdater)
        viewModel.getUserState().observe(viewLifecycleOwner, otpView)
        viewModel.getErrors().observe(viewLifecycleOwner, otpView.observer)
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }
}
