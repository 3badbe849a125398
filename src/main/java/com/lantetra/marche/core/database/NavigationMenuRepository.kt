/*
 * Keeps the navigation menu in the Room table behind ProductDao and exposes it as LiveData. On
 * construction it fills that table from two sources, a bundled asset JSON and a network request,
 * and both end in insertAll on a background coroutine. The init block registers a permanent
 * observer that reloads the asset whenever the data is empty or null, then starts the network
 * fetch. Callers read menuItems and clear or update rows through the DAO.
 */
package com.lantetra.marche.core.database

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData

import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.NavigationMenuItem
import com.lantetra.marche.core.network.models.NavigationMenuResponse
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.io.IOException
import java.nio.charset.Charset

class NavigationMenuRepository(
    private val productDao: ProductDao,
    context: Context
) {

    /**
     * Only this class can replace the LiveData, and callers just observe it.
     */
    var menuItems: LiveData<List<NavigationMenuItem>> = productDao.getRecentViewLiveData()
        private set

    init {
        // Fall back to the bundled menu while the database holds no items
        menuItems.observeForever {

            // The check is true when the value is null or empty, because null.isEmpty() gives null
            // and null != false.
            if (menuItems.value?.isEmpty() != false) {
                // While the table stays empty, each emission parses the asset again.
                parseAssetMenu(context)
            }

        }
        fetchMenuFromNetwork()
    }

    /**
     * Returns null when opening or reading the asset throws an IOException.
     */
    private fun readMenuJsonFromAssets(context: Context): String? {
        var json: String? = null
        return try {
            Log.e("TEST", "load from rec")
            val inputStream = context.resources.assets.open("navigation_menu_items.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val charset = Charset.forName("UTF-8")
            json = String(buffer, charset)
            json
        } catch (ex: IOException) {
            ex.printStackTrace()
            json
        }
    }

    private fun parseAssetMenu(context: Context) {

        // The expected shape is {"data":[{"id","icon","link","count"}]}. A missing key, a null
        // JSON string or malformed JSON throws, and the catch turns the whole list into null.
        val parsedMenuItems = CoroutineScope(Dispatchers.Default).async {
            try {
                val navJson = readMenuJsonFromAssets(context)
                val jObject = JSONObject(navJson)
                val data = jObject.getJSONArray("data")
                val list = mutableListOf<NavigationMenuItem>()
                for (index in 0 until data.length()) {
                    data.getJSONObject(index).run {
                        list.add(
                            NavigationMenuItem(
                                id = getString("id"),
                                icon = getString("icon"),
                                link = getString("link"),
                                count = getInt("count")

                            )
                        )
                    }
                }
                list
            } catch (e: Exception) {
                null
            }
        }

        // Insertion waits for the parse and writes nothing when parsing failed.
        CoroutineScope(Dispatchers.IO).launch {
            val list = parsedMenuItems.await()
            if (list != null) {
                productDao.insertAll(list)
            }
        }


    }

    private fun fetchMenuFromNetwork() {
        val callback = object : ApiClient.ApiCallback<DOResponse<NavigationMenuResponse>>() {

            // A failed request is only logged, so the table keeps its asset or earlier contents.
            override fun onError(response: DOResponse<NavigationMenuResponse>?, localError: Error) {
                Log.e("Error", localError.toString())
                Log.e("Error", response.toString())
            }

            override fun onSuccess(response: DOResponse<NavigationMenuResponse>?) {
                // Rows are stored only for a successful response, and a null feed inserts nothing.
                if (response != null && response.isSuccess) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val list = response.data?.feed
                        list?.let { productDao.insertAll(it) }
                    }
                }
            }
        }

        // The menu request is sent with no query parameters.
        val params: HashMap<String, String> = HashMap()
        ApiClient.apiService.getNavigationMenu(params).enqueue(callback)
    }


    fun clearMenuItems() {
        // The delete runs as a fire-and-forget coroutine on IO. If the LiveData then emits an
        // empty list, the init observer seeds the menu from the asset again.
        CoroutineScope(Dispatchers.IO).launch {
            productDao.clearNavigationMenu()
        }
    }

    /**
     * This is a suspend function, so the caller chooses the dispatcher for the count update.
     */
    suspend fun updateMenuItem(count: Int, id: String?){
        productDao.updateCount(count ,id)
    }
}
