/*
 * Hosts the product rating page. The view model is obtained on attach, and once the view exists it
 * is initialized with the API service and page query, with its LiveData wired to a RatingPageView.
 * Image selection runs through a view model flag that opens the system photo picker. The picker's
 * result goes back to the view model before the flag is cleared. viewModel is only assigned in
 * onAttach, so every method that uses it depends on running after that.
 */
package com.lantetra.marche.productrating

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.RatingPageViewBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.productrating.view.RatingPageView
import com.lantetra.marche.shared.util.ContextProvider
import com.mikepenz.materialize.util.KeyboardUtil

class ProductRatingFragment : BasePageFragment() {

    private lateinit var binding: RatingPageViewBinding
    private lateinit var viewModel: ProductRatingViewModel
    private val repository = ApiClient.getApiService()

    /**
     * This is a property initializer because result launchers must be registered before the
     * fragment starts. The picker allows up to 3 images.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(3)) { uris ->
            viewModel.addImages(uris, requireContext())
            // Clearing the flag after each result stops the observer from launching the picker
            // again the next time it sees true.
            viewModel.hideImagePicker()
        }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        this.pageQuery = updatedPageQuery
        viewModel.initialize(repository, pageQuery)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this)[ProductRatingViewModel::class.java]
        try {
            viewModel.componentCallback = (object : ContextProvider() {
                override fun getContext(): Context {
                    return context
                }
            })
            // A host that is not a RouteListener throws here. The exception is only printed, which
            // leaves componentCallback set but routeHandler unassigned.
            viewModel.routeHandler = context as RouteListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.rating_page_view, container, false)
        this.binding = RatingPageViewBinding.bind(view)
        return view
    }

    override fun onPause() {
        super.onPause()
        KeyboardUtil.hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initialize(repository, pageQuery)
        // One RatingPageView observes both page data and validation state through
        // viewLifecycleOwner, so both subscriptions end when the view is destroyed.
        RatingPageView(binding, viewModel.stateUpdater).also {
            viewModel.pageData.observe(viewLifecycleOwner, it)
            viewModel.validationState.observe(viewLifecycleOwner, it.observer)
        }


        viewModel.imagePickerVisible.observe(viewLifecycleOwner) {
            if (it) pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }
    }
}
