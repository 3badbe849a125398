/*
 * Shows a UPI ID entry as a FastAdapter list item whose data binding reads the PaymentInputField
 * set in bindView, and clears any shown or stored validation error as soon as the user starts
 * editing the ID.
 */
package com.lantetra.marche.payments.paymentinput.view

import com.mikepenz.fastadapter.FastAdapter
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.lantetra.R
import com.lantetra.marche.databinding.PaymentUpiInputItemBinding
import com.lantetra.marche.payments.paymentinput.model.PaymentInputField

class UpiInputItem(
    private val paymentInput: PaymentInputField?,
) : com.mikepenz.fastadapter.items.AbstractItem<UpiInputItem.UpiInputViewHolder>() {

    override val type: Int
        get() = R.id.cl_payment_upi_input

    override val layoutRes: Int
        get() = R.layout.payment_upi_input_item

    override fun getViewHolder(v: View): UpiInputViewHolder {
        return UpiInputViewHolder(v)
    }

    class UpiInputViewHolder(view: View) : FastAdapter.ViewHolder<UpiInputItem>(view) {

        private var binding = PaymentUpiInputItemBinding.bind(view)

        override fun bindView(item: UpiInputItem, payloads: List<Any>) {
            binding.paymentInput = item.paymentInput
        }

        override fun unbindView(item: UpiInputItem) {
            binding.paymentInput = null
        }

        /**
         * The watcher is added once per holder, and it reaches the current item's field through
         * binding.paymentInput, so after unbindView only the layout error is cleared.
         */
        init {
            binding.upiEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(a: CharSequence?, b: Int, c: Int, d: Int) {
                    binding.upiInputLayout.error = null
                    binding.paymentInput?.upiID?.validation?.error = null
                }

                override fun onTextChanged(s: CharSequence?, a: Int, b: Int, c: Int) {}

                override fun afterTextChanged(p0: Editable?) {}
            })
        }
    }
}
