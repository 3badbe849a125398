/*
 * Drives Google Play in-app updates for MainActivity through one process-wide object. It holds the
 * update manager, the latest update-info task, the chosen update type and an install-state
 * listener. init must run first: it creates the manager, requests update info, builds the listener
 * and checks for an update. Before init, manager is null, so the manager calls do nothing, and the
 * register and unregister calls also need init because they read the lateinit listener. Both
 * checks prefer a flexible update over an immediate one and use the same request code. The
 * listener completes an update once it has downloaded.
 */
package com.lantetra.marche.update

import android.content.IntentSender
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.main.model.ActivityResultCode
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

object AppUpdateHelper {

    /**
     * init and checkResumeUpdate replace this task; startUpdate attaches to whichever task is
     * stored when it runs.
     */
    private var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    /**
     * Last type picked by either check: FLEXIBLE when allowed, else IMMEDIATE when allowed, else
     * null.
     */
    private var updateType:Int? = null
    private lateinit var installStateListener: InstallStateUpdatedListener

    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Returns appUpdateManager as is, so it is null until init has run.
     */
    private val manager: AppUpdateManager?
        get() {
            return appUpdateManager
        }
    fun init(context: MainActivity) {
        appUpdateManager = AppUpdateManagerFactory.create(context)

        // Fetched here and fetched again on resume. Later checks and startUpdate reuse the latest
        // task and its result.
        appUpdateInfoTask = manager?.appUpdateInfo

        // Listens for install state changes so a downloaded update can be completed
        installStateListener = InstallStateUpdatedListener { installState: InstallState ->
            onInstallState(installState)
        }

        checkUpdate(context, "init")
    }

    fun registerInstallListener(){
        val listener = installStateListener
        manager?.registerListener(listener)
    }


    /**
     * Example: if FLEXIBLE is allowed it wins, and nothing starts here. The immediate flow
     * restarts, tagged resume, only when IMMEDIATE is the sole allowed type and availability is
     * DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS.
     */
    fun checkResumeUpdate(context: MainActivity) {
        // Makes a fresh request on each resume, which also replaces the task that startUpdate will
        // read.
        appUpdateInfoTask = manager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener {appUpdateInfo: AppUpdateInfo ->
            updateType = when {
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                    AppUpdateType.FLEXIBLE
                }
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                    AppUpdateType.IMMEDIATE
                }
                else -> {
                    null
                }
            }

            updateType?.let {type->
                if (appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    if(type == AppUpdateType.IMMEDIATE){
                        startUpdate(context, type, ActivityResultCode.APP_UPDATED_CODE.value, "resume")
                    }
                }
            }
        }
    }

    /**
     * Must pair with registerInstallListener; both pass the same listener instance built in init.
     */
    fun unregisterInstallListener(){
        val listener = installStateListener
        manager?.unregisterListener(listener)
    }


    //Run at a certain point in the app when an update has successfully been downloaded
    private fun onInstallState(installState: InstallState) {
        // Any other status, such as downloading or installed, is ignored.
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager?.completeUpdate()
        }
    }

    /**
     * Adds a listener to the stored task instead of taking the info as an argument. When called
     * from inside that task's success listener, the task is already complete, so the gms Task runs
     * the new listener with the same result.
     */
    private fun startUpdate(activity: MainActivity, type: Int, requestCode: Int, tag: String) {
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            try {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.defaultOptions(type),
                    requestCode
                )
            } catch (e: IntentSender.SendIntentException) {
                // A failed launch is recorded and logged with the tag, for example "init : "
                // followed by the exception message, and is not retried.
                CrashlyticsProvider.crashlytics.recordException(e)
                CrashlyticsProvider.crashlytics.log(tag + " : " + e.message)
            }
        }
    }

    /**
     * Unlike checkResumeUpdate, this starts either update type when an update is available or one
     * is already in progress.
     */
    private fun checkUpdate(activity: MainActivity, tag: String) {
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            updateType = when {
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
                    AppUpdateType.FLEXIBLE
                }
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
                    AppUpdateType.IMMEDIATE
                }
                else -> {
                    null
                }
            }


            // A null type, meaning neither type is allowed, starts nothing.
            updateType?.let {type->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                    appUpdateInfo.updateAvailability() ==
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    startUpdate(activity, type, ActivityResultCode.APP_UPDATED_CODE.value, tag)
                }
            }

        }
    }
}
