/*
 * Hosts the support page. On attach it creates a SupportViewModel and gives it the activity as
 * route handler, plus a host that exposes the parent fragment manager. Once the view exists it
 * fetches the page and renders view-model state through SupportStateView. When canAddImages emits
 * true, it opens the system image picker and passes the picked URIs back to the view model. Page
 * query updates merge into pageQuery and trigger a fresh fetch.
 */
package com.lantetra.marche.support

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.support.view.SupportStateView
import kotlin.TypeCastException

class SupportFragment: BasePageFragment() {
    companion object
    private lateinit var viewModel: SupportViewModel
    private val apiConfig = ApiClient.apiService
    /**
     * This is registered as a property initializer so registration happens while the fragment is
     * being created, as the activity result API requires; the picker accepts at most three items.
     */
    private val imagePickerLauncher  = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(3)) {
        images -> handleSelectedUris(images)
    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        // Merging keeps earlier keys unless the update overrides them; for example, {page=1}
        // followed by {sort=new} fetches with both keys.
        pageQuery.putAll(updatedPageQuery)
        viewModel.fetchSupportPage(apiConfig, pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to this fragment and created here, so it exists before
        // onPageQueryUpdated or onViewCreated use it.
        viewModel = ViewModelProvider(this@SupportFragment).get(SupportViewModel::class.java)

        try {
            // The attaching context is expected to implement RouteListener.
            viewModel.routeHandler = context as RouteListener
            viewModel.fragmentCallBack = ParentFragmentHost(context, this)
        } catch (e: TypeCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.support_page_view, container, false)
    }

    override fun onPause() {
        super.onPause()
        // This hides the soft keyboard whenever the page leaves the foreground.
        com.mikepenz.materialize.util.KeyboardUtil.hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        // A state update is requested every time the page returns to the foreground.
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchSupportPage(apiConfig, pageQuery)
        // The observers are tied to the view lifecycle, so they stop with the view and are added
        // again if the view is recreated.
        viewModel.state.observe(viewLifecycleOwner, SupportStateView(view, viewModel.updateListener))
        viewModel.canAddImages.observe(viewLifecycleOwner) {
            // Only a true value opens the picker, limited to images; false is ignored.
            if (it) imagePickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }

    private fun handleSelectedUris(uris: List<Uri>) {
        viewModel.addImages(uris, requireContext())
    }

    /**
     * The parent fragment manager is read through the fragment reference on each call, not
     * captured at attach time.
     */
    private class ParentFragmentHost(private val context: Context, private val fragment: SupportFragment) : FragmentHost {
        override fun getFragmentManager(): FragmentManager {
            return fragment.parentFragmentManager
        }

        override fun getContext(): Context {
            return context
        }

    }

    interface FragmentHost {
        fun getFragmentManager(): FragmentManager
        fun getContext(): Context
    }
}
