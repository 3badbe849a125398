/*
 * Maps Products to and from JSON for Moshi, with title optional and feed required. fromJson reads
 * names in any order and skips unknown ones. It checks feed only after the object is closed.
 * toJson writes both names and writes null when title is missing.
 */
package com.lantetra.marche.core.network.models

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<Products>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "feed")

  /**
   * This is a nullable Text adapter, so a JSON null title decodes to null without an error.
   */
  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val feedAdapter: JsonAdapter<List<SimilarProductsContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SimilarProductsContent::class.java),
      emptySet(), "feed")

  override fun toString(): String = "GeneratedJsonAdapter(" + "Products" + ")"

  override fun fromJson(reader: JsonReader): Products {
    reader.beginObject()
    var title: Text? = null
    var feed: List<SimilarProductsContent>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = textAdapter.fromJson(reader)
        // A null feed value throws at once. A missing feed key leaves feed null, which throws when
        // the result is built below. An empty array [] passes and gives an empty list.
        1 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Products(
        title = title,
        feed = feed ?: throw Util.missingProperty("feed", "feed", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: Products?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.endObject()
  }
}
