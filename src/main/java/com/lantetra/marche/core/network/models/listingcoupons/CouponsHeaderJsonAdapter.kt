/*
 * Reads and writes CouponsHeader as a JSON object with the keys title and field. Each key is
 * handled by an adapter from the supplied Moshi instance. Both properties are nullable, so a
 * missing or null key does not fail parsing and simply leaves the value null, unlike the required
 * keys in the other adapters here.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CouponsHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<CouponsHeader>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "field")

  private val titleAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  private val fieldAdapter: JsonAdapter<CouponFieldValue?> =
      moshi.adapter(CouponFieldValue::class.java, emptySet(), "field")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CouponsHeader").append(')') }

  override fun fromJson(reader: JsonReader): CouponsHeader {
    var title: Text? = null
    var field: CouponFieldValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key such as {"extra":1} is skipped along with its value, which leaves the
      // reader at the next key.
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> field = fieldAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponsHeader(
        title = title,
        field = field
    )
  }

  override fun toJson(writer: JsonWriter, value_: CouponsHeader?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    // field is read from the var when toJson runs, so any reassignment made after parsing is
    // written out.
    writer.name("field")
    fieldAdapter.toJson(writer, value_.field)
    writer.endObject()
  }
}
