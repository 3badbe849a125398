/*
 * Checks the SDK session against the test backend's fennemex area under Robolectric. Each test
 * first calls SdkSession.init, then polls the backend with waitUntil until the expected records
 * show. The last two tests submit an FcmRegistrationTask after their event task and wait only for
 * the registration. Once it shows, the events are asserted at once, so both tests count on queued
 * tasks reaching the server in the order they were submitted.
 */
package com.fennemex.sdk

import com.fennemex.sdk.base.FennemexApplication
import com.fennemex.sdk.models.Event
import com.fennemex.sdk.models.ProductInfo
import com.fennemex.sdk.tasks.EventDataTask
import com.fennemex.sdk.tasks.FcmRegistrationTask
import com.lantetra.marche.testing.StandInBackendRule
import com.lantetra.marche.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FennemexApplication::class)
class SdkSessionTest {
    @get:Rule
    val standIn = StandInBackendRule()

    /**
     * A getter, so each read goes through the rule's current backend.
     */
    private val server get() = standIn.backend.fennemex

    @Test
    fun initKeepsTheOrgTokenAndSendsTheInitialData() {
        SdkSession.init("org-42", RuntimeEnvironment.getApplication())

        assertEquals("org-42", SdkSession.getOrgToken())
        waitUntil("initial data") { server.devices.isNotEmpty() }
        // getValue throws when no device is stored under this id, so this also checks that the
        // device is keyed by the session's device id.
        val device = server.devices.getValue(SdkSession.getDeviceId())
        assertEquals("org-42", device.orgToken)
        assertEquals("Android", device.info["os"])
    }

    @Test
    fun queuedTasksReachTheServerWithTheirPayload() {
        SdkSession.init("org-42", RuntimeEnvironment.getApplication())

        EventDataTask()
            .addEvent(Event().setEventName("addtocart").setMetadata(ProductInfo().setProductId("p1").setPrice(499.0)))
            .addEvent(Event().setEventName("search").setEventValue("red mug"))
            .submit()
        // Submitted after the events, this task's registration is the sign that waitUntil polls
        // for.
        FcmRegistrationTask("fcm-token-1").submit()

        waitUntil("fcm registration") { server.registrations.isNotEmpty() }
        assertEquals("fcm-token-1", server.registrations[SdkSession.getDeviceId()])
        assertEquals(listOf("addtocart", "search"), server.events.map { it.name })
        assertEquals("red mug", server.events[1].value)
        // The metadata is the ProductInfo's setters as a map: setProductId("p1") gives productId
        // "p1", and setPrice(499.0) gives price 499.0.
        assertEquals(mapOf("productId" to "p1", "price" to 499.0), server.events[0].metadata)
    }

    @Test
    fun anInvalidTaskIsRefusedBeforeItIsQueued() {
        SdkSession.init("org-42", RuntimeEnvironment.getApplication())

        // An Event with no name or value set is the invalid task here, and no event from it may
        // reach the server.
        EventDataTask().addEvent(Event()).submit()
        FcmRegistrationTask("fcm-token-2").submit()

        waitUntil("fcm registration") { server.registrations.isNotEmpty() }
        // Checked only after the later registration has arrived, so a queued bad event would have
        // shown by now.
        assertEquals(emptyList<String>(), server.events.map { it.name })
    }
}
