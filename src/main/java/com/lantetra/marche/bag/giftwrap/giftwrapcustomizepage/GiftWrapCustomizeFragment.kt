/*
 * Shows the gift wrap customize form in a dialog themed with R.style.AppTheme. onAttach gets the
 * ViewModel, hooks up the host's RouteListener and starts loading. onViewCreated then connects a
 * GiftWrapCustomizePageView to the ViewModel's form state, snackbar data and close event.
 */
package com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.bag.giftwrap.giftwrapcustomizepage.view.GiftWrapCustomizePageView
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.VerticalRvViewBinding

class GiftWrapCustomizeFragment : DialogFragment() {

    lateinit var viewModel: GiftWrapCustomizeViewModel
    private lateinit var binding: VerticalRvViewBinding

    companion object {
        fun newInstance(): GiftWrapCustomizeFragment = GiftWrapCustomizeFragment()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.AppTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(GiftWrapCustomizeViewModel::class.java)
        try {
            // A host that does not implement RouteListener makes this cast throw; the exception is
            // caught and routeHandler is left unset.
            viewModel.routeHandler = context as RouteListener
        } catch (e: Exception) {
            // Ignored when the host context does not handle routes
        }

        // Loading starts before the view exists; LiveData keeps the latest value, so the page view
        // still receives it when it starts observing in onViewCreated.
        viewModel.loadCustomizePage(ApiClient.apiService)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.vertical_rv_view, container, false)
        this.binding = VerticalRvViewBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val router = viewModel.stateUpdater
        val pageView = GiftWrapCustomizePageView(binding, router)
        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, even if
        // the fragment itself lives on.
        viewModel.customizeStateLiveData.observe(viewLifecycleOwner, pageView)
        viewModel.loadingState.observe(viewLifecycleOwner, pageView.stateObserver)
        viewModel.closePopupEvent.observe(viewLifecycleOwner) {
            // Only true dismisses; the initial null does not.
            if (it == true) {
                dismiss()
            }
        }
    }
}
