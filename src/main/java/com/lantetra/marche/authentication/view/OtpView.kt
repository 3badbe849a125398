/*
 * Runs the OTP verification screen: it binds the layout, watches the code input and runs the
 * resend countdown. It observes VerifyOtpModel, and each model it receives goes through onOtpSent,
 * which stores the model in the binding and restarts the countdown. The inner text watcher clears
 * errors on each edit and reacts once the trimmed input reaches six characters. Field errors
 * arrive through a separate observer and are set on the input layout. An attach-state listener
 * cancels the timer on detach and starts it again on reattach if it was running.
 */
package com.lantetra.marche.authentication.view

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.lantetra.marche.authentication.model.FieldError
import com.lantetra.marche.authentication.model.VerifyOtpModel
import com.lantetra.marche.core.router.BackPressedRoute
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.VerifyOtpBinding

class OtpView(
    view: View,
    authPageStateUpdater: Router
) : Observer<VerifyOtpModel?> {
    /**
     * A second observer for FieldError values, separate from the VerifyOtpModel one; each value is
     * passed to showError.
     */
    val observer = Observer<FieldError> { showError(it) }
    private var binding: VerifyOtpBinding
    private val textWatcher: OtpTextWatcher
    private val resendTimer: CountDownTimer
    /**
     * Set to true by onOtpSent and back to false by onFinish; reattaching reads it to decide
     * whether to restart the countdown.
     */
    private var timerRunning = false

    init {
        binding = VerifyOtpBinding.bind(view)
        textWatcher = OtpTextWatcher(authPageStateUpdater)
        binding.otpInput.addTextChangedListener(textWatcher)
        // The cast is nullable, so if no input method service is returned the keyboard request is
        // skipped.
        val inputManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputManager?.showSoftInput(binding.otpInput, InputMethodManager.SHOW_IMPLICIT);
        binding.clickHandler = authPageStateUpdater
        binding.toolbar.title = BackPressedRoute.create()
        binding.toolbar.setRouter(authPageStateUpdater)
        // Counts down 30 seconds before the resend option is shown again
        resendTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks come every 1000 ms; integer division drops the fraction, so 29400 ms left
                // shows "Resend OTP in 29s".
                binding.timerText.text = "Resend OTP in ${millisUntilFinished / 1000}s"
            }

            // onOtpSent also calls this directly as a reset, so it must stay safe to run while the
            // timer has not finished.
            override fun onFinish() {
                binding.timerText.text = "Resend OTP in 0s"
                binding.timerText.visibility = View.GONE
                binding.resendButton.visibility = View.VISIBLE
                timerRunning = false
            }
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // start() begins the full 30 seconds again rather than the time that was left when
                // the view detached.
                if (timerRunning) resendTimer.start()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Cancelling leaves timerRunning as it was, which is what lets the attach callback
                // restart the timer.
                resendTimer.cancel()
            }
        })
    }

    private fun showError(error: FieldError) = binding.inputLayout.setError(error.errorMessage)

    fun onOtpSent(verifyOtpModel: VerifyOtpModel) {
        binding.model = verifyOtpModel
        // onFinish runs first as a reset; the lines after it override its state, setting
        // timerRunning back to true and the timer text visible again while the resend button is
        // hidden.
        resendTimer.onFinish()
        resendTimer.start()
        timerRunning = true
        binding.timerText.visibility = View.VISIBLE
        binding.resendButton.visibility = View.GONE
    }

    override fun onChanged(t: VerifyOtpModel?) {
        // The non-null assertion means a null model throws instead of reaching onOtpSent.
        onOtpSent(t!!)
    }

    private inner class OtpTextWatcher(private val router: Router) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // Runs before every change, so any shown error is cleared as soon as the user edits.
            binding.inputLayout.setError(null)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Routes the model's link and enables the button once six characters are entered
        override fun afterTextChanged(s: Editable?) = Unit.let {
            // Trimming comes before counting, so "123456 " counts as 6 and enables the button; a
            // null Editable yields null, which is not 6, so the button is disabled.
            if (s?.trim()?.length == 6) {
                router.route(binding.model?.verifyCtaLink)
                binding.verifyButton.isEnabled = true
            } else {
                binding.verifyButton.isEnabled = false
            }
        }
    }
}
