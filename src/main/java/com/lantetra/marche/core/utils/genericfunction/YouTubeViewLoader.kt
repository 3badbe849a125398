/*
 * Plays a YouTube video in a WebView by loading a bundled HTML player page. Once that page
 * finishes loading, it calls the page's loadVideo script function with the id, the extra value and
 * the flag as 1 or 0. Each string value is escaped before it goes inside the quoted script.
 */
package com.lantetra.marche.core.utils.genericfunction

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

object YouTubeViewLoader {

    fun loadYouTube(
        videoId: String?,
        extra: String?,
        ytView: WebView,
        flag: Boolean = true
    ) {
        // A null id returns before any view setting or content is changed.
        videoId ?: return
        ytView.settings.javaScriptEnabled = true
        ytView.settings.mediaPlaybackRequiresUserGesture = false
        ytView.loadUrl("file:///android_asset/youtubeview.html")

        ytView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return true // block every navigation away from the player page
            }

            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                super.onPageFinished(view, url)

                // Runs after each finished page load. Backslashes are escaped before quotes and
                // line breaks, so those later escapes are not doubled. A null extra reaches the
                // script as the text "null".
                ytView.evaluateJavascript(
                    "loadVideo('${jsEscape(videoId)}', '${jsEscape(extra)}', '${if(flag)1 else 0}');",
                    null
                )
            }
        }

    }

    // escapes a value for use inside a single-quoted JavaScript string
    private fun jsEscape(value: String?): String =
        value.toString()
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
}
