/*
 * Converts ListingFilters values to and from JSON objects with keys text, layout, feed and id.
 * fromJson collects the four values, with any unknown key skipped, and tracks in a bit mask
 * whether id was sent. Depending on that mask, it either calls the primary constructor or a cached
 * reflective constructor that applies id's default. toJson writes all four keys in a fixed order
 * and delegates the feed to the Moshi-resolved FiltersItems list adapter.
 */
package com.lantetra.marche.core.network.models.listingfilters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListingFiltersJsonAdapter(moshi: Moshi) : JsonAdapter<ListingFilters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "layout", "feed", "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "text")

  /**
   * Each element of the feed is handled by whatever adapter this Moshi instance resolves for
   * FiltersItems.
   */
  private val feedAdapter: JsonAdapter<List<FiltersItems>> =
      moshi.adapter<List<FiltersItems>>(Types.newParameterizedType(List::class.java,
      FiltersItems::class.java), emptySet(), "feed")

  @Volatile
  private var constructorRef: Constructor<ListingFilters>? = null
  override fun fromJson(reader: JsonReader): ListingFilters {
    var text: String? = null
    var layout: String? = null
    var feed: List<FiltersItems>? = null
    var id: String? = null
    // id is the fourth parameter, so it owns bit 3. Reading "id" clears that bit (-1 and -9 = -9);
    // repeating the key leaves the mask at -9.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader)
        1 -> layout = stringAdapter.fromJson(reader)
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
    // For example, {"feed":[],"id":null} ends at -9 and builds directly with id null, while
    // {"feed":[]} keeps -1 and takes the reflective path.
    if (mask0 == -9) {
      @Suppress("UNCHECKED_CAST")
      return ListingFilters(
          text = text,
          layout = layout,
          feed = feed ?: throw Util.missingProperty("feed", "feed", reader),
          id = id
      )
    } else {
      // The lookup names the four property types plus the Int mask and the constructor marker,
      // matching the synthetic default-argument constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ListingFilters::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // A missing feed throws before the constructor runs, so the mask only ever affects id.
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

  /**
   * Nullable values are not accepted here; callers wrap the adapter with nullSafe to write them.
   */
  override fun toJson(writer: JsonWriter, value: ListingFilters?) {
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
   * A capacity of 36 is 21 for "GeneratedJsonAdapter(", 14 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ListingFilters").append(')') }
}
