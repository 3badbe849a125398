/*
 * Receives the recently viewed products requested by BagViewModel.loadRecentlyViewed and publishes
 * a fresh ProductsModel to productsState: the data on success, or an error flag otherwise.
 */
package com.lantetra.marche.bag

import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.Products
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.shared.views.products.ProductsModel

class RecentProductsCallback(private val viewModel: BagViewModel) : ApiClient.ApiCallback<DOResponse<Products>>() {
    override fun onSuccess(response: DOResponse<Products>?) {
        val new = ProductsModel()
        if (response?.isSuccess == true) {
            new.products = response.data
        } else {
            new.error.isStatus = true
        }
        viewModel.productsState.value = new
    }

    /**
     * Request failures leave productsState unchanged.
     */
    override fun onError(response: DOResponse<Products>?, error: Error) {
    }
}
