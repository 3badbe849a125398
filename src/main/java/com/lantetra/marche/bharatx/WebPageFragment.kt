/*
 * Shows a web checkout in a full-screen dialog and hands links to app pages back to the router.
 * newInstance keeps the router in a field and the URL in arguments. onCreateView loads that URL in
 * a WebView with JavaScript and DOM storage on. Each navigation is judged by whether its last path
 * segment names a page that createPage knows.
 */
package com.lantetra.marche.bharatx

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.lantetra.marche.core.router.RouteParser
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.main.RouterProvider
import com.lantetra.marche.main.createPage
import com.lantetra.marche.main.model.BackStackType

/**
 * Full-screen dialog with the BharatX checkout page. When the checkout leads back to a page of the
 * app, the dialog closes and that page is routed in the app.
 */
class WebPageFragment : DialogFragment() {

    /**
     * Held only in memory, not in arguments; when it is null, the host activity's router is used
     * instead.
     */
    private var stateUpdater: Router? = null

    companion object FACTORY {
        private const val ARG_URL = "url"

        fun newInstance(url: String, stateUpdater: Router): WebPageFragment {
            val fragment = WebPageFragment()
            fragment.stateUpdater = stateUpdater
            fragment.arguments = Bundle().apply { putString(ARG_URL, url) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_DeviceDefault_Light_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val webView = WebView(inflater.context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // Returning true stops the WebView, so a request without a URL loads nothing.
                val url = request?.url ?: return true
                // The page id is the last path segment, as for the app's own web pages
                val pageId = url.pathSegments.lastOrNull() ?: return false
                // Links to pages outside the app load in the WebView as usual.
                if (!isAppPage(pageId)) return false
                dismiss()
                (stateUpdater ?: (requireContext() as RouterProvider).router).route(url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: ""))
                return true
            }
        }
        webView.loadUrl(arguments?.getString(ARG_URL)!!)
        return webView
    }

    private fun isAppPage(pageId: String): Boolean {
        return try {
            // The page is built only as a lookup; the instance is discarded, and an unknown id
            // surfaces as RouteNotFoundException.
            createPage(pageId, BackStackType.ADD)
            true
        } catch (e: RouteParser.RouteNotFoundException) {
            false
        }
    }
}
