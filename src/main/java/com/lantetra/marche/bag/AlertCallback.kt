package com.lantetra.marche.bag

import com.lantetra.marche.bag.adapter.AlertItem
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.shared.views.VerticalRecyclerBottomSheet
import com.lantetra.marche.shared.views.alert.model.AlertPageData

/**
 * Fills the sheet that showAlertPopup has already shown. It is dismissed when the response is
 * unsuccessful or has no data, and when the request fails with a transport error.
 */
class AlertCallback(
    private val bottomSheet: VerticalRecyclerBottomSheet?,
    private val viewModel: BagViewModel
) :
    ApiClient.ApiCallback<DOResponse<AlertPageData>>() {
    override fun onSuccess(response: DOResponse<AlertPageData>?) {
        if (response?.isSuccess == true && response.data != null) {
            val item =
                AlertItem(response.data, viewModel.routeListener).apply {
                    identifier = 63347004
                }
            // The sheet's items are replaced by this single item.
            bottomSheet?.setItems(listOf(item))
        } else {
            bottomSheet?.dismiss();
        }
    }

    override fun onError(response: DOResponse<AlertPageData>?, error: Error) {
        bottomSheet?.dismiss()
    }
}
