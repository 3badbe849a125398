/*
 * Converts HomePageItem JSON to and from the data class, treating index as optional and layoutType
 * and layoutContent as required. fromJson collects each key into a nullable local while scanning
 * the object. Only after endObject does it check that both required values were seen, so the order
 * of keys in the object does not matter. toJson writes the three keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomePageItemJsonAdapter(moshi: Moshi) : JsonAdapter<HomePageItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("index", "layoutType",
      "layoutContent")

  /**
   * The boxed Integer type lets a JSON null or a missing index come through as a null Int.
   */
  private val indexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "index")

  private val layoutTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "layoutType")

  private val layoutContentAdapter: JsonAdapter<LayoutContent> =
      moshi.adapter(LayoutContent::class.java, emptySet(), "layoutContent")

  override fun fromJson(reader: JsonReader): HomePageItem? {
    var index: Int? = null
    var layoutType: String? = null
    var layoutContent: LayoutContent? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // index
          index = indexAdapter.fromJson(reader)

        }
        // An explicit JSON null for layoutType is rejected at once with an unexpected-null error
        // that names the property and the reader path; layoutContent below works the same way.
        1 -> {
          // layoutType
          layoutType = layoutTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutType",
              "layoutType", reader)
        }
        2 -> {
          // layoutContent
          layoutContent = layoutContentAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("layoutContent", "layoutContent", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key absent from the object throws a missing-property error here; for example,
    // {"index":1,"layoutType":"x"} fails on layoutContent.
    return HomePageItem(
        index = index,
        layoutType = layoutType ?: throw Util.missingProperty("layoutType", "layoutType", reader),
        layoutContent = layoutContent ?: throw Util.missingProperty("layoutContent",
          "layoutContent", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HomePageItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    indexAdapter.toJson(writer, value.index)
    writer.name("layoutType")
    layoutTypeAdapter.toJson(writer, value.layoutType)
    writer.name("layoutContent")
    layoutContentAdapter.toJson(writer, value.layoutContent)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("HomePageItem").append(')')
  }
}
