/*
 * Maps the nine-field AddressInfo object to and from JSON; every field is a nullable string
 * handled by a single shared string adapter. fromJson walks the object's keys, stores each matched
 * value by its position in the options list and skips unknown keys, so absent fields stay null.
 * toJson writes all nine names in the same fixed order.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AddressInfo>() {
  /**
   * The position here is the index that selectName returns, so text is 0 and fullAddress is 8.
   * Adding a name means adding a matching when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "subscript",
      "name",
      "city",
      "state",
      "zip",
      "phone",
      "email",
      "fullAddress")

  /**
   * One adapter serves all nine fields; the "text" argument only names a property for Moshi.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * beginObject throws if the next token is not an object, so a JSON array or string fails before
   * any field is read.
   */
  override fun fromJson(reader: JsonReader): AddressInfo {
    reader.beginObject()
    var text: String? = null
    var subscript: String? = null
    var name: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var phone: String? = null
    var email: String? = null
    var fullAddress: String? = null
    while (reader.hasNext()) {
      // Any key not in options returns -1, and a duplicate key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> subscript = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> city = stringAdapter.fromJson(reader)
        4 -> state = stringAdapter.fromJson(reader)
        5 -> zip = stringAdapter.fromJson(reader)
        6 -> phone = stringAdapter.fromJson(reader)
        7 -> email = stringAdapter.fromJson(reader)
        8 -> fullAddress = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AddressInfo(
        text = text,
        subscript = subscript,
        name = name,
        city = city,
        state = state,
        zip = zip,
        phone = phone,
        email = email,
        fullAddress = fullAddress
    )
  }

  /**
   * Throws for a null AddressInfo instead of writing JSON null. A non-null value always emits all
   * nine keys, including those whose properties are null.
   */
  override fun toJson(writer: JsonWriter, value_: AddressInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("subscript")
    stringAdapter.toJson(writer, value_.subscript)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    stringAdapter.toJson(writer, value_.zip)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("fullAddress")
    stringAdapter.toJson(writer, value_.fullAddress)
    writer.endObject()
  }

  /**
   * 33 is only the initial capacity, equal to the 21 + 11 + 1 characters of
   * "GeneratedJsonAdapter(AddressInfo)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AddressInfo").append(')') }
}
