/*
 * Shows a store web page in a WebView inside a page fragment, and decides for each followed link
 * whether it opens outside the app, opens as a native page, or loads in place. onViewCreated
 * passes the LOCAL_PATH argument to loadRoute, which sets up the WebView and its client and then
 * loads the route. The client's shouldOverrideUrlLoading sends links whose host does not contain
 * "store.example" to an external ACTION_VIEW activity and passes the rest to handleRequest.
 * handleRequest takes a page id from the URL path and tries navigateToPage; when that succeeds it
 * signals a back press and routes the https URL through routeObserver, and otherwise it loads the
 * https URL in the WebView. Both paths use routeHandler, which onAttach takes from the host
 * context.
 */
package com.lantetra.marche.webpage

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lantetra.R
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.RouteParser
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.WebViewBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.createPage
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.BackStackType
import java.net.URI

class WebPageFragment : BasePageFragment() {
    private lateinit var binding: WebViewBinding

    lateinit var routeHandler: RouteListener

    /**
     * Router whose navigator is the fragment's routeHandler; handleRequest calls route on it, and
     * its navigate override ignores updates.
     */
    val routeObserver = object : Router() {
        override fun getNavigator(): RouteListener {
            return this@WebPageFragment.routeHandler
        }

        override fun navigate(routeId: String?, updateId: String?, parameters: Map<String, Any>?) {

        }
    }

    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {

    }

    private fun loadRoute(route: String?) {

        // These settings are applied on every loadRoute call, before the client is set and before
        // the first loadUrl, so the first page already loads with them.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.loadWithOverviewMode = true
        binding.webview.settings.useWideViewPort = true
        binding.webview.settings.domStorageEnabled = true

        binding.webview.webViewClient = object : WebViewClient() {

            // Returning true tells the WebView not to load the request itself, so every branch
            // that returns true has already handled the URL or dropped it.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return try {
                    // A request with no URL or no host is dropped.
                    val host = request?.url?.host ?: return true
                    if (!host.contains("store.example")) {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                    } else {
                        handleRequest(request, view)
                    }
                    // The in-app branch ignores the value handleRequest returns and always reports
                    // true; handleRequest has already called loadUrl where needed.
                    true
                }catch (e: ActivityNotFoundException) {
                    // When no activity can open an outside link, it is handled like a store link
                    // instead, and here the WebView gets handleRequest's own result.
                    return handleRequest(request, view)
                }

            }

            private fun handleRequest(request: WebResourceRequest?, view: WebView?): Boolean {
                val url = request?.url.toString()
                val httpsUrl = if(url.contains("https")) url else url.replace("http", "https")

                val path = request?.url?.path ?: return true
                val paths = path.split("/")
                // The page id is the last path segment, or the one before it when the path ends with "/"
                val last = paths.lastOrNull()
                // Example: "/shop/item42/" splits into "", "shop", "item42", "" and gives
                // "item42". A path that yields no segment gives null, which becomes the string
                // "null" when passed on.
                val pageId = if (last == null || last == "") {
                    paths.getOrNull(paths.count() - 2)
                } else {
                    paths.last()
                }

                if (navigateToPage(pageId.toString())) {
                    // at once: routed, the back press comes after the state request and would close the new page
                    routeHandler.onFunction(BackPressedRoute.INSTANCE)
                    routeObserver.route(httpsUrl)
                    // Returning false lets the WebView go on with the original request, which only
                    // has an effect in the catch branch above.
                    return false
                }

                // The page is not a native route, so the https form of the URL loads in this
                // WebView. Returning true keeps the WebView from loading the original request as
                // well.
                view?.loadUrl(httpsUrl)
                return true

            }
        }

        // A null route throws here, and a route that is not a valid URI makes URI.create throw.
        val uri = URI.create(route!!)
        val path = if (route.startsWith("/")) route.replaceFirst("/", "") else route
        val finalRoute = if (uri.host.isNullOrEmpty()) baseUrl + path else path

        binding.webview.loadUrl(finalRoute)
    }

    val baseUrl:String
        get() {
            return PROD_BASE_URL
        }

    /**
     * Returns true only when createPage accepts the id. "/", "blog" and "/blog" are forced down
     * the not-found path so those pages stay in the web view.
     */
    fun navigateToPage(pageId: String):Boolean {
        return try {
            Log.e("TEST", pageId)
            if ((pageId == "/") || pageId == "blog" || pageId == "/blog") throw RouteParser.RouteNotFoundException(pageId)
            createPage(pageId, BackStackType.ADD)
            true
        } catch (e:RouteParser.RouteNotFoundException) {
            false
        }
    }

    /**
     * The host activity must implement RouteListener. If it does not, the exception is only
     * printed, routeHandler stays unset, and later reads of it throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            routeHandler = context as RouteListener
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val PROD_BASE_URL = "https://www.store.example/"
        private const val DEV_BASE_URL = "https://dev.store.example/"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val v = inflater.inflate(R.layout.fragment_web_page, container, false)
        // The binding must exist before onViewCreated, because loadRoute reaches the WebView
        // through it.
        binding = WebViewBinding.bind(v)
        return v
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment resumes, not only on the first display.
        requestStateUpdate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Remote debugging of WebView contents is switched on only for debuggable builds. This is
        // a process-wide WebView setting, not one per view.
        WebView.setWebContentsDebuggingEnabled(requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
        // If the arguments or the LOCAL_PATH key are missing, null is passed, and loadRoute
        // rejects null.
        loadRoute(arguments?.getString(ActionExtraKey.LOCAL_PATH.value))
    }
}
