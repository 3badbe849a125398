/*
 * Converts CouponFieldValue to and from a JSON object with keys value, button, message and active.
 * At construction, Moshi supplies one delegate adapter per field type. fromJson walks the object's
 * keys, reads each one through its delegate and builds the model once the object closes. toJson
 * writes all four keys in a fixed order. value and active must be present and non-null, while
 * button and message may be absent or null.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CouponFieldValueJsonAdapter(moshi: Moshi) : JsonAdapter<CouponFieldValue>() {
  /**
   * The key order here fixes the indexes that selectName returns below: value is 0, button 1,
   * message 2 and active 3, and any name not in this list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "button", "message",
      "active")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "value")

  private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter<Clickable?>(Clickable::class.java,
      emptySet(), "button")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "active")

  /**
   * The capacity 38 is exactly the label's length: 21 for the prefix, 16 for CouponFieldValue and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CouponFieldValue").append(')') }

  override fun fromJson(reader: JsonReader): CouponFieldValue {
    var value_: String? = null
    var button: Clickable? = null
    var message: String? = null
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, it is read again and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        // A value key that is present but yields null throws at once, before the rest of the
        // object is read.
        0 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> button = clickableAdapter.fromJson(reader)
        2 -> message = messageAdapter.fromJson(reader)
        3 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without value or active throws missingProperty, so {"value":"A"} fails on
    // active even though value was read.
    return CouponFieldValue(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        button = button,
        message = message,
        active = active ?: throw Util.missingProperty("active", "active", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponFieldValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("button")
    clickableAdapter.toJson(writer, value_.button)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }
}
