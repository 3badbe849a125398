/*
 * Converts FiltersItems values to and from JSON objects keyed text, layout, feed and id. fromJson
 * reads the object once and routes each known key, by its index in options, to a per-type adapter;
 * it skips any other key. A bit mask records whether id appeared, and this picks either the plain
 * constructor or a default-argument constructor found by reflection and cached in constructorRef.
 * toJson writes the four keys back in a fixed order.
 */
package com.lantetra.marche.core.network.models.listingfilters

import com.lantetra.marche.core.network.models.common.Style
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FiltersItemsJsonAdapter(moshi: Moshi) : JsonAdapter<FiltersItems>() {
  /**
   * Indices must match the when branches in fromJson: 0 text, 1 layout, 2 feed, 3 id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "layout", "feed", "id")

  /**
   * One adapter serves text, layout and id, since all three are nullable strings.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  private val feedAdapter: JsonAdapter<List<Style>> =
      moshi.adapter<List<Style>>(Types.newParameterizedType(List::class.java, Style::class.java),
      emptySet(), "feed")

  /**
   * This is filled on the first read that lacks id. Concurrent first reads may each look it up,
   * and the last one to store wins.
   */
  @Volatile
  private var constructorRef: Constructor<FiltersItems>? = null
  override fun fromJson(reader: JsonReader): FiltersItems {
    var text: String? = null
    var layout: String? = null
    var feed: List<Style>? = null
    var id: String? = null
    // All bits set means each defaulted parameter takes its default. Clearing bit 3 (value 8)
    // marks id as supplied, so -1 and -9 gives -9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> layout = stringAdapter.fromJson(reader)
        // A present but null feed fails here. An absent feed fails only when the object is built.
        2 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed",
            reader)
        3 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -9) {
      @Suppress("UNCHECKED_CAST")
      return FiltersItems(
          text = text,
          layout = layout,
          feed = feed ?: throw Util.missingProperty("feed", "feed", reader),
          id = id
      )
    } else {
      // Reached when id was absent: the mask (still -1) and the trailing null marker make the
      // synthetic constructor apply id's default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: FiltersItems::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
          text,
          layout,
          feed ?: throw Util.missingProperty("feed", "feed", reader),
          id,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FiltersItems?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("layout")
    stringAdapter.toJson(writer, value.layout)
    writer.name("feed")
    feedAdapter.toJson(writer, value.feed)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  /**
   * A capacity of 34 is 21 for the prefix, 12 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FiltersItems").append(')') }
}
