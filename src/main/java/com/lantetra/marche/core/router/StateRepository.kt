/*
 * Loads screen state from the API for a state-update route and reduces every outcome to a success
 * flag and data. requestState blocks on the IO dispatcher, and loadState turns any exception it
 * throws into (false, null).
 */
package com.lantetra.marche.core.router

import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.StateData
import com.lantetra.marche.core.network.models.common.DOResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call

object StateRepository {

  private fun requestState(id: String, parameters: HashMap<String, String>): StateData? {
    val action = parameters["action"]
    // The action query value picks POST or GET; any other value throws and so ends as a failure.
    val call: Call<DOResponse<StateData>> = when (action) {
      "post" -> {
        ApiClient.apiService.postToUrl(id, parameters)
      }
      "get" -> {
        ApiClient.apiService.fetchStateFromUrl(id, parameters)
      }
      else -> {
        throw RouteParser.RouteNotFoundException(id)
      }
    }
    val result = call.execute()
    if (result.isSuccessful) {
      result.body()?.let {
        if (it.isSuccess) {
          // Data counts only with both ids set plus state or at least one redirect; otherwise null
          // gives (true, null), which RouteListener treats like a failure.
          return if ((it.data?.indexId != null && it.data?.updateId != null) && (it.data?.state != null || it.data?.redirects?.isNotEmpty() == true)) {
            it.data
          } else null
        }
      }
    }
    //TODO: Show errors and add logs for api failures
    throw Exception()
  }

  suspend fun loadState(
    id: String, parameters: HashMap<String, String>
  ): Pair<Boolean, StateData?> {
    return try {
      val stateData = withContext(Dispatchers.IO) {
        requestState(id, parameters)
      }
      Pair(first = true, second = stateData)
    } catch (e: Exception) {
      Pair(first = false, second = null)
    }
  }
}
