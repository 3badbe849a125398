/*
 * Converts a home category JSON object to and from Category through the keys banner, button and
 * productList. Each key is handed to a child adapter that Moshi supplies once at construction.
 * fromJson fills nullable locals by the position selectName reports and skips unknown keys, and
 * toJson writes all three keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  /**
   * selectName returns the index in this list, so the order here must match the branches 0, 1 and
   * 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner", "button", "productList")

  private val bannerAdapter: JsonAdapter<Banner> = moshi.adapter(Banner::class.java,
      emptySet(), "banner")

  private val buttonAdapter: JsonAdapter<PrimaryButton> = moshi.adapter(PrimaryButton::class.java,
      emptySet(), "button")

  /**
   * Built from a parameterized List type so that each element is decoded as a BannerWithTitle.
   */
  private val productListAdapter: JsonAdapter<List<BannerWithTitle>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BannerWithTitle::class.java), emptySet(), "productList")

  override fun fromJson(reader: JsonReader): Category? {
    var banner: Banner? = null
    var button: PrimaryButton? = null
    var productList: List<BannerWithTitle>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // banner
          banner = bannerAdapter.fromJson(reader)

        }
        1 -> {
          // button
          button = buttonAdapter.fromJson(reader)

        }
        2 -> {
          // productList
          productList = productListAdapter.fromJson(reader)

        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys stay null, and a repeated key keeps its last value; for example,
    // {"button":{...},"extra":1} gives a Category with only button set.
    return Category(
        banner = banner,
        button = button,
        productList = productList
    )
  }

  override fun toJson(writer: JsonWriter, value: Category?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner")
    bannerAdapter.toJson(writer, value.banner)
    writer.name("button")
    buttonAdapter.toJson(writer, value.button)
    writer.name("productList")
    productListAdapter.toJson(writer, value.productList)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("Category").append(')')
  }
}
