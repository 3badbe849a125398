/*
 * Base for pages that read a string query map from their arguments when attached and ask the
 * host's Router for bottom-bar updates. Subclasses react to query changes in onPageQueryUpdated
 * and may override onPageReady and sharedElementView.
 */
package com.lantetra.marche.main

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.lantetra.marche.core.router.BottomBarRoute
import com.lantetra.marche.core.router.Router

abstract class BasePageFragment : Fragment() {

    var rootView: View? = null
        protected set
    protected var pageQuery: HashMap<String, String> = HashMap()
    private lateinit var stateUpdater: Router

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs before subclasses' own onAttach code continues after super, so pageQuery is
        // filled by the time they use it.
        pageQuery = arguments?.getSerializable("ARG_PAGE_QUERY") as HashMap<String, String>
        try {
            // The host must implement RouterProvider; any exception from the cast is only printed.
            stateUpdater = (context as RouterProvider).getRouter()
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    abstract fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>)

    /**
     * Both request methods route a BottomBarRoute string and differ only in its flag: false here,
     * true in requestStateUpdateWithData.
     */
    fun requestStateUpdate(){
        stateUpdater.route(BottomBarRoute(false).toRouteString())
    }

    fun requestStateUpdateWithData(){
        stateUpdater.route(BottomBarRoute(true).toRouteString())
    }

    open fun onPageReady(){

    }

    /**
     * The view that a shared-element transition to the next page starts from; none by default.
     */
    open fun sharedElementView(): View? = null

    override fun onPause() {
        super.onPause()
        // The reference is dropped on every pause.
        rootView = null
    }

}
