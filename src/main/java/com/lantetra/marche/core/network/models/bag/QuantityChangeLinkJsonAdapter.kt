/*
 * Reads and writes QuantityChangeLink as a JSON object with add and sub keys. fromJson skips
 * unrecognised keys and leaves absent ones null. toJson writes both keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class QuantityChangeLinkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuantityChangeLink>() {
  private val options: JsonReader.Options = JsonReader.Options.of("add", "sub")

  /**
   * One Iconable adapter is reused for both add and sub, since they share a type.
   */
  private val iconableAdapter: JsonAdapter<Iconable?> = moshi.adapter(Iconable::class.java,
      emptySet(), "add")

  override fun fromJson(reader: JsonReader): QuantityChangeLink {
    var add: Iconable? = null
    var sub: Iconable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is add and 1 is sub, so options must keep that order.
      when (reader.selectName(options)) {
        0 -> add = iconableAdapter.fromJson(reader)
        1 -> sub = iconableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QuantityChangeLink(
        add = add,
        sub = sub
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuantityChangeLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("add")
    iconableAdapter.toJson(writer, value_.add)
    writer.name("sub")
    iconableAdapter.toJson(writer, value_.sub)
    writer.endObject()
  }

  /**
   * 40 = 21 for GeneratedJsonAdapter( + 18 for QuantityChangeLink + 1.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("QuantityChangeLink").append(')')
    }
}
