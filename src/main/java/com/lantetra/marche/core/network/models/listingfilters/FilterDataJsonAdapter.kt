/*
 * Converts FilterData to and from a JSON object with the keys active, feed, leftButton and
 * rightButton. Both buttons have the same type, so one Clickable adapter serves them both, while
 * active and feed each get their own adapter. fromJson gathers values into nullable locals and
 * checks the required ones only after the object closes, so the keys may arrive in any order.
 */
package com.lantetra.marche.core.network.models.listingfilters

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FilterDataJsonAdapter(moshi: Moshi) : JsonAdapter<FilterData>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("active", "feed", "leftButton", "rightButton")

  private val activeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "active")

  private val feedAdapter: JsonAdapter<List<ListingFilters>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ListingFilters::class.java),
      emptySet(), "feed")

  private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "leftButton")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("FilterData").append(')') }

  override fun fromJson(reader: JsonReader): FilterData {
    var active: Int? = null
    var feed: List<ListingFilters>? = null
    var leftButton: Clickable? = null
    var rightButton: Clickable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> active = activeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
            "active", reader)
        // An explicit "feed": null fails here at once and the error names the key. An absent feed
        // is caught later, at construction.
        1 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed",
            "feed", reader)
        // leftButton and rightButton share this adapter. Either may be null or absent, which
        // leaves that property null.
        2 -> leftButton = clickableAdapter.fromJson(reader)
        3 -> rightButton = clickableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are evaluated in order. For {"feed":[]} with no active key, construction throws a
    // missing-property error for active before feed is checked.
    return FilterData(
        active = active ?: throw Util.missingProperty("active", "active", reader),
        feed = feed ?: throw Util.missingProperty("feed", "feed", reader),
        leftButton = leftButton,
        rightButton = rightButton
    )
  }

  override fun toJson(writer: JsonWriter, value_: FilterData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("active")
    activeAdapter.toJson(writer, value_.active)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.name("leftButton")
    clickableAdapter.toJson(writer, value_.leftButton)
    writer.name("rightButton")
    clickableAdapter.toJson(writer, value_.rightButton)
    writer.endObject()
  }
}
