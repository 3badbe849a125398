/*
 * Shows a product detail page. When attached, the fragment creates a ProductDetailViewModel, hands
 * it a FragmentHost and asks it to fetch the page for the current pageQuery. Once the view exists,
 * each of the view model's LiveData streams is wired to a matching state of a
 * DetailPageController, which updates the bound layout. The enter transition is postponed until
 * the first pre-draw so the first carousel image can act as the shared element. On pause, the
 * visible positions of nested horizontal lists are written into
 * ProductDetailViewModel.sparseIntArray.
 */
package com.lantetra.marche.details

import android.content.Context
import android.os.Bundle
import android.transition.Fade
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.SharedElementCallback
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.database.ProductDao
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.PdpViewBinding
import com.lantetra.marche.details.view.DetailPageController
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.MainActivity
import java.util.HashMap

class ProductDetailFragment : BasePageFragment() {
    /**
     * Resolved on first read through the application context cast to Marche, so it must not be
     * read before the fragment is attached, when context is null.
     */
    private val databaseLazy: ProductDao by lazy {
        (context?.applicationContext as Marche).database.productDao()
    }

    private lateinit var binding: PdpViewBinding
    private lateinit var pageViewModel: ProductDetailViewModel

    /**
     * Replaces the stored query and fetches again, so the page reloads for the new parameters.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        requestPage()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pdp_view, container, false).apply {
            binding = com.lantetra.marche.databinding.PdpViewBinding.bind(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created here because onAttach runs before onViewCreated, which observes this view model.
        pageViewModel = ViewModelProvider(this).get(ProductDetailViewModel::class.java)
        try {
            // The activity is used as the route listener, and FragmentHost gives the view model
            // access to this fragment.
            pageViewModel.routeHandler = context as RouteListener
            pageViewModel.fragmentCallBack = FragmentHost(context, this)
        } catch (ex: TypeCastException) {
            ex.printStackTrace()
        }
        // The fetch starts before any view exists; results wait in LiveData until onViewCreated
        // observes them.
        requestPage()
    }

    /**
     * Lets the view model read the fragment's context, query, fragment manager and database
     * through this interface.
     */
    interface Host {
        val context: Context
        val pageQuery: HashMap<String, String>
        val fragmentManager: FragmentManager
        val database: ProductDao
    }

    class FragmentHost(override val context: Context, private val fragment: ProductDetailFragment) : Host {
        /**
         * Read through on every access, so a query replaced by onPageQueryUpdated is seen at once.
         */
        override val pageQuery: HashMap<String, String>
            get() = fragment.pageQuery

        override val fragmentManager: FragmentManager
            get() {
                // parentFragmentManager throws when the fragment has no manager; the fallback then
                // requires context to be a MainActivity.
                return try {
                    fragment.parentFragmentManager
                } catch (e: Exception) {
                    return (context as MainActivity).supportFragmentManager
                }
            }

        override val database: ProductDao
            get() = fragment.database
    }

    private fun requestPage() {
        pageViewModel.fetchProductDetail(ApiClient.apiService, pageQuery)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    override fun onPause() {
        removeYoutubeFragment()
        // The controller's refreshState observer receives false on each pause.
        pageViewModel.checkDeliveryLiveData.value = false
        super.onPause()
        // Runs while the views still exist, so the inner list positions can be read.
        saveCarouselScrollPositions()
    }

    private fun removeYoutubeFragment() {
        // The carousel sits inside the first row of the outer list; if that row is not bound or
        // has no carousel, nothing is removed.
        val recyclerView = binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rv_pdp_carousel)
            ?: return
        // With no adapter the count falls back to -1, making the range empty; each pass removes
        // whatever child fragment currently occupies cl_youtube.
        for (i in 0 until (recyclerView.adapter?.itemCount?: -1)) {
            childFragmentManager.findFragmentById(R.id.cl_youtube)?.run {
                childFragmentManager.beginTransaction().remove(this).commit()
            }
        }
    }

    private fun refreshOnSwipe() {
        pageViewModel.fetchProductDetail(ApiClient.apiService, pageQuery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inside with(pageViewModel), names such as errorLiveData and routeStateHandler resolve on
        // the view model.
        with(pageViewModel) {
            val controller = DetailPageController(binding,
                parentFragmentManager,
                routeStateHandler,
                this@ProductDetailFragment)
            // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
            // so a recreated view registers a fresh set without duplicates.
            errorLiveData.observe(viewLifecycleOwner, controller.menuItemState)
            productDetailsLiveData.observe(viewLifecycleOwner, controller.productDetailState)
            categoryLiveData.observe(viewLifecycleOwner, controller.categoriesState)
            variantSelectionLiveData.observe(viewLifecycleOwner, controller.loadingState)
            variantContentLiveData.observe(viewLifecycleOwner, controller.variantContentState)
            variantsLiveData.observe(viewLifecycleOwner, controller.variantSectionsState)
            carouselLiveData.observe(viewLifecycleOwner, controller.similarProductsState)
            reviewsLiveData.observe(viewLifecycleOwner, controller.reviewsState)
            checkDeliveryLiveData.observe(viewLifecycleOwner, controller.refreshState)
            // Pulling to refresh refetches with the current pageQuery.
            binding.swipeRefresh.setOnRefreshListener {
                refreshOnSwipe()
            }
            binding.swipeRefresh.setColorSchemeResources(
                R.color.colorSwipeRefreshProgress1, R.color.colorSwipeRefreshProgress2,
                R.color.colorSwipeRefreshProgress1
            )
            binding.swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.colorSwipeRefreshBarBackground)
        }
        setupTransitions()
        // Postponed only on a fresh creation; the one-shot listener below still calls
        // startPostponedEnterTransition either way.
        if (savedInstanceState == null) {
            postponeEnterTransition()
        }
        // The listener removes itself after the first pre-draw, so the transition starts once the
        // layout has been measured.
        OneShotPreDrawListener.add(view, PostponedEnterRunner(view, this))
    }

    /**
     * Runnable form of startPostponedEnterTransition for the pre-draw listener.
     */
    class PostponedEnterRunner(private val view: View, private val fragment: ProductDetailFragment) : Runnable {
        override fun run() {
            fragment.startPostponedEnterTransition()
        }
    }

    /**
     * FragmentHost.database reads this accessor.
     */
    val database: ProductDao
        get() = databaseLazy

    private fun setupTransitions() {
        // The shared element uses the inflated bounds-and-transform transition, and the remaining
        // content fades.
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.change_bounds_and_transform)
        enterTransition = Fade()
        exitTransition = Fade()
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String?, View?>) {
                val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(0) ?: return
                val recyclerView = viewHolder.itemView.findViewById<RecyclerView>(R.id.rv_pdp_carousel)
                    ?: return
                // Maps the first carousel image to the shared element name, if it is laid out
                try {
                    // A missing inner holder or an empty names list throws, which the catch
                    // swallows, leaving sharedElements as supplied.
                    val sdvDpCarouselImage: View = recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.iv_dp_carousel_image)
                    sharedElements[names[0]] = sdvDpCarouselImage
                } catch (e: Exception) {
                }
            }
        })
    }

    // Records the first visible position of the nested horizontal lists
    private fun saveCarouselScrollPositions() {
        val sparseIntArray = ProductDetailViewModel.sparseIntArray
        // Keys are adapter positions in the outer list; only rows that are currently bound are
        // updated, and the others keep their stored value.
        for (index in 0 until sparseIntArray.size()) {
            val key = sparseIntArray.keyAt(index)
            sparseIntArray.valueAt(index)
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(key) ?: continue
            val itemId = holder.itemView.id
            // The row type is chosen by the root view id. For example, a variant row at key 3
            // whose inner list shows item 5 first stores 3→5. A missing list or layout manager
            // stores 0.
            if (itemId == R.id.cl_variant_style_list_item) {
                val alternateSparseIntArray = ProductDetailViewModel.sparseIntArray
                val snapRecyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rv_dp_variants_list)
                alternateSparseIntArray.put(key, (snapRecyclerView?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() ?: 0)
            } else if (itemId == R.id.cl_products_item) {
                val alternateSparseIntArray = ProductDetailViewModel.sparseIntArray
                val snapRecyclerView = holder.itemView.findViewById<RecyclerView>(R.id.rv_products_item)
                alternateSparseIntArray.put(key, (snapRecyclerView?.layoutManager as LinearLayoutManager?)?.findFirstVisibleItemPosition() ?: 0)
            }
        }
    }

    override fun onPageReady() {
        super.onPageReady()
        // Sends the internal pause-video action through the view model's routeStateHandler
        // whenever the page becomes ready.
        pageViewModel.routeStateHandler.route("/fn/internal?action=pause-video")
    }
}
