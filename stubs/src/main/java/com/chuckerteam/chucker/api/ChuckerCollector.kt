// Stand-in for com.chuckerteam.chucker.api.ChuckerCollector (Chucker HTTP inspector, not served here): keeps the
// recorded HTTP transactions in memory for the retention period; no inspector screen and no notification.
package com.chuckerteam.chucker.api

import android.content.Context

class ChuckerCollector(
    context: Context,
    val showNotification: Boolean = true,
    private val retentionPeriod: RetentionManager.Period = RetentionManager.Period.ONE_WEEK,
) {
    /** One recorded exchange: request line, response code and the (truncated) response body */
    class Transaction(val time: Long, val method: String, val url: String, val code: Int?, val responseBody: String?)

    private val transactions = mutableListOf<Transaction>()

    val recorded: List<Transaction>
        get() = synchronized(transactions) { transactions.toList() }

    internal fun onTransaction(transaction: Transaction) {
        synchronized(transactions) {
            transactions.add(transaction)
            val oldest = transaction.time - retentionPeriod.millis
            transactions.removeAll { it.time < oldest }
        }
    }
}
