/*
 * Converts AddressContent values to and from JSON objects keyed text, header, body and cta. Each
 * key has its own adapter from the Moshi instance, so nested header, body and cta objects are
 * parsed by their own type's adapters. Every property is nullable and none has a default, so
 * fromJson always calls the constructor directly. A missing key and an explicit null give the same
 * result.
 */
package com.lantetra.marche.core.network.models.manageaddress

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressContentJsonAdapter(moshi: Moshi) : JsonAdapter<AddressContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "header", "body", "cta")

  private val textAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  private val headerAdapter: JsonAdapter<ManageAddressHeader?> =
      moshi.adapter<ManageAddressHeader?>(ManageAddressHeader::class.java, emptySet(), "header")

  private val bodyAdapter: JsonAdapter<ManageAddressBody?> =
      moshi.adapter<ManageAddressBody?>(ManageAddressBody::class.java, emptySet(), "body")

  private val ctaAdapter: JsonAdapter<Clickable?> = moshi.adapter<Clickable?>(Clickable::class.java,
      emptySet(), "cta")

  override fun fromJson(reader: JsonReader): AddressContent {
    var text: String? = null
    var header: ManageAddressHeader? = null
    var body: ManageAddressBody? = null
    var cta: Clickable? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = textAdapter.fromJson(reader)
        1 -> header = headerAdapter.fromJson(reader)
        2 -> body = bodyAdapter.fromJson(reader)
        3 -> cta = ctaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their value, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required here, so an empty object {} yields an AddressContent with all four
    // fields null.
    return AddressContent(
        text = text,
        header = header,
        body = body,
        cta = cta
    )
  }

  /**
   * A null value throws. Otherwise all four names are written in order, even when their values are
   * null.
   */
  override fun toJson(writer: JsonWriter, value: AddressContent?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("body")
    bodyAdapter.toJson(writer, value.body)
    writer.name("cta")
    ctaAdapter.toJson(writer, value.cta)
    writer.endObject()
  }

  /**
   * A capacity of 36 covers the 21-character prefix, the 14-character name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AddressContent").append(')') }
}
