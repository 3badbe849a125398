/*
 * Turns the answer to one home page request into a new HomeState. The page number decides whether
 * items replace the list (page 0) or are appended to the current ones, and only page-0 answers
 * turn the loading flag off. Failures either publish an offline error or leave the state alone,
 * and every path clears HomeFragment.needsRefresh.
 */
package com.lantetra.marche.home

import androidx.lifecycle.viewModelScope
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ConnectivityUtil
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.home.HomePageItem
import com.lantetra.marche.home.model.HomeState
import com.lantetra.marche.shared.ui.ErrorModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PageResponseCallback(
    private val page: Int,
    private val viewModel: HomeViewModel
) : ApiClient.ApiCallback<DOResponse<List<HomePageItem>>>() {

    override fun onSuccess(responsePayload: DOResponse<List<HomePageItem>>?) {
        handleResponse(responsePayload)
    }

    override fun onError(response: DOResponse<List<HomePageItem>>?, error: Error) {
        handleError(response, error)
    }

    fun handleError(response: DOResponse<*>?, error: Error) {
        if (page == 0) {
            viewModel.loading.postValue(false)
        }
        val oldState = viewModel.homeState.value
        // Starts from a copy of the current state, or an empty HomeState when none has been set
        // yet.
        val newState = oldState?.copy() ?: HomeState()

        // The connectivity check runs on the IO dispatcher, so the state is posted rather than
        // set; errors while online change nothing, and needsRefresh is cleared before this check
        // finishes.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The error state is only published when the device is offline
            if (!ConnectivityUtil.isNetworkAvailable()) {
                newState.error = ErrorModel.NoInternetError.create()
                viewModel.homeState.postValue(newState)
            }
        }
        HomeFragment.needsRefresh = false
    }

    fun handleResponse(response: DOResponse<List<HomePageItem>>?) {
        if (page == 0) {
            viewModel.loading.postValue(false)
        }
        val newState = HomeState()

        if (response != null && response.isSuccess) {
            // Example: page 0 with 10 items gives 10 and isFirstPage true; page 1 with 5 more then
            // gives 15 and isFirstPage false.
            if (page == 0) {
                newState.items.clear()
                newState.isFirstPage = true
            } else {
                val existing = viewModel.homeState.value
                newState.items.addAll(existing?.items ?: emptyList())
                newState.isFirstPage = false
            }
            val newItems = response.data
            // Null data adds nothing and leaves isEmpty false; an empty list sets isEmpty true;
            // either way shouldReload becomes false.
            newState.isEmpty = newItems?.isEmpty() ?: false
            newState.items.addAll(newItems ?: emptyList())
            HomeFragment.shouldReload = !(newItems == null || newItems.isEmpty())
        } else {
            // A failed or null response yields a state with no items, only the error model built
            // from the response's errors, which are null when the response itself is null.
            val errors = response?.errors
            newState.error = ErrorModel(errors)
            HomeFragment.shouldReload = false
        }
        // Set at once (the callback runs on the main thread), so a page answered right after this one
        // appends to the items this one added.
        viewModel.homeState.value = newState
        HomeFragment.needsRefresh = false
    }
}
