/*
 * Drives payment processing. fetchPaymentStatus loads the screen data into statusLiveData together
 * with a countdown length. A "startTimer" action, routed through stateUpdater to
 * PaymentRouteHandler, starts a countdown that posts remaining seconds and polls order status
 * every interval seconds. When polling reports a completed or failed state, the server's redirects
 * are routed. When the countdown ends, the screen is routed to the CSP path. The timer is
 * cancelled when the ViewModel is cleared.
 */
package com.lantetra.marche.paymentprocessing

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lantetra.marche.core.network.ApiClient
import com.lantetra.marche.core.network.ApiService
import com.lantetra.marche.core.network.models.common.DOResponse
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.network.models.payments.CredOrderStatusResponse
import com.lantetra.marche.core.network.models.payments.OrderStatusBody
import com.lantetra.marche.core.network.models.payments.PaymentProcessingResponse
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.payments.paymentinput.template.paytm.PaytmOrderPath
import com.lantetra.marche.paymentprocessing.model.PaymentProcessingModel
import com.lantetra.marche.paymentprocessing.model.PaymentStatus
import com.lantetra.marche.shared.ui.ErrorModel

class PaymentProcessingViewModel : ViewModel() {

    lateinit var trackingId: String
    var paused: Boolean? = null
    lateinit var routeHandler: RouteListener
    /**
     * Only startCountdown creates the timer and only onCleared clears it, so outside code can
     * cancel it but not replace it.
     */
    var timer: CountDownTimer? = null
        private set
    val statusLiveData = MutableLiveData<PaymentProcessingModel>()

    val stateUpdater = object : Router() {
        // Each call builds a new handler bound to this ViewModel, so actions routed through
        // stateUpdater land back here. navigate does nothing.
        override fun getNavigator(): RouteListener? = PaymentRouteHandler(this@PaymentProcessingViewModel)
        override fun navigate(path: String?, target: String?, parameters: Map<String, Any?>?) {}
    }

    fun fetchOrderStatus() {
        ApiClient.apiService.postCredOrderStatus(
            OrderStatusBody(trackingId)
        ).enqueue(object : ApiClient.ApiCallback<DOResponse<CredOrderStatusResponse>>() {
            // Failures are ignored; the next polling tick asks again.
            override fun onError(response: DOResponse<CredOrderStatusResponse>?, localError: Error) {}

            override fun onSuccess(response: DOResponse<CredOrderStatusResponse>?) {
                if (response != null) {
                    if (response.isSuccess) {
                        val data = response.data
                        // Only COMPLETED or FAILED trigger navigation, and each redirect is routed
                        // in server order. Any other state waits for the next poll.
                        if (data?.state == PaymentStatus.COMPLETED.status || data?.state == PaymentStatus.FAILED.status) {
                            val redirects = response.meta?.redirects
                            redirects?.forEach {
                                stateUpdater.route(it)
                            }
                        }
                    }
                }
            }
        })
    }

    fun fetchPaymentStatus(
        marcheAPIService: ApiService,
        trackingId: String
    ) {
        marcheAPIService.getPaymentProcessing(trackingId)
            .enqueue(object : ApiClient.ApiCallback<DOResponse<PaymentProcessingResponse>>() {
                override fun onError(response: DOResponse<PaymentProcessingResponse>?, localError: Error) {
                    val model = PaymentProcessingModel()
                    // The first server error is preferred, and the local error is used otherwise.
                    model.error = ErrorModel(response?.errors?.firstOrNull() ?: localError)
                    statusLiveData.setValue(model)
                }

                override fun onSuccess(response: DOResponse<PaymentProcessingResponse>?) {
                    val model = PaymentProcessingModel()

                    if (response != null && response.isSuccess) {
                        model.response = response.data
                        // Without a server timer the countdown length defaults to 600 seconds.
                        model.availableTime = model.response?.timer ?: 600
                    } else {
                        // A null or unsuccessful response shows the server's first error, or a
                        // generic title if there is none.
                        model.error = ErrorModel(response?.errors?.firstOrNull() ?: Error(title = "Something Went Wrong"))
                    }

                    statusLiveData.setValue(model)
                }
            })
    }

    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }

    fun startCountdown(time: Int, interval: Int) {
        // Only the first call creates a countdown. Later calls are ignored, even with other
        // values, until onCleared resets the timer.
        if (timer == null) {
            // Converts seconds to milliseconds and ticks once a second, so time=600 runs about ten
            // minutes.
            timer = object : CountDownTimer(time * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // A null or true paused value skips the screen update, but polling below still
                    // runs.
                    if (paused == false) {
                        // The current model is reused and mutated, so its response and error
                        // survive each tick.
                        val model = statusLiveData.value ?: PaymentProcessingModel()
                        model.availableTime = (millisUntilFinished / 1000).toInt()
                        statusLiveData.postValue(model)
                    }
                    // Remaining milliseconds are truncated to whole seconds. With interval=10,
                    // polls fire when the remaining seconds are a multiple of 10, such as 590 and
                    // 580. An interval of 0 throws ArithmeticException.
                    if (((millisUntilFinished / 1000).toInt() % interval) == 0)
                        fetchOrderStatus()
                }

                override fun onFinish() {
                    // The path is built before the order id is cleared.
                    stateUpdater.route(PaytmOrderPath.instance.buildCspPath())
                    PaytmOrderPath.instance.setOrderId(null)
                }
            }.start()
        }
    }
}
