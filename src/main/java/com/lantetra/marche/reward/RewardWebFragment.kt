/*
 * Loads the rewards page in a WebView. onCreateView binds the layout. onViewCreated turns on
 * JavaScript and DOM storage, then loads the page. Its URL is the base address plus the reward
 * page id, with each page-query entry added as a query parameter. A page-query update stores the
 * new query and loads the page again.
 */
package com.lantetra.marche.reward

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.lantetra.R
import com.lantetra.marche.databinding.WebViewBinding
import com.lantetra.marche.main.BasePageFragment
import com.lantetra.marche.main.model.PageType

/**
 * The rewards page, shown from the store's website with the page query.
 */
class RewardWebFragment : BasePageFragment() {
    private lateinit var binding: WebViewBinding

    /**
     * pageQuery is set first because loadRewards reads it to build the URL.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        pageQuery = updatedPageQuery
        loadRewards()
    }

    private fun loadRewards() {
        val uri = Uri.parse(BASE_URL + PageType.REWARD.pageId).buildUpon()
        // appendQueryParameter encodes each key and value, so an entry ref=a b adds ref=a%20b to
        // the URL.
        pageQuery.forEach { (key, value) -> uri.appendQueryParameter(key, value) }
        binding.webview.loadUrl(uri.build().toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_web_page, container, false)
        binding = WebViewBinding.bind(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both settings are applied before the first load, so the page runs with scripts and
        // storage from its start.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        loadRewards()
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }

    companion object {
        private const val BASE_URL = "https://www.store.example/"
    }
}
