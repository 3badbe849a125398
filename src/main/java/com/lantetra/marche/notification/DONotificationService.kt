/*
 * Receives Firebase Cloud Messaging pushes and tokens and turns them into system notifications.
 * onMessageReceived first shows Fennemex-flagged messages through showNotification and reports
 * them as read. It then always runs a generic path, which builds a notification from either the
 * message's notification payload or its data map, adding up to three action buttons whose
 * PendingIntents come from buildActionIntent. Both paths post on channel "4331". The Fennemex path
 * always posts under id 0, while the generic path posts under the message id or a random one.
 * onNewToken registers each new token with the Fennemex tasks and logs in again when a signed-in
 * user's stored token has changed.
 */
package com.lantetra.marche.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.lantetra.R
import com.lantetra.marche.analytics.CrashlyticsProvider
import com.lantetra.marche.authentication.AuthManager
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.core.network.LoginHelper
import com.lantetra.marche.core.network.PreferenceStore
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.main.model.ActionExtraKey
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.fennemex.sdk.tasks.FcmDeviceMappingTask
import com.fennemex.sdk.tasks.FcmReadTask
import com.fennemex.sdk.tasks.FcmRegistrationTask
import org.json.JSONObject
import kotlin.random.Random

class DONotificationService : FirebaseMessagingService() {

    /**
     * Builds the PendingIntent for one notification button. The action "dismiss" yields a
     * broadcast to NotificationInteractionBroadcastReceiver carrying the notification id. Any
     * other action, including null, yields an activity intent that opens MainActivity on the link.
     */
    private fun buildActionIntent(link: String?, action: String?, id: Int, counter: Int): PendingIntent {
        val pendingIntent = if (action == "dismiss") {
            val dismissIntent = Intent(this, NotificationInteractionBroadcastReceiver::class.java)
            dismissIntent.action = action
            dismissIntent.putExtra("id", id)
            // The request code is id * (id + counter). For example, id 5 with counter 2 gives 35,
            // so each button passes a different code. FLAG_CANCEL_CURRENT replaces any earlier
            // intent that had the same code.
            PendingIntent.getBroadcast(this, id * (id + counter), dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            val linkIntent = Intent(this, MainActivity::class.java)
            linkIntent.action = "com.lantetra.notifications.CLICKED"
            linkIntent.data = Uri.parse(link)
            linkIntent.putExtra("sender", DONotificationService::class.java.name)
            linkIntent.putExtra("id", id)
            linkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Link intents use id * (id + 3) regardless of counter. For example, id 5 gives 40.
            PendingIntent.getActivity(this, id * (id + 3), linkIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        return pendingIntent
    }

    /**
     * Shows a Fennemex message. Tapping it opens MainActivity with the campaign and organization
     * ids as extras and, when the intent_data JSON has a deeplink, with a URI carrying it. If
     * intent_data is not valid JSON, the exception goes back to the caller's catch.
     */
    private fun showNotification(messageBody: String, id: Long, organizationId: Long, data:  Map<String, String>) {
        Log.e("TEST", "Hell2"+messageBody+","+id+","+organizationId);
        val intentDataString = data["intent_data"]
        val intentDataObject = if (intentDataString != null) JSONObject(intentDataString) else null

        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("campaignId", id)
        intent.putExtra("organizationId", organizationId)

        intentDataObject?.let { intentData ->
            val deepLink = JsonStrings.getString(intentData, "deeplink")
            deepLink?.let {
                // The deeplink is stored as a query parameter on a URI with no scheme or path. It
                // uses the same parameter name that NotificationInteractionBroadcastReceiver
                // reads.
                val deepLinkUri = Uri.Builder()
                    .appendQueryParameter("deeplink", it)
                    .build()
                intent.data = deepLinkUri
            }
        }

        // Fixed request code 230 with the update flag: a later intent that differs only in extras
        // updates the existing PendingIntent with the new extras.
        val pendingIntent = PendingIntent.getActivity(this, 230, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, "4331")
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        // A missing title leaves only the body text.
        data["title"]?.let {
            notificationBuilder.setContentTitle(it)
        }

        // If the image fails to load, the failure is recorded and the notification is still posted
        // without the picture.
        try {
            val imageUrl = data["image_url"]
            // a missing or empty url skips the big picture
            if (!imageUrl.isNullOrEmpty()) {
                val myBitmap = ImageLoader.loadBitmap(imageUrl!!, 1024, 512)
                val bigImageStyle = NotificationCompat.BigPictureStyle()
                bigImageStyle.bigPicture(myBitmap)
                notificationBuilder.setStyle(bigImageStyle)
            }
        } catch (exception: Exception) {
            CrashlyticsProvider.getInstance().recordException(exception)
            CrashlyticsProvider.getInstance().log(exception.message.toString())
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26 on. Creating channel "4331" again on each
        // message does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("4331", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The id is fixed at 0, so each Fennemex notification replaces the previous one.
        notificationManager.notify(0, notificationBuilder.build())
    }

    /**
     * Sets the title and text. When an image URL is given, the loaded bitmap serves as both the
     * large icon and the big picture, with the title and description repeated for the expanded
     * view. A null title or description is passed through as is.
     */
    private fun setNotificationImage(image: String?, title: String?, description: String?, builder: NotificationCompat.Builder) {
        image?.let {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
            val bitmap = ImageLoader.loadBitmap(it, 1024, 512)
            bigPictureStyle.bigPicture(bitmap)
            bigPictureStyle.setBigContentTitle(title)
            bigPictureStyle.setSummaryText(description)
            builder.setLargeIcon(bitmap)
            builder.setStyle(bigPictureStyle)
        }

        builder.setContentTitle(title)
        builder.setContentText(description)
    }

    /**
     * Runs the Fennemex step first, then the generic path. A failure in the first step is only
     * logged and never stops the second.
     */
    @Suppress("CheckResult")
    override fun onMessageReceived(message: RemoteMessage) {
        Log.e("TEST", "Hell");
        super.onMessageReceived(message)
        var isFennemexMessage = false
        val data =message.data;
        // Only a value of "true", in any letter case, marks a Fennemex message.
        if (data["isFennemexNotification"]?.toBoolean()==true) {
            isFennemexMessage = true
        }
        // Fennemex messages are shown here and then still go through the generic path below.
        if (isFennemexMessage) {

            try {
                var bundle: Bundle;
                if (data.size > 0) {
                    bundle = Bundle()
                    // toLong throws on a non-numeric value. The Throwable catch below logs it, and
                    // the generic path still runs.
                    val organizationId = data["organizationId"]?.toLong()
                    val id = data["id"]?.toLong()

                    var notificationMessage :String? = data["body"];
                    // The message is shown, and then marked read through FcmReadTask, only when
                    // body, organizationId and id are all present.
                    if (notificationMessage!=null && organizationId !=null && id != null) {
                        val fcmReadTask = FcmReadTask(id, organizationId)
                        this.showNotification(notificationMessage,id,organizationId,data);
                        fcmReadTask.submit()
                    }
                }

            }
            catch (t: Throwable) {
                Log.d("MYFCMLIST", "Error parsing FCM message", t)
            }
        }
        try {
            // A random value per message; it applies only when the data map has no id.
            var notificationId = Random.nextInt()
            // A random 0 becomes 9, so a random id never matches the Fennemex path's fixed id 0.
            if (notificationId == 0) notificationId = 9
            val messageId = message.data["id"]
            // toInt throws on a non-numeric id or one outside Int range, for example "3000000000",
            // and that drops the message in the catch below. That same value still parses as a
            // Long in the Fennemex step.
            if (messageId != null) notificationId = messageId.toInt()

            val from = message.from
            val data = message.data
            val to = message.to
            val priority = message.priority
            Log.e("TEST", "Hell2"+from+","+data+","+to+","+priority);

            val notificationManager = NotificationManagerCompat.from(this)

            val notificationBuilder = NotificationCompat.Builder(
                this,
                "4331"
            )
                .setWhen(System.currentTimeMillis())
                .setPriority(1)
                .setVisibility(0)
                .setCategory("promo")
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setColor(Color.parseColor("#20A87E"))
                .setAutoCancel(true)

            val action = message.data["action"]
            // A "delete" action cancels the notification posted under this id and posts nothing.
            // For example, id "42" cancels notification 42. Without an id, the random id matches
            // nothing.
            if (action == "delete") {
                notificationManager.cancel(notificationId)
                return
            }

            val deepLink = message.data["deeplink"]
            if (deepLink != null) {
                val deepLinkIntent = Intent(this, MainActivity::class.java)
                deepLinkIntent.data = Uri.parse(deepLink)
                deepLinkIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The request code is the notification id, so a later message with the same id
                // replaces this intent under FLAG_CANCEL_CURRENT.
                val pendingIntent =
                    PendingIntent.getActivity(this, notificationId, deepLinkIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                notificationBuilder.setContentIntent(pendingIntent)
            }

            // When notification is null, title, image, subtitle and buttons come from the data map;
            // otherwise only notification's fields are used and no buttons are added.
            if (message.notification == null) {
                setNotificationImage(
                    message.data["image"],
                    message.data["title"],
                    message.data["subtitle"],
                    notificationBuilder
                )
                if (message.data["persistent"] == "true") {
                    notificationBuilder.setOngoing(true)
                }

                val buttonPrimary = message.data["buttonPrimary"]
                // Each button is a JSON object string. getString throws JSONException when "text"
                // is missing, and that drops the whole notification through the catch below. The
                // counters 1, 2 and 3 give each button its own dismiss request code.
                if (buttonPrimary != null) {
                    val primaryButtonJSONData =
                        JSONObject(buttonPrimary)
                    val primaryButtonText = primaryButtonJSONData.getString("text")
                    val primaryButtonLink = JsonStrings.getString(primaryButtonJSONData, "link")
                    val primaryButtonAction = JsonStrings.getString(primaryButtonJSONData, ActionExtraKey.ACTION.value)
                    notificationBuilder.addAction(
                        0,
                        primaryButtonText,
                        buildActionIntent(primaryButtonLink, primaryButtonAction, notificationId, 1)
                    )
                }

                val buttonSecondary = message.data["buttonSecondary"]
                if (buttonSecondary != null) {
                    val secondaryButtonJSONData =
                        JSONObject(buttonSecondary)
                    val secondaryButtonText = secondaryButtonJSONData.getString("text")
                    val secondaryButtonLink =
                        JsonStrings.getString(secondaryButtonJSONData, "link")
                    val secondaryButtonAction = JsonStrings.getString(secondaryButtonJSONData, ActionExtraKey.ACTION.value)
                    notificationBuilder.addAction(
                        0,
                        secondaryButtonText,
                        buildActionIntent(secondaryButtonLink, secondaryButtonAction, notificationId, 2)
                    )
                }

                val buttonTertiary = message.data["buttonTertiary"]
                if (buttonTertiary != null) {
                    val tertiaryButtonJSONData =
                        JSONObject(buttonTertiary)
                    val tertiaryButtonText = tertiaryButtonJSONData.getString("text")
                    val tertiaryButtonLink = JsonStrings.getString(tertiaryButtonJSONData, "link")
                    val tertiaryButtonAction = JsonStrings.getString(tertiaryButtonJSONData, ActionExtraKey.ACTION.value)
                    notificationBuilder.addAction(
                        0,
                        tertiaryButtonText,
                        buildActionIntent(tertiaryButtonLink, tertiaryButtonAction, notificationId, 3)
                    )
                }

                message.data["time"]
            } else {
                setNotificationImage(
                    message.notification?.imageUrl?.toString(),
                    message.notification?.title,
                    message.notification?.body,
                    notificationBuilder
                )
            }

            // Without the POST_NOTIFICATIONS grant nothing is posted, although a "delete" action
            // above has already cancelled by then.
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }

            notificationManager.notify(
                notificationId, notificationBuilder.build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            CrashlyticsProvider.getInstance().recordException(e)
            CrashlyticsProvider.getInstance().log(e.message.toString())
        }
    }

    /**
     * Both Fennemex tasks get every new token. Login is repeated only when the token differs from
     * the stored one and an auth token exists. The token is saved last, so the comparison sees the
     * previous value.
     */
    override fun onNewToken(token: String) {
        FcmDeviceMappingTask(token).submit()
        FcmRegistrationTask(token).submit()
        if(PreferenceStore.fcmToken!=token && AuthManager.authToken!=null){
            LoginHelper.login(applicationContext, token)
        }
        PreferenceStore.saveFcmToken(token)
    }

    companion object

}
