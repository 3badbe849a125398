/*
 * Creates one Chucker interceptor that records HTTP traffic and shows a notification. Records are
 * kept for one hour and stored bodies are capped at 250,000 bytes. Every instance gets its own
 * collector.
 */
package com.lantetra.marche.core.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager

class ChuckerSetup(context: Context) {

    private val collector = ChuckerCollector(
        context,
        showNotification = true,
        retentionPeriod = RetentionManager.Period.ONE_HOUR,
    )

    private val interceptor = ChuckerInterceptor.Builder(context)
        .collector(collector)
        .maxContentLength(250000L)
        .build()

    fun getInterceptor(): ChuckerInterceptor {
        return interceptor
    }
}
