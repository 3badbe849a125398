/*
 * Converts a NotificationResponse to and from a JSON object for Moshi, and requires both
 * properties. fromJson collects the fields into nullable locals while it scans names. The list
 * goes to a List<NotificationItem> adapter built from a parameterized type. The result is built
 * only after endObject, so the order of fields in the JSON does not matter. toJson writes text and
 * then notifications.
 */
package com.lantetra.marche.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NotificationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "notifications")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val notificationItemsAdapter: JsonAdapter<List<NotificationItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationItem::class.java),
      emptySet(), "notifications")

  override fun toString(): String = "GeneratedJsonAdapter(" + "NotificationResponse" + ")"

  override fun fromJson(reader: JsonReader): NotificationResponse {
    reader.beginObject()
    var text: String? = null
    var notifications: List<NotificationItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with unexpectedNull. An absent key is caught later by
        // missingProperty, after the loop. So {"text":null} and {} both throw, but with different
        // errors.
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> notifications = notificationItemsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("notifications", "notifications", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader on the next name. Extra fields
          // such as "badge":1 are therefore ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationResponse(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        notifications = notifications ?: throw Util.missingProperty("notifications", "notifications",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("notifications")
    notificationItemsAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }
}
