/*
 * Converts a JSON object to and from the generic WizzyResponse<T>, using one Moshi adapter per
 * field type and a fixed table of six key names. The constructor takes exactly one Type, which
 * becomes the adapter for the payload field, while the three string fields share a single string
 * adapter. fromJson accepts keys in any order, keeps the last value seen for each, and builds the
 * result only after endObject. toJson writes the six keys in one fixed order.
 */
package com.lantetra.marche.core.network.models

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Reads and writes WizzyResponse. status is required; the other five fields may be
 * absent or null.
 */
@Suppress("RedundantVisibilityModifier")
@SuppressLint("UnsafeOptInUsageError")
public class WizzyResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<WizzyResponse<T>>() {
  /**
   * WizzyResponse has one type variable, so any other count of types is rejected at construction;
   * with zero types, the types[0] lookup for payloadAdapter could not succeed.
   */
  init {
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received " +
        "${types.size}"
    }
  }

  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for status
   * through 5 for payload, and -1 for any other key. The key stausCode is matched exactly as
   * spelled.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "stausCode", "message", "requestId", "responseId", "payload")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "status")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "stausCode")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Built from the single type argument checked in init.
   */
  private val payloadAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "payload")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("WizzyResponse").append(')')
  }

  /**
   * Each local starts null so that a key absent from the input can be detected after the loop; a
   * key repeated in the input overwrites its earlier value.
   */
  public override fun fromJson(reader: JsonReader): WizzyResponse<T> {
    var status: Int? = null
    var stausCode: Int? = null
    var message: String? = null
    var requestId: String? = null
    var responseId: String? = null
    var payload: T? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = intAdapter.fromJson(reader)
          // Only status treats an explicit JSON null as an error here; the other five keys store
          // null without complaint.
          if (status == null) {
              throw Util.unexpectedNull("status", "status", reader)
          }
        }
        1 -> {
          stausCode = nullableIntAdapter.fromJson(reader)

        }
        2 -> {
          message = stringAdapter.fromJson(reader)

        }
        3 -> {
          requestId = stringAdapter.fromJson(reader)

        }
        4 -> {
          responseId = stringAdapter.fromJson(reader)

        }
        5 -> {
          payload = payloadAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A status key that never appeared fails here as a missing property, which is a different
    // error from the unexpected null above. For example, {"message":"x"} fails at this point,
    // while {"status":null} fails inside the loop.
    return WizzyResponse<T>(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        stausCode = stausCode,
        message = message,
        requestId = requestId,
        responseId = responseId,
        payload = payload
    )
  }

  /**
   * Output key order follows the writer calls below, whatever order the keys had when they were
   * read.
   */
  public override fun toJson(writer: JsonWriter, value_: WizzyResponse<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("stausCode")
    nullableIntAdapter.toJson(writer, value_.stausCode)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("requestId")
    stringAdapter.toJson(writer, value_.requestId)
    writer.name("responseId")
    stringAdapter.toJson(writer, value_.responseId)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
