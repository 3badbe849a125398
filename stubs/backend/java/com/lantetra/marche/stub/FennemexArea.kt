package com.lantetra.marche.stub

import com.lantetra.marche.stub.StandInBackend.Companion.error
import com.lantetra.marche.stub.StandInBackend.Companion.ok
import okhttp3.mockwebserver.MockResponse
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The Fennemex SDK's server: POST <path>?siteId=<org token>, device named by the X-Device-Id header.
 *
 *   sdk/v1/initial-data         {deviceInfo}                        registers the device
 *   sdk/v1/event-data           {deviceInfo, eventData: [..]}       records the events
 *   sdk/v1/fcm/registration     {registrationId}                    the device's push token
 *   sdk/v1/fcm/device-mapping   {registrationId}                    maps the token to the device
 *   sdk/v1/fcm/read, fcm/open   {campaignId, organizationId}        a push shown / opened
 *   sdk/v1/profile              {phone, email, name, organization}  merged into the device's profile
 */
class FennemexArea : StandInBackend.Area {
    class Device(val id: String, val orgToken: String, @Volatile var info: Map<String, Any?>)
    class Event(val deviceId: String, val name: String?, val value: String?, val metadata: Map<*, *>?)
    class CampaignAction(val deviceId: String, val action: String, val campaignId: Long, val organizationId: Long)

    val devices = ConcurrentHashMap<String, Device>()
    val events = CopyOnWriteArrayList<Event>()
    val registrations = ConcurrentHashMap<String, String>()
    val deviceMappings = ConcurrentHashMap<String, String>()
    val campaignActions = CopyOnWriteArrayList<CampaignAction>()
    val profiles = ConcurrentHashMap<String, Map<String, Any?>>()

    override fun answer(call: StandInBackend.Call): MockResponse? {
        if (call.method != "POST" || !call.path.startsWith("/sdk/v1/")) return null
        val orgToken = call.param("siteId")
        if (orgToken.isNullOrEmpty()) return error(400, "siteId missing")
        val deviceId = call.header("X-Device-Id") ?: return error(400, "X-Device-Id missing")
        val body = call.json
        return when (call.path.removePrefix("/sdk/v1/")) {
            "initial-data" -> {
                val known = devices.containsKey(deviceId)
                devices[deviceId] = Device(deviceId, orgToken, deviceInfo(body))
                ok(mapOf("deviceId" to deviceId, "known" to known))
            }
            "event-data" -> {
                devices.getOrPut(deviceId) { Device(deviceId, orgToken, deviceInfo(body)) }.info = deviceInfo(body)
                val received = (body["eventData"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().map {
                    Event(deviceId, it["eventName"] as? String, it["eventValue"] as? String, it["metadata"] as? Map<*, *>)
                }
                events += received
                ok(mapOf("received" to received.size, "total" to events.count { it.deviceId == deviceId }))
            }
            "fcm/registration" -> token(body) { registrations[deviceId] = it }
            "fcm/device-mapping" -> token(body) { deviceMappings[deviceId] = it }
            "fcm/read", "fcm/open" -> {
                val campaignId = (body["campaignId"] as? Number)?.toLong() ?: 0
                val organizationId = (body["organizationId"] as? Number)?.toLong() ?: 0
                if (campaignId < 1 && organizationId < 1) return error(400, "campaignId or organizationId required")
                val action = call.path.substringAfterLast('/')
                campaignActions += CampaignAction(deviceId, action, campaignId, organizationId)
                ok(mapOf("campaignId" to campaignId,
                    action to campaignActions.count { it.action == action && it.campaignId == campaignId }))
            }
            "profile" -> {
                val profile = profiles.merge(deviceId, body) { old, new -> old + new }!!
                ok(profile)
            }
            else -> null
        }
    }

    private fun deviceInfo(body: Map<String, Any?>): Map<String, Any?> =
        (body["deviceInfo"] as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value } ?: emptyMap()

    private fun token(body: Map<String, Any?>, store: (String) -> Unit): MockResponse {
        val registrationId = body["registrationId"] as? String
        if (registrationId.isNullOrEmpty()) return error(400, "registrationId missing")
        store(registrationId)
        return ok(mapOf("registrationId" to registrationId))
    }
}
