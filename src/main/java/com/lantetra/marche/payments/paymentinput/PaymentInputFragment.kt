/*
 * Shows the payment details input page and passes its view model's state to the screen. On attach
 * it creates the view model, gives it the host as RouteListener when the host implements one, and
 * starts loading the input with the shared API service and the page query. Each later page query
 * update stores the query and loads again. Once the view exists, input state goes to a
 * PaymentInputViewController bound to the layout, and progress state shows or dismisses a progress
 * dialog.
 */
package com.lantetra.marche.payments.paymentinput

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.PaymentDetailsInputFragmentBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.payments.paymentinput.view.PaymentInputViewController
import com.lantetra.marche.shared.views.ProgressDialogFragment

class PaymentInputFragment : BasePageFragment(), Observer<Any> {

    private lateinit var viewModel: PaymentInputViewModel
    private val pageRequest: ApiService = ApiClient.apiService

    private lateinit var progressDialogFragment: ProgressDialogFragment

    private lateinit var paymentDetailsInputFragmentBinding: PaymentDetailsInputFragmentBinding

    private val progressObserver = Observer<Boolean> {
        showProgressDialog(it)
    }

    private fun showProgressDialog(showProgress: Boolean) {
        if(showProgress){
            progressDialogFragment.show(parentFragmentManager, "progress dialog")
        }else if(progressDialogFragment.isAdded){
            progressDialogFragment.dismiss()
        }
    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        // A fragment that is not attached to an activity skips the reload.
        activity?.let {
            viewModel.loadPaymentInput(pageRequest, pageQuery, it)
        }
    }

    fun showToast(text: String){
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }

    override fun onChanged(value: Any) {
        // Assumes every received value is a String; any other type throws ClassCastException here.
        showToast(value as String)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(PaymentInputViewModel::class.java)
        try {
            // If the host does not implement RouteListener, the stack trace is printed and
            // routeHandler stays unset.
            viewModel.routeHandler = context as RouteListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        // The first load starts at attach time with pageQuery as it stands then; activity must be
        // non-null here or this throws.
        viewModel.loadPaymentInput(pageRequest, pageQuery, activity!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutView = inflater.inflate(R.layout.payment_details_input_fragment, container, false)
        // Kept for the view controller that onViewCreated creates.
        paymentDetailsInputFragmentBinding = PaymentDetailsInputFragmentBinding.bind(layoutView)
        return layoutView
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the controller's updates to this view's lifetime.
        viewModel.inputState.observe(viewLifecycleOwner, PaymentInputViewController(paymentDetailsInputFragmentBinding, viewModel.actionRouter))
        // Created before observing progress state because showProgressDialog reads this lateinit
        // field once progress values start to arrive.
        progressDialogFragment = ProgressDialogFragment()
        viewModel.progressState.observe(this.viewLifecycleOwner, progressObserver)
    }

}
