/*
 * Converts AddressFields to and from JSON using three delegate adapters: one for the required
 * FieldValue keys, one for PinCodeField, and one for the nullable gst value. fromJson requires
 * email, name, phone and pincode to be present and non-null, and it raises one of two distinct
 * errors depending on which rule was broken. gst may be absent or null. toJson writes all five
 * keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.address

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
@SuppressLint("UnsafeOptInUsageError")
public class AddressFieldsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressFields>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "name", "phone",
      "pincode", "gst")

  /**
   * Shared by email, name and phone; fromJson, not this adapter, rejects a null result.
   */
  private val fieldValueAdapter: JsonAdapter<FieldValue> = moshi.adapter(FieldValue::class.java,
      emptySet(), "email")

  private val pinCodeFieldAdapter: JsonAdapter<PinCodeField> =
      moshi.adapter(PinCodeField::class.java, emptySet(), "pincode")

  /**
   * Only gst reads through this adapter, and its result is never null-checked, so a missing gst
   * and a gst of JSON null both end as null.
   */
  private val nullableFieldValueAdapter: JsonAdapter<FieldValue?> =
      moshi.adapter(FieldValue::class.java, emptySet(), "gst")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AddressFields").append(')')
  }

  public override fun fromJson(reader: JsonReader): AddressFields {
    var email: FieldValue? = null
    var name: FieldValue? = null
    var phone: FieldValue? = null
    var pincode: PinCodeField? = null
    var gst: FieldValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = fieldValueAdapter.fromJson(reader)
          // A key present with the value null fails at once; for example, {"email":null,...}
          // throws before any later key is read.
          if (email == null) {
              throw Util.unexpectedNull("email", "email", reader)
          }
        }
        1 -> {
          name = fieldValueAdapter.fromJson(reader)
          if (name == null) {
              throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          phone = fieldValueAdapter.fromJson(reader)
          if (phone == null) {
              throw Util.unexpectedNull("phone", "phone", reader)
          }
        }
        3 -> {
          pincode = pinCodeFieldAdapter.fromJson(reader)
          if (pincode == null) {
              throw Util.unexpectedNull("pincode", "pincode", reader)
          }
        }
        4 -> {
          gst = nullableFieldValueAdapter.fromJson(reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are checked in the order email, name, phone, pincode, so
    // the error names the first of these that is missing.
    return AddressFields(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        pincode = pincode ?: throw Util.missingProperty("pincode", "pincode", reader),
        gst = gst
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddressFields?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    fieldValueAdapter.toJson(writer, value_.email)
    writer.name("name")
    fieldValueAdapter.toJson(writer, value_.name)
    writer.name("phone")
    fieldValueAdapter.toJson(writer, value_.phone)
    writer.name("pincode")
    pinCodeFieldAdapter.toJson(writer, value_.pincode)
    writer.name("gst")
    nullableFieldValueAdapter.toJson(writer, value_.gst)
    writer.endObject()
  }
}
