package com.lantetra.marche.testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Waits for asynchronous work under Robolectric's PAUSED looper mode: idles the main looper (advancing the
 * fake clock by [step], so delayed messages come due), checks [condition], then sleeps a little real time for
 * the worker threads (OkHttp, the SDK's TaskThread, Room's executors), within a real-time bound.
 */
fun waitUntil(
    what: String,
    timeout: Duration = Duration.ofSeconds(30),
    step: Duration = Duration.ofMillis(50),
    condition: () -> Boolean,
) {
    val mainLooper = shadowOf(Looper.getMainLooper())
    val deadline = System.nanoTime() + timeout.toNanos()
    while (true) {
        mainLooper.idleFor(step)
        if (condition()) return
        if (System.nanoTime() > deadline) throw AssertionError("timed out after $timeout waiting for $what")
        Thread.sleep(step.toMillis().coerceAtMost(20))
    }
}
