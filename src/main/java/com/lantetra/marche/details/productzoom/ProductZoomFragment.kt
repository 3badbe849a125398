/*
 * Shows a full-screen, swipeable zoom view of product carousel items and reports the last page
 * viewed when paused. newInstance sets the list, start page, router and listener. onViewCreated
 * hands them to a ZoomImageController, which takes this fragment as its ListingActions and feeds
 * selected pages back through onItemSelected into currentPosition. onPause then passes that
 * position to the PageSelectionListener. The router lives only in a field and not in the
 * arguments, so an instance the system rebuilds lacks it and removes itself in onCreate.
 */
package com.lantetra.marche.details.productzoom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lantetra.R
import com.lantetra.marche.core.network.models.details.CarouselItem
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.FragmentProductZoomBinding
import com.lantetra.marche.details.view.PageSelectionListener
import com.lantetra.marche.listing.view.ListingActions

class ProductZoomFragment : Fragment(), ListingActions {

    private lateinit var binding: FragmentProductZoomBinding
    /**
     * Must be set before onViewCreated, because it is submitted to the controller there.
     */
    lateinit var list: List<CarouselItem>
    var initialPosition: Int = 0
    /**
     * Set only by newInstance; null means the fragment was built without it.
     */
    private var stateUpdater: Router? = null
    /**
     * newInstance sets this to scrollTo. It then follows the selected page.
     */
    private var currentPosition: Int = initialPosition

    lateinit var pageSelectionListener: PageSelectionListener


    /**
     * Reached through the controller's onPositionChanged as the user pages, and keeps the page
     * that onPause reports.
     */
    override fun onItemSelected(position: Int) {
        super.onItemSelected(position)
        currentPosition = position
    }

    override fun onPageChanged(position: Int) {}

    companion object {
        fun newInstance(
            list: List<CarouselItem>,
            scrollTo: Int,
            stateUpdater: Router,
            pageSelectionListener: PageSelectionListener
        ): ProductZoomFragment {
            return ProductZoomFragment().apply {
                this.list = list
                this.initialPosition = scrollTo
                this.currentPosition = scrollTo
                this.stateUpdater = stateUpdater
                this.pageSelectionListener = pageSelectionListener
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a state updater (e.g. after process recreation) the fragment cannot work, so drop it
        if (stateUpdater == null) {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_product_zoom, container, false)
        binding = FragmentProductZoomBinding.bind(view)
        return view
    }

    override fun onPause() {
        super.onPause()
        // A rebuilt instance never gets a listener, so the check avoids an
        // UninitializedPropertyAccessException.
        if (::pageSelectionListener.isInitialized) {
            pageSelectionListener.onPageSelected(currentPosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is being removed in onCreate, so there is nothing to show
        if (stateUpdater == null) return
        ZoomImageController(
            binding,
            childFragmentManager,
            this,
            stateUpdater!!
        ).apply {
            scrollToPosition(initialPosition)
            submitItems(list)
        }

        binding.closeButton.setOnClickListener {
            // The close button asks the router for a back navigation instead of popping the
            // fragment itself.
            stateUpdater!!.route(BackPressedRoute.create())
        }
    }
}
