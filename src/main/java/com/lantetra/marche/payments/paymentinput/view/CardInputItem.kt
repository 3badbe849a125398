/*
 * Shows a card entry form as a FastAdapter list item and reshapes the text in its fields as the
 * user types. The view holder attaches one TextWatcher per field when it is created. Because
 * holders are reused, those watchers read the current PaymentInputField through binding.model,
 * which bindView sets and unbindView clears. The number watcher groups digits with spaces and asks
 * the Router to route the card number's validation link once seven characters are entered. The
 * cvvInput watcher rewrites its text into a two-digit, slash-separated form and reports month and
 * date errors from PaymentInputValidator.
 */
package com.lantetra.marche.payments.paymentinput.view

import com.mikepenz.fastadapter.FastAdapter
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.lantetra.R
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.genericfunction.GenericUtils
import com.lantetra.marche.databinding.PaymentCardInputItemBinding
import com.lantetra.marche.payments.paymentinput.PaymentInputValidator
import com.lantetra.marche.payments.paymentinput.model.PaymentInputField

class CardInputItem(
    private val cardInput: PaymentInputField?,
    private val title: Text?,
    private val stateUpdater: Router,
) : com.mikepenz.fastadapter.items.AbstractItem<CardInputItem.CardInputViewHolder>() {
    override val type: Int
        get() = R.id.cv_payment_card_input

    override val layoutRes: Int
        get() = R.layout.payment_card_input_item

    override fun getViewHolder(v: View): CardInputViewHolder {
        return CardInputViewHolder(v, cardInput, stateUpdater)
    }

    class CardInputViewHolder(view: View, cardInput: PaymentInputField?, private val stateUpdater: Router) :
        FastAdapter.ViewHolder<CardInputItem>(view) {

        private var binding = PaymentCardInputItemBinding.bind(view)

        /**
         * Set in the number field's onTextChanged and read in its afterTextChanged, which runs
         * later for the same edit.
         */
        private var focused = false

        var isFocused: Boolean
            get() = focused
            set(value) { focused = value }


        private val validator = PaymentInputValidator()

        /**
         * Places the cvvInput cursor after the last character after the text has been replaced by
         * setText; any exception from setSelection is swallowed.
         */
        fun moveCursorToEnd() {
            try {
                val text = binding.cvvInput.text
                if (text != null) {
                    binding.cvvInput.setSelection(text.length)
                }

            } catch (e: Exception) {
            }

        }

        init {

            binding.numberInput.addTextChangedListener(object : TextWatcher {

                // Removes every space, then joins the chunks returned by
                // GenericUtils.splitEveryFour with single spaces.
                fun formatCardNumber(numberString: CharSequence): String {
                    return GenericUtils.splitEveryFour(
                        numberString.toString().replace(" ", ""), 4
                    ).joinToString(" ")
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    startIndex: Int,
                    beforeCount: Int,
                    totalCount: Int
                ) {
                    // Each edit of the number clears the expiry layout error and the model's card
                    // number error before the new text arrives.
                    binding.expiryLayout.error = null
                    binding.model?.cardNumber?.validation?.error = null
                }

                override fun afterTextChanged(s: Editable?) {

                    s?.let {
                        // Example: if the user deletes back to "1234 ", the length is 5 and the
                        // last character is a space, so the space is removed and "1234" is left.
                        if (it.isNotEmpty() && it.length % 5 == 0 && it[it.length - 1] == ' ') {
                            it.delete(it.length - 1, it.length)
                        }
                        // Example: typing a fifth digit gives "12345"; its length is 5, it ends in
                        // a digit and splitting on spaces gives one part, so a space goes before
                        // the last digit to give "1234 5".
                        if (it.isNotEmpty() && it.length % 5 == 0 && it[it.length - 1].isDigit() && TextUtils.split(
                                it.toString(),
                                " "
                            ).size <= 3
                        ) {
                            it.insert(it.length - 1, " ")
                        }

                        // Changing the Editable here runs the watchers again, so the comparison
                        // below is what ends the cycle once the text already matches its formatted
                        // form.
                        val formattedNumber = formatCardNumber(it.toString())
                        val curPos = binding.numberInput.selectionStart
                        val isCurIndexAtEnd = (binding.numberInput.text?.length ?: 0) == curPos
                        if ((binding.numberInput.text.toString() != formattedNumber)) {
                            binding.numberInput.text?.replace(0, binding.numberInput.text?.length ?: 0, formattedNumber)
                            try {
                                // A cursor that was at the end stays at the new end; otherwise it
                                // keeps its old index, which is then checked against the new text.
                                binding.numberInput.setSelection(if (isCurIndexAtEnd) formattedNumber.length else curPos)
                            } catch (e: Exception) {
                                CrashlyticsProvider.instance.recordException(e)
                            }
                        }
                    }

                    // Routes only on the edit that leaves exactly seven characters, such as "1234
                    // 56", because isFocused is true only then.
                    if (isFocused && (s?.length ?: 0) > 0) {
                        stateUpdater.route(cardInput?.cardNumber?.validation?.link)
                    }

                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    startIndex: Int,
                    beforeIndex: Int,
                    countIndex: Int
                ) {
                    // Under seven characters, the card icon and the valid flag are reset both in
                    // the model and in the ImageView.
                    isFocused = (charSequence?.length ?: 0) == 7
                    if ((charSequence?.length ?: 0) < 7) {
                        binding.model?.cardNumber?.icon = null
                        binding.model?.cardNumber?.validation?.valid = false
                        binding.cardIcon.setImageBitmap(null)
                    }
                }
            })

            // The cvvInput text is treated as a month, a slash and a year; its edits clear
            // cvvLayout's error and the cardValid validation error.
            binding.cvvInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(a: CharSequence?, b: Int, c: Int, d: Int) {
                    binding.cvvLayout.error = null
                    binding.model?.cardValid?.validation?.error = null
                }

                override fun afterTextChanged(p0: Editable?) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // When at least two characters exist and the edit starts within them, the
                    // first two are checked as a month, and the result's message becomes the
                    // layout error.
                    if ((s != null && s.length == 2) || (start <= 1 && s?.length ?: 0 >= 2)) {
                        s?.let {
                            val result = validator.validateExpiryMonth(it.subSequence(0, 2).toString())

                            binding.cvvLayout.error = result.message
                        }
                    }
                    // A lone first digit from 2 to 9 cannot begin a two-digit month, so "5"
                    // becomes "05/"; setText runs this watcher again with the new text.
                    if ((s?.length ?: 0) == 1 && s.toString()
                            .matches("([2-9])".toRegex())
                    ) { //2-9
                        binding.cvvInput.setText(("0$s/"))
                        moveCursorToEnd()
                    }

                    // Five characters, such as "05/27", make up the full entry, which is then
                    // checked as a whole date.
                    if (s != null && s.length == 5) {
                        val result = validator.validateExpiryDate(s)
                        binding.cvvLayout.error = result.message
                    }

                    // When a second character is typed, "1/" is padded to "01/", and an all-digit
                    // "12" gets a slash to become "12/".
                    if (start == 1 && count == 1) {
                        if (s?.lastOrNull().toString() == "/") {
                            binding.cvvInput.setText(("0$s"))
                            moveCursorToEnd()
                        }

                        if (s != null) {
                            if (s.matches("[+-]?[0-9]+".toRegex())) {
                                binding.cvvInput.setText("$s/")
                                moveCursorToEnd()
                            }
                        }

                    }

                    // A third character typed with no slash, as in "123", is split into "12/3".
                    if (start == 2 && count == 1 ) {
                        if (s != null) {
                            if (s.matches("[+-]?[0-9]+".toRegex())) {
                                binding.cvvInput.setText("${s.slice(0..1)}/${s.last()}")
                                moveCursorToEnd()
                            }
                        }

                    }

                }
            })

            // Edits of nameInput clear numberLayout's error and the cvv validation error; the same
            // watcher body is registered twice.
            binding.nameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(a: CharSequence?, b: Int, c: Int, d: Int) {
                    binding.numberLayout.error = null
                    binding.model?.cvv?.validation?.error = null
                }

                override fun onTextChanged(s: CharSequence?, a: Int, b: Int, c: Int) {

                }

                override fun afterTextChanged(p0: Editable?) { }
            })

            binding.nameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(a: CharSequence?, b: Int, c: Int, d: Int) {
                    binding.numberLayout.error = null
                    binding.model?.cvv?.validation?.error = null
                }

                override fun onTextChanged(s: CharSequence?, a: Int, b: Int, c: Int) {
                }

                override fun afterTextChanged(p0: Editable?) { }
            })

            // Edits of expiryInput clear nameLayout's error and the nameOnCard validation error.
            binding.expiryInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(a: CharSequence?, b: Int, c: Int, d: Int) {
                    binding.nameLayout.error = null
                    binding.model?.nameOnCard?.validation?.error = null
                }

                override fun onTextChanged(s: CharSequence?, a: Int, b: Int, c: Int) {
                }

                override fun afterTextChanged(p0: Editable?) { }
            })



        }

        override fun bindView(item: CardInputItem, payloads: List<Any>) {
            binding.model = item.cardInput
            binding.title = item.title
            // The Elvis branch runs only when the model has no card number icon, and in that case
            // the shown icon is cleared.
            item.cardInput?.cardNumber?.icon ?: binding.cardIcon.setImageBitmap(null)
        }

        /**
         * Clearing the model also stops the watchers from writing to the previous item's
         * PaymentInputField.
         */
        override fun unbindView(item: CardInputItem) {
            binding.model = null
            binding.title = null
        }

    }
}
