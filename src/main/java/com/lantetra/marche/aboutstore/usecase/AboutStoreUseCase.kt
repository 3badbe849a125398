package com.lantetra.marche.aboutstore.usecase

import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.home.HomePageItem
import retrofit2.Call

object AboutStoreUseCase {

    private var currentCall: Call<DOResponse<List<HomePageItem>>>? = null

    fun fetchHomePageItems(marcheAPIService: ApiService): List<HomePageItem>? {
        // Only one request runs at a time; a previous one is cancelled first
        currentCall?.cancel()
        val call = marcheAPIService.getAboutStore()
        currentCall = call
        // execute() blocks the calling thread until the response arrives, so callers must stay off
        // the main thread.
        val result = call.execute()
        return result.body()?.data
    }
}
