/*
 * Checks payment form fields and reports each result as a CardValidationError, which carries a
 * validity flag and a message on failure. No check keeps any state, and each can be called alone.
 * The card number check uses the Luhn checksum. The expiry date check compares the given month
 * with the current one and then passes the first two characters to validateExpiryMonth.
 */
package com.lantetra.marche.payments.paymentinput

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PaymentInputValidator {

    fun validateCardNumber(cardNumber: String?): CardValidationError {
        try {
            // Spaces are removed so grouped input such as "4111 1111" is checked as plain digits.
            val number = cardNumber?.replace(" ", "")
            return if(number?.trim().isNullOrBlank() || number == null){
                CardValidationError("Please enter valid card number", isValid = false)
            }else{
                val digits: MutableList<Int> = mutableListOf()
                number.forEach {
                    // Any non-digit character throws NumberFormatException, which the catch below
                    // turns into its own message.
                    digits.add(it.toString().toInt())
                }
                // Luhn check: double every second digit from the right
                var i = digits.size - 2
                // For example, with "59" the 5 is doubled to 10, which becomes 1, and the checksum
                // 1 + 9 = 10 passes.
                while (i >= 0){
                    var num = digits[i] + digits[i]
                    if(num > 9){
                        num = sumDigits(num)
                    }
                    digits[i] = num
                    i-=2
                }
                val checksum = digits.sum()

                if(checksum % 10 == 0){
                    CardValidationError(isValid =  true)
                }else{
                    CardValidationError("Please enter valid card number", isValid =  false)
                }
            }
        }catch (ex: NumberFormatException){
            return CardValidationError("Card number can only have numbers", isValid =  false)
        }
    }

    /**
     * Correct only for values up to 99; the doubled digits here are at most 18, e.g. 16 gives 1 +
     * 6 = 7.
     */
    private fun sumDigits(num: Int):Int{
        val lastDigit = num % 10
        val secondToLastDigit = num / 10
        return lastDigit + secondToLastDigit
    }

    fun validateExpiryDate(expiryDate: CharSequence?): CardValidationError {
        try {
            expiryDate ?: return CardValidationError("Invalid date format", isValid = false)
            val sdf = SimpleDateFormat("MM/yy", Locale.getDefault())
            val currYear = Calendar.getInstance().get(Calendar.YEAR)
            // Calendar.MONTH is zero-based
            val currMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
            // Under "MM/yy" a one-digit month and a four-digit year still parse, so "3/2025" gives
            // the start of March 2025.
            val currDateString = "$currMonth/$currYear"
            val currentMonthDate: Date = sdf.parse(currDateString)
            val expiryMonthDate: Date = sdf.parse(expiryDate.toString())

            // Both dates fall on the first of their month, so an expiry in the current month
            // passes.
            return if(currentMonthDate.time <= expiryMonthDate.time){
                // Input shorter than two characters throws here and falls to the catch below.
                val month = expiryDate.subSequence(0, 2)
                validateExpiryMonth(month)
            }
            else{
                CardValidationError("Invalid year", isValid = false)
            }
        }catch (ex: Exception){
            // Any parse failure or other exception ends up as a format error.
            return CardValidationError("Invalid date format", isValid = false)
        }
    }

    fun validateExpiryMonth(month: CharSequence): CardValidationError {
        val result: CardValidationError
        val monthRegex = Regex("(?:0[1-9]|1[0-2])")
        // Because the input is two characters, this works like a full match: "07" and "12" pass,
        // while "00" and "13" fail.
        if(monthRegex.containsMatchIn(month.toString())) {
            result = CardValidationError(isValid =  true)
        }
        else{
            result = CardValidationError("Invalid Month", isValid =  false)
        }
        return result
    }

    fun validateCvv(cvv: String?): CardValidationError {
        return if(cvv == null){
            CardValidationError("Invalid cvv", isValid = false)
        }else{
            // Only the length is checked here, so any string of three or more characters passes.
            if(cvv.length >=3){
                CardValidationError(isValid = true)
            }else{
                CardValidationError("Invalid cvv", isValid = false)
            }
        }
    }

    fun validateUpiId(upiId: String?): CardValidationError {
        if(upiId == null){
            return CardValidationError("Invalid UPI ID", isValid = false)
        }else{
            // Requires exactly one @ with word characters, dots or hyphens on each side:
            // "name.1@bank" passes and "a@b@c" fails.
            val upiRegex = Regex("^[\\w.-]+@[\\w.-]+\$")
            return if(upiRegex.containsMatchIn(upiId)){
                CardValidationError(isValid =  true)
            }else{
                CardValidationError("Invalid UPI ID", isValid =  false)
            }
        }
    }

    /**
     * Every check returns this type, and message stays null whenever isValid is true.
     */
    data class CardValidationError(
        val message: String? = null,
        val isValid: Boolean
    )
}
