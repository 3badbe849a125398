/*
 * Hosts the bag page: it creates BagViewModel in onAttach and loads the bag through the shared
 * ApiClient service using the current pageQuery. Loading happens after activity creation, whenever
 * the page query is updated and on swipe-to-refresh. onViewCreated connects BagPageView to the
 * view model's bag and similar-products LiveData. The fragment collects the CountDownTimers
 * reported through TimerListener and cancels them all when its view is destroyed. Resume and stop
 * set and then clear the view model's pendingFragment.
 */
package com.lantetra.marche.bag

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.database.ProductDao
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.utils.listener.TimerListener
import com.lantetra.marche.databinding.BagPageBinding
import com.lantetra.marche.bag.view.BagPageView
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.main.model.PageType
import com.lantetra.marche.shared.views.ProgressDialogFragment

class BagFragment : BasePageFragment(), TimerListener {
    private lateinit var binding: BagPageBinding
    private lateinit var pageViewModel: BagViewModel
    /**
     * Lazy, so the application context is read on first access rather than at construction; it
     * throws if the application is not a Marche.
     */
    val database: ProductDao by lazy { (context?.applicationContext as Marche).database.productDao() }
    /**
     * Handed to the view model so it can reach a fragment manager and the product DAO through this
     * interface.
     */
    interface BagFragmentHost {
        val database: ProductDao
        fun getFragmentManager(): FragmentManager
    }

    private fun loadBagPage() {
        pageViewModel.loadBag(apiService, pageQuery)
    }

    /**
     * Makes the same call as loadBagPage; it is used only by the swipe-to-refresh listener.
     */
    private fun refreshBag() {
        pageViewModel.loadBag(apiService, pageQuery)
    }

    /**
     * Although declared below the methods, this is initialised at construction, before any
     * lifecycle callback can call loadBag.
     */
    private val apiService = ApiClient.apiService
    /**
     * The whole query map is replaced, not merged, and the bag reloads at once with it.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        loadBagPage()
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated comes after onViewCreated, so the LiveData observers are already
        // registered when this first load delivers its result.
        loadBagPage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Created in onAttach so the view model exists before onViewCreated reads routeListener
        // and observes its state.
        pageViewModel = ViewModelProvider(this).get(BagViewModel::class.java)
        try {
            // The host must implement RouteListener; the catch below covers only
            // UninitializedPropertyAccessException, so a failed cast is not caught.
            pageViewModel.routeHandler = context as RouteListener
            pageViewModel.fragmentCallBack = (object : BagFragmentHost {
                // Reads parentFragmentManager on each call instead of storing it.
                override fun getFragmentManager(): FragmentManager = parentFragmentManager
                override val database: ProductDao
                    get() = this@BagFragment.database
            })
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bag_page_view, container, false).also {
            binding = BagPageBinding.bind(it)
        }
    }

    /**
     * Every reported timer is appended, so duplicates are kept and simply cancelled more than
     * once.
     */
    private val timers = ArrayList<CountDownTimer>()
    override fun onTick(timer: CountDownTimer?) {
        timer?.let { timers.add(it) }
    }

    override fun onDestroyView() {
        timers.forEach {
            // Each cancel is wrapped on its own so one failure does not skip the remaining timers;
            // the list is then cleared so a new view starts empty.
            try {
                it.cancel()
            } catch (e: Exception) {
            }
        }
        timers.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        com.mikepenz.materialize.util.KeyboardUtil.hideKeyboard(requireActivity())
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
        MainActivity.setCurrentPageId(PageType.BP.pageId)
        // A new ProgressDialogFragment is handed over on each resume, and onStop clears it, so the
        // view model holds one only between resume and stop.
        pageViewModel.pendingFragment = ProgressDialogFragment()
    }

    override fun onStop() {
        super.onStop()
        pageViewModel.pendingFragment = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pageView = BagPageView(binding, pageViewModel.routeListener, this)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not receive duplicate callbacks.
        pageViewModel.bagState.observe(viewLifecycleOwner, pageView)
        pageViewModel.productsState.observe(viewLifecycleOwner, pageView.similarProductsListener)
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshBag()
        }
        binding.swipeRefreshLayout.setColorSchemeResources(
            R.color.colorSwipeRefreshProgress1,
            R.color.colorSwipeRefreshProgress2,
            R.color.colorSwipeRefreshProgress1
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.colorSwipeRefreshBarBackground)
    }
}
