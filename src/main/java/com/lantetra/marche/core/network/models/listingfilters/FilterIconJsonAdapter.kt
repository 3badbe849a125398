/*
 * Converts FilterIcon to and from a JSON object whose three keys, active, icon and link, are all
 * required and non-null. A single String adapter handles both icon and link. Each value is read
 * into a nullable local. An explicit null fails as soon as it is read, and an absent key fails
 * when the object is built after endObject.
 */
package com.lantetra.marche.core.network.models.listingfilters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterIconJsonAdapter(moshi: Moshi) : JsonAdapter<FilterIcon>() {
  private val options: JsonReader.Options = JsonReader.Options.of("active", "icon", "link")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "active")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icon")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FilterIcon").append(')') }

  override fun fromJson(reader: JsonReader): FilterIcon {
    var active: Boolean? = null
    var icon: String? = null
    var link: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Input {"active":true,"icon":"a"} parses both values and then throws a missing-property
        // error for link at construction.
        0 -> active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        1 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
            "icon", reader)
        2 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
            "link", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FilterIcon(
        active = active ?: throw Util.missingProperty("active", "active", reader),
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        link = link ?: throw Util.missingProperty("link", "link", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterIcon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in the order active, icon, link, whatever their order in the input
    // was.
    writer.beginObject()
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
