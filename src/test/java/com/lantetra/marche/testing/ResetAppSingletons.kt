package com.lantetra.marche.testing

import androidx.room.RoomDatabase
import com.fennemex.sdk.base.TaskThread
import com.squareup.picasso.Picasso
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric keeps one sandbox class loader for all tests of a configuration, so statics outlive a test while
 * the Application, its files and loopers are new each time. This plugin (listed in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin) runs before each test's
 * Application is created and puts the app's init-once singletons back to their first state: one line each.
 */
class ResetAppSingletons : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        // the SDK's worker: the next Application starts a new one, which sets a new handler
        TaskThread.handler?.looper?.quit()
        TaskThread.handler = null
        setStatic("com.fennemex.sdk.SdkSession", "preferences", null)
        (setStatic("com.lantetra.marche.core.database.AppRoomDatabase", "instance", null) as RoomDatabase?)?.close()
        setStatic("com.lantetra.marche.core.network.ApiClient", "isInitialized", false)
        setStatic("com.lantetra.marche.authentication.AuthManager", "ready", null)
        setStatic("com.amazonaws.mobile.client.AWSMobileClient", "instance", null)
        // Play's in-app update component, built once with the first Application, whose receivers die with it
        setStatic("com.google.android.play.core.appupdate.zzb", "zza", null)
        // Picasso only once ImageLoader has set it up: its static initializer needs the main looper
        if (setStatic("com.lantetra.marche.core.image.ImageLoader", "lruCache", null) != null) {
            (setStatic("com.squareup.picasso.Picasso", "singleton", null) as Picasso?)?.shutdown()
        }
    }

    /** Sets a static field (a Kotlin object's or companion's lives in the class itself); returns the old value. */
    private fun setStatic(className: String, fieldName: String, value: Any?): Any? {
        val field = Class.forName(className, false, javaClass.classLoader).getDeclaredField(fieldName)
        field.isAccessible = true
        val old = field.get(null)
        field.set(null, value)
        return old
    }
}
