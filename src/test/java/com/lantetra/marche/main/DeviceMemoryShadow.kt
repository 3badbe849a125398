package com.lantetra.marche.main

import android.app.ActivityManager
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * Robolectric reports no memory at all (availMem 0); a phone reports some. The app sizes its image
 * cache from availMem, so tests that start the app report the memory of a small phone.
 */
@Implements(ActivityManager::class)
class DeviceMemoryShadow : ShadowActivityManager() {
    init {
        setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 3L shl 30
            availMem = 1L shl 30
            threshold = 192L shl 20
            lowMemory = false
        })
    }
}
