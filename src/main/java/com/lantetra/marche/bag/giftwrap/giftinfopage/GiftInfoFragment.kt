/*
 * Shows the gift box info popup as a dialog built on the app theme. onAttach creates the
 * fragment-scoped view model and starts the network load. onCreateView inflates the vertical list
 * layout and keeps its binding. onViewCreated then connects the state to a GiftInfoView and
 * dismisses the dialog when a close event arrives. onViewCreated needs viewModel from onAttach and
 * binding from onCreateView to be set before it runs.
 */
package com.lantetra.marche.bag.giftwrap.giftinfopage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.bag.giftwrap.giftinfopage.view.GiftInfoView
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.databinding.VerticalRvViewBinding

class GiftInfoFragment : DialogFragment() {

    private lateinit var binding: VerticalRvViewBinding
    lateinit var viewModel: GiftInfoViewModel
    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        // The dialog takes the app theme rather than the platform's default dialog style.
        return Dialog(requireContext(), R.style.AppTheme)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The view model is scoped to this fragment. When the fragment is attached again, the
            // same model is reused and loadGiftInfo cancels any pending request before sending a
            // new one.
            viewModel = ViewModelProvider(this).get(GiftInfoViewModel::class.java)
            viewModel.loadGiftInfo(ApiClient.apiService)
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(
            R.layout.vertical_rv_view,
            container, false
        )
        binding = VerticalRvViewBinding.bind(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The state observer and the stateUpdater come from the same view model, so routes that
        // start in the view are handled by GiftInfoRouteHandler.
        val infoView = GiftInfoView(binding, viewModel.stateUpdater)
        viewModel.stateLiveData.observe(viewLifecycleOwner, infoView)
        // Only an explicit true dismisses; a false or null value leaves the dialog open.
        viewModel.closePopupEvent.observe(viewLifecycleOwner) { closeEvent ->
            if (closeEvent == true) {
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(): GiftInfoFragment {
            return GiftInfoFragment()
        }
    }
}
