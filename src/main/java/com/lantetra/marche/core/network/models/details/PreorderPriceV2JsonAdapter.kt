/*
 * Maps PreorderPriceV2 to and from JSON. Reading collects the price and description keys in any
 * order, skips all other keys, and builds the object after endObject. Writing always emits both
 * keys, price first.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class PreorderPriceV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreorderPriceV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("price", "description")

    /**
     * Despite its name, this one Text adapter also reads and writes description, because both
     * fields share the Text? type.
     */
    private val priceAdapter: JsonAdapter<Text?> = moshi.adapter<Text?>(Text::class.java,
            emptySet(), "price")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PreorderPriceV2").append(')') }

    override fun fromJson(reader: JsonReader): PreorderPriceV2 {
        var price: Text? = null
        var description: Text? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            0 -> price = priceAdapter.fromJson(reader)
            // An absent description stays null, which makes descriptionVisibility report GONE.
            1 -> description = priceAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Skipping both name and value keeps the reader on the next key.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        return PreorderPriceV2(
            price = price,
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreorderPriceV2?) {
      // A null value is rejected outright; use nullSafe for nullable positions.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("price")
      priceAdapter.toJson(writer, value_.price)
      writer.name("description")
      priceAdapter.toJson(writer, value_.description)
      writer.endObject()
    }
}
