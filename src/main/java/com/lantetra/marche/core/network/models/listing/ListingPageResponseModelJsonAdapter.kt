/*
 * Reads and writes the listing page payload as a JSON object with the keys feed, activeProducts
 * and oosProducts. The feed list goes to Moshi's List<ContentItem> adapter, and both counts share
 * one Int adapter; keys absent from the input leave their field null.
 */
package com.lantetra.marche.core.network.models.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ListingPageResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<ListingPageResponseModel>() {
  /**
   * selectName returns a key's position in this list, so the when branches in fromJson depend on
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("feed", "activeProducts",
      "oosProducts")

  private val listOfContentItemAdapter: JsonAdapter<List<ContentItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java), emptySet(),
      "feed")

  /**
   * Built for the boxed Integer type and shared by both activeProducts and oosProducts.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "activeProducts")

  public override fun fromJson(reader: JsonReader): ListingPageResponseModel {
    var feed: List<ContentItem>? = null
    var activeProducts: Int? = null
    var oosProducts: Int? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, and an unknown key gives -1 and is skipped name
    // first, then value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> feed = listOfContentItemAdapter.fromJson(reader)
        1 -> activeProducts = intAdapter.fromJson(reader)
        2 -> oosProducts = intAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListingPageResponseModel(
        feed = feed,
        activeProducts = activeProducts,
        oosProducts = oosProducts
    )
  }

  public override fun toJson(writer: JsonWriter, value: ListingPageResponseModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("feed")
    listOfContentItemAdapter.toJson(writer, value.feed)
    writer.name("activeProducts")
    intAdapter.toJson(writer, value.activeProducts)
    writer.name("oosProducts")
    intAdapter.toJson(writer, value.oosProducts)
    writer.endObject()
  }

  public override fun toString(): String {
    // 46 is the exact length: 21 for the prefix, 24 for the class name, 1 for the parenthesis.
    return buildString(46) {
      append("GeneratedJsonAdapter(").append("ListingPageResponseModel").append(')') }
  }
}
