/*
 * Feeds push messages straight to DONotificationService under Robolectric and reads back what it
 * posts through the shadow NotificationManager. receive builds and creates a new service for each
 * message, with the notification permission granted, and passes the pairs as the message's data
 * map. The tests cover a plain data message and its link, a delete action on the same id, the two
 * action buttons, a fennemex campaign that is reported as read, and a new token that is registered
 * with the backend and saved in PreferenceStore.
 */
package com.lantetra.marche.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.lantetra.marche.core.network.PreferenceStore
import com.google.firebase.messaging.RemoteMessage
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.signInAs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages as Firebase hands them to the app's service, their buttons, and a new push token. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    @get:Rule
    val stub = StandInBackendRule()

    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun receive(vararg data: Pair<String, String>) {
        // POST_NOTIFICATIONS is granted before each message, so the service is allowed to post on
        // Android versions that ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(DONotificationService::class.java).create().get()
        // RemoteMessage.Builder needs a recipient address; the pairs become the message's data
        // map, which is all the tests vary.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").setData(mapOf(*data)).build())
    }

    /**
     * Gives null when no notification with this id is currently posted.
     */
    private fun shown(id: Int): Notification? = shadowOf(manager).getNotification(id)

    @Test
    fun aDataMessageShowsANotificationThatOpensItsLink() {
        receive("id" to "7", "title" to "Summer sale", "subtitle" to "Up to 50% off", "deeplink" to "https://www.store.example/lp?category=sale")

        // The data id "7" becomes the notification id 7.
        val notification = shown(7)!!
        assertEquals("Summer sale", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Up to 50% off", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // savedIntent is the intent the content PendingIntent was built from, so tapping the
        // notification opens MainActivity with the deep link as its data.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("https://www.store.example/lp?category=sale", opens.dataString)
    }

    @Test
    fun aDeleteMessageTakesTheNotificationAway() {
        receive("id" to "7", "title" to "Summer sale", "deeplink" to "https://www.store.example/hp")
        // A second message with the same id and the action delete removes the notification the
        // first one posted.
        receive("id" to "7", "action" to "delete")

        assertNull(shown(7))
    }

    @Test
    fun theButtonsOpenTheirLinkOrDismissTheNotification() {
        receive(
            "id" to "8", "title" to "Your order has shipped",
            "buttonPrimary" to """{"text":"Track","link":"https://www.store.example/top?orderId=o1"}""",
            "buttonSecondary" to """{"text":"Dismiss","action":"dismiss"}""",
        )
        // Takes the first two actions in order, the primary button first and then the secondary.
        val (track, dismiss) = shown(8)!!.actions

        val opens = shadowOf(track.actionIntent).savedIntent
        // The primary button's intent carries the app's CLICKED action, with the link as its data.
        assertEquals("com.lantetra.notifications.CLICKED", opens.action)
        assertEquals("https://www.store.example/top?orderId=o1", opens.dataString)
        // the dismiss button's broadcast, as the system sends it when the button is tapped
        assertTrue(shadowOf(dismiss.actionIntent).isBroadcast)
        // Sending the broadcast runs the receiver, and the wait gives its work time to finish.
        dismiss.actionIntent.send()
        waitUntil("the notification dismissed") { shown(8) == null }
    }

    @Test
    fun aFennemexCampaignIsShownAndReportedAsRead() {
        // With the fennemex flag set, the message's id 4001 is reported as the campaign id, while
        // the test expects the notification to be posted under id 0.
        receive("isFennemexNotification" to "true", "id" to "4001", "organizationId" to "12", "body" to "New arrivals are in", "image_url" to "")

        assertEquals("New arrivals are in", shown(0)!!.extras.getString(NotificationCompat.EXTRA_TEXT))
        waitUntil("the read report") { stub.backend.fennemex.campaignActions.any { it.action == "read" } }
        val read = stub.backend.fennemex.campaignActions.single { it.action == "read" }
        // The read report carries the campaign and organization ids, which were strings in the
        // data map and are read back here as Longs.
        assertEquals(4001L to 12L, read.campaignId to read.organizationId)
    }

    @Test
    fun aNewTokenRegistersTheDeviceAndTheSignedInUser() {
        val phone = "+919812345678"
        signInAs(phone)

        // onNewToken is called directly on a new service instance.
        Robolectric.buildService(DONotificationService::class.java).create().get().onNewToken("token-2")

        waitUntil("the registrations") {
            // Waits for both registrations, since each one lands in a different place: the app
            // backend's token list and fennemex's registrations.
            stub.backend.account.fcmTokens.isNotEmpty() && stub.backend.fennemex.registrations.containsValue("token-2")
        }
        // Exactly one registration is expected, pairing the signed-in phone with the new token.
        assertEquals(listOf(phone to "token-2"), stub.backend.account.fcmTokens)
        assertEquals("token-2", PreferenceStore.fcmToken)
        assertTrue(stub.backend.fennemex.deviceMappings.containsValue("token-2"))
    }
}
