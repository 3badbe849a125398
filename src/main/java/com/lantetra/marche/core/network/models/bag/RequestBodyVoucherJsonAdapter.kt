/*
 * Reads and writes a RequestBodyVoucher as a JSON object with voucherCode and voucherPin keys,
 * using one shared String adapter for both. fromJson does not fail when a key is absent: that
 * field is simply left null. It also skips any key it does not know.
 */
package com.lantetra.marche.core.network.models.bag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequestBodyVoucherJsonAdapter(moshi: Moshi) : JsonAdapter<RequestBodyVoucher>() {
  private val options: JsonReader.Options = JsonReader.Options.of("voucherCode", "voucherPin")

  private val voucherCodeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "voucherCode")

  override fun fromJson(reader: JsonReader): RequestBodyVoucher {

    var voucherCode: String? = null
    var voucherPin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 for the keys in the options list and -1 for any other key. A
      // repeated key overwrites the earlier value, so the last one wins.
      when (reader.selectName(options)) {
      0 -> voucherCode = voucherCodeAdapter.fromJson(reader)
      1 -> voucherPin = voucherCodeAdapter.fromJson(reader)
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return RequestBodyVoucher(
        voucherCode = voucherCode,
        voucherPin = voucherPin
    )
  }

  override fun toJson(writer: JsonWriter, value_: RequestBodyVoucher?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voucherCode")
    voucherCodeAdapter.toJson(writer, value_.voucherCode)
    writer.name("voucherPin")
    voucherCodeAdapter.toJson(writer, value_.voucherPin)
    writer.endObject()
  }

  /**
   * The capacity of 40 is exactly the length of the built text: 21 characters of prefix, 18 for
   * the name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RequestBodyVoucher").append(')')
    }
}
