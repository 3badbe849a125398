/*
 * Maps AddAddressPostBody to and from a JSON object with ten string keys. Every field is nullable,
 * so one shared string adapter serves all ten, and no key is required: an empty object {} yields a
 * body with every field null. fromJson matches each key by its index in the options table and
 * skips any other key, and toJson writes the ten keys in the table's order.
 */
package com.lantetra.marche.core.network.models.address

import android.annotation.SuppressLint
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("RedundantVisibilityModifier")
@SuppressLint("UnsafeOptInUsageError")
public class AddAddressPostBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddAddressPostBody>() {
  /**
   * Positions 0 to 9 here are the branch numbers in fromJson, so reordering this list without
   * reordering the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "name", "phone",
      "pincode", "state", "city", "street", "locality", "landmark", "gst")

  /**
   * The "email" argument only names the field for Moshi's messages; this same adapter reads and
   * writes all ten keys.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AddAddressPostBody").append(')')
  }

  /**
   * No field is required, so there are no null checks or missing-property errors; a key sent twice
   * keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): AddAddressPostBody {
    var email: String? = null
    var name: String? = null
    var phone: String? = null
    var pincode: String? = null
    var state: String? = null
    var city: String? = null
    var street: String? = null
    var locality: String? = null
    var landmark: String? = null
    var gst: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = stringAdapter.fromJson(reader)

        }
        1 -> {
          name = stringAdapter.fromJson(reader)

        }
        2 -> {
          phone = stringAdapter.fromJson(reader)

        }
        3 -> {
          pincode = stringAdapter.fromJson(reader)

        }
        4 -> {
          state = stringAdapter.fromJson(reader)

        }
        5 -> {
          city = stringAdapter.fromJson(reader)

        }
        6 -> {
          street = stringAdapter.fromJson(reader)

        }
        7 -> {
          locality = stringAdapter.fromJson(reader)

        }
        8 -> {
          landmark = stringAdapter.fromJson(reader)

        }
        9 -> {
          gst = stringAdapter.fromJson(reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction cannot fail for absent keys, because every constructor parameter accepts null.
    return AddAddressPostBody(
        email = email,
        name = name,
        phone = phone,
        pincode = pincode,
        state = state,
        city = city,
        street = street,
        locality = locality,
        landmark = landmark,
        gst = gst
    )
  }

  /**
   * Field order in the output follows these writer calls, not the order of any incoming JSON.
   */
  public override fun toJson(writer: JsonWriter, value_: AddAddressPostBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("pincode")
    stringAdapter.toJson(writer, value_.pincode)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("locality")
    stringAdapter.toJson(writer, value_.locality)
    writer.name("landmark")
    stringAdapter.toJson(writer, value_.landmark)
    writer.name("gst")
    stringAdapter.toJson(writer, value_.gst)
    writer.endObject()
  }
}
