/*
 * Converts the home page JSON object to and from HomePageDataModel using the keys feed, background
 * and floatingActionButton. The feed list adapter hands each element to the adapter Moshi holds
 * for HomePageItem, so one call decodes the whole home feed. All three fields are optional: absent
 * keys stay null, and unknown keys are skipped along with their values.
 */
package com.lantetra.marche.core.network.models.home

import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HomePageDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<HomePageDataModel>() {
  /**
   * This order fixes the selectName positions 0 to 2 that fromJson dispatches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feed", "background",
      "floatingActionButton")

  private val feedAdapter: JsonAdapter<List<HomePageItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomePageItem::class.java),
      emptySet(), "feed")

  private val backgroundAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "background")

  /**
   * Iconable is resolved through the Moshi instance like any other type, so that instance must be
   * able to supply an adapter for it, or construction of this adapter fails.
   */
  private val floatingActionButtonAdapter: JsonAdapter<Iconable> = moshi.adapter(Iconable::class.java,
      emptySet(), "floatingActionButton")

  override fun fromJson(reader: JsonReader): HomePageDataModel? {
    var feed: List<HomePageItem>? = null
    var background: String? = null
    var floatingActionButton: Iconable? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // feed
          feed = feedAdapter.fromJson(reader)

        }
        1 -> {
          // background
          background = backgroundAdapter.fromJson(reader)

        }
        2 -> {
          // floatingActionButton
          floatingActionButton = floatingActionButtonAdapter.fromJson(reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HomePageDataModel(
        feed = feed,
        background = background,
        floatingActionButton = floatingActionButton
    )
  }

  /**
   * A null value throws here instead of being written as JSON null; callers that want null output
   * wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: HomePageDataModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feed")
    feedAdapter.toJson(writer, value.feed)
    writer.name("background")
    backgroundAdapter.toJson(writer, value.background)
    writer.name("floatingActionButton")
    floatingActionButtonAdapter.toJson(writer, value.floatingActionButton)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("HomePageDataModel").append(')')
  }
}
