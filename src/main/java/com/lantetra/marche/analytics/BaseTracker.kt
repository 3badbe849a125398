/*
 * Gives analytics trackers a shared parser that turns a JSON array of typed key/value entries into
 * a map, recursing for nested entries; subclasses only supply how encoded events are tracked.
 */
package com.lantetra.marche.analytics

import org.json.JSONArray

abstract class BaseTracker : AnalyticsClient {

    protected fun parseTrackingProperties(trackingProperties: JSONArray): HashMap<String, Any> {

        val parsedProperties = hashMapOf<String, Any>()
        val propertiesLength = trackingProperties.length()

        for (index in 0 until propertiesLength) {
            val property = trackingProperties.getJSONObject(index)
            val propertyKey = property.getString("key")
            val propertyType = property.getString("type")

            // Every scalar type is stored as the raw string, so no numeric conversion happens
            // here, and an entry whose type matches none of the branches is skipped; a missing
            // key, type or value throws a JSONException to the caller.
            when (propertyType) {
                TrackingPropertyType.STRING.value -> {
                    val value = property.getString("value")
                    parsedProperties[propertyKey] = value
                }
                TrackingPropertyType.INTEGER.value -> {
                    val value = property.getString("value")
                    parsedProperties[propertyKey] = value
                }
                TrackingPropertyType.LONG.value -> {
                    val value = property.getString("value")
                    parsedProperties[propertyKey] = value
                }
                TrackingPropertyType.DOUBLE.value -> {
                    val value = property.getString("value")
                    parsedProperties[propertyKey] = value
                }
                TrackingPropertyType.FLOAT.value -> {
                    val value = property.getString("value")
                    parsedProperties[propertyKey] = value
                }
                TrackingPropertyType.NESTED.value -> {
                    // A nested value is an array of arrays: each inner array is parsed by this
                    // same method into its own map, and the key maps to the list of those maps,
                    // e.g. two inner arrays give a list of two maps.
                    val nestedProperties = property.getJSONArray("value")

                    val nestedTrackings = arrayListOf<HashMap<String, Any>>()

                    val nestedPropertiesLength = nestedProperties.length()
                    for (nestedIndex in 0 until nestedPropertiesLength) {
                        val nestedProperty = nestedProperties.getJSONArray(nestedIndex)
                        val nestedTracking = parseTrackingProperties(nestedProperty)
                        nestedTrackings.add(nestedTracking)
                    }

                    parsedProperties[propertyKey] = nestedTrackings
                }
            }
        }
        return parsedProperties
    }

    abstract override fun trackEncodedEvents(data: String)
}
