/*
 * Hosts the lanyard popup as a white dialog sized to a share of the main activity's width and
 * height. onAttach creates the view model, gives it the host as route listener and starts the
 * request. onCreateView shows a shimmer while the content stays invisible. onViewCreated connects
 * the binder to the state LiveData and dismisses on a true close event. The player in the video
 * view is released before the binding is dropped.
 */
package com.lantetra.marche.details.lanyardpopup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.LanyardPopupBinding
import com.lantetra.marche.main.MainActivity

class LanyardPopupFragment : DialogFragment() {


    companion object {
        fun newInstance(params: HashMap<*, *>): LanyardPopupFragment {
            val fragment = LanyardPopupFragment()
            val args = Bundle()
            // The params are stored as a serializable argument under the key ARG_PAGE_QUERY.
            args.putSerializable("ARG_PAGE_QUERY", params)
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var viewModel: LanyardPopupViewModel
    private var _binding: LanyardPopupBinding? = null
    private val queryParams: HashMap<String, Any?> = HashMap()
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val back = ColorDrawable(Color.WHITE)
        val inset = InsetDrawable(back, 0)
        dialog.window?.setBackgroundDrawable(inset)
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment, and each onAttach starts a fetch, even when
        // the view model already holds a state.
        viewModel = ViewModelProvider(this).get(LanyardPopupViewModel::class.java)
        try {
            // The host is expected to implement RouteListener
            viewModel.routeHandler = context as RouteListener
            viewModel.fetchLanyardPopup(ApiClient.apiService)
        } catch (e: Exception) {
            // Failures while wiring the host or starting the request are ignored
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.lanyard_popup, container, false)
        _binding = LanyardPopupBinding.bind(view)
        binding.shimmerLayout.showShimmer(true)
        // INVISIBLE keeps the content in layout, so the video view can be measured before
        // bindPopup makes it visible.
        binding.scrollContainer.setVisibility(View.INVISIBLE)
        return view
    }

    override fun onDestroyView() {
        // Released while the binding is still valid, because after the next line the views can no
        // longer be reached.
        binding.vvSbContent.player?.release()
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val widthShare = 0.9
        val heightShare = 0.765
        // With a screen width of 1000 px the dialog is 900 px wide, and a height of 1000 px gives
        // 765 px after toInt drops the fraction. Either value being null throws here.
        val width = MainActivity.width!! * widthShare
        val height = MainActivity.height!! * heightShare
        dialog?.window?.setLayout(width.toInt(), height.toInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val popupBinder = LanyardPopupBinder(binding, stateUpdater = viewModel.stateUpdater)
        // The observer is bound to the view lifecycle, so the binder stops receiving states after
        // onDestroyView.
        viewModel.popupData.observe(viewLifecycleOwner, popupBinder)
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            if (it) {
                dismiss()
            }
        }
    }

}
