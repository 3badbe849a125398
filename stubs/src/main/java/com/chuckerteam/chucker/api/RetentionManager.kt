// Stand-in for com.chuckerteam.chucker.api.RetentionManager (Chucker HTTP inspector, not served here).
package com.chuckerteam.chucker.api

import java.util.concurrent.TimeUnit

class RetentionManager {
    /** How long recorded transactions are kept */
    enum class Period(val millis: Long) {
        ONE_HOUR(TimeUnit.HOURS.toMillis(1)),
        ONE_DAY(TimeUnit.DAYS.toMillis(1)),
        ONE_WEEK(TimeUnit.DAYS.toMillis(7)),
        FOREVER(Long.MAX_VALUE)
    }
}
