/*
 * Handles the reply to an invoice download request. Both the success and error callbacks go
 * through one handler, which saves every returned buffer as a PDF in Downloads and then, after a
 * delay, offers a snackbar that opens the downloads view. At the end it hides the progress bar if
 * the request parameters asked for one, which pairs with the show in the view model's
 * downloadInvoice. All routes go through the view model's stateUpdater.
 */
package com.lantetra.marche.orderdetails

import androidx.lifecycle.viewModelScope
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.models.common.BufferData
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.details.usecase.DownloadSaver
import com.lantetra.marche.core.network.models.details.usecase.FileFormat
import com.lantetra.marche.core.router.ProgressBarVisibilityRoute
import com.lantetra.marche.core.router.SnackbarRoute
import com.lantetra.marche.core.router.StartActivityRoute
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.HashMap

class InvoiceDownloadCallback(
    private val parameters: HashMap<String, String>,
    private val viewModel: OrderDetailsViewModel
) : ApiClient.ApiCallback<DOResponse<BufferData>>() {

    override fun onSuccess(body: DOResponse<BufferData>?) {
        onInvoiceResponse(body)
    }

    override fun onError(body: DOResponse<BufferData>?, localError: Error) {
        onInvoiceResponse(body)
    }

    /**
     * Nothing is saved unless the response reports success and its data carries both an orderId
     * and a buffer list.
     */
    private fun onInvoiceResponse(response: DOResponse<BufferData>?) {
        if (response?.isSuccess == true) {
            val invoice: BufferData? = response.data
            invoice?.orderId?.let { orderId ->
                invoice.buffer?.let { buffers ->
                    for ((index, buffer) in buffers.withIndex()) {
                        // With three buffers for order 123, the files are named "123-1", "123-2"
                        // and "123-3". A single buffer is saved as "123".
                        val nameSuffix = if (buffers.size > 1) "-${index + 1}" else ""

                        // Each element of the buffer's data is narrowed with toByte and then
                        // written out as one PDF file.
                        DownloadSaver.saveToDownloads(
                            viewModel.callback.getContext()!!,
                            buffer.data!!.map { it.toByte() }.toByteArray(),
                            "${orderId}${nameSuffix}",
                            FileFormat.PDF
                        )
                    }
                }
                // The snackbar is offered only when at least one buffer came back. A null or empty
                // list skips it.
                if (!invoice.buffer.isNullOrEmpty()) {
                    viewModel.viewModelScope.launch {
                        // The snackbar comes 4000 ms after the saves. The coroutine runs in
                        // viewModelScope, so it is cancelled if the view model is cleared first.
                        delay(4000)
                        viewModel.stateUpdater.route(
                            SnackbarRoute(
                                "Open containing folder?",
                                "open",
                                StartActivityRoute("android.intent.action.VIEW_DOWNLOADS").toRouteString()
                            ).toRouteString()
                        )
                    }
                }
            }

        }
        // Runs for every response, failed ones and those without an orderId too.
        if (parameters["progress"] == "true") {
            viewModel.stateUpdater.route(ProgressBarVisibilityRoute(false).toRouteString())
        }
    }
}
