/*
 * Replaces AppUpdateManagerFactory.create with a Robolectric shadow that hands out a
 * FakeAppUpdateManager the test prepares. As a result, the app's update check at start talks to
 * that manager. The test offers version code 2, starts the app, waits for the confirmation dialog
 * and checks that the update type is flexible. It then drives the fake through acceptance,
 * download start and completion, and waits for the install splash screen.
 */
package com.lantetra.marche.update

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.startApp
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * In-app update on start, on a device whose Play Store has a newer version: the Play Store here is the app-update
 * library's own FakeAppUpdateManager, which AppUpdateManagerFactory hands out on this device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppUpdateTest.PlayStoreWithAnUpdate::class], instrumentedPackages = ["com.google.android.play.core.appupdate"])
class AppUpdateTest {
    @get:Rule
    val stub = StandInBackendRule()

    @Implements(AppUpdateManagerFactory::class)
    class PlayStoreWithAnUpdate {
        companion object {
            /**
             * Must be set before startApp, since create is called when the app asks for its
             * manager; reading it unset throws.
             */
            lateinit var playStore: FakeAppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = playStore
        }
    }

    @Test
    fun aFlexibleUpdateIsOfferedOnStartAndInstalledOnceDownloaded() {
        // The manager is built on the same Application the app runs in, and setUpdateAvailable
        // marks version code 2 as offered.
        val playStore = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2) }
        PlayStoreWithAnUpdate.playStore = playStore
        startApp()

        waitUntil("the update prompt") { playStore.isConfirmationDialogVisible }
        assertEquals(AppUpdateType.FLEXIBLE, playStore.typeForUpdateInProgress)
        // These calls follow the fake's sequence for a flexible update: accept, download start,
        // download complete; the app is then expected to start the install.
        playStore.userAcceptsUpdate()
        playStore.downloadStarts()
        playStore.downloadCompletes()

        waitUntil("the install") { playStore.isInstallSplashScreenVisible }
    }
}
