/*
 * Maps MyOrdersItem to and from a JSON object with the keys id, date, totalAmount and button using
 * Moshi. Three delegates cover the four properties. id and totalAmount are both TextValue, so they
 * share idAdapter for reading and for writing. Every property is nullable, so unknown keys are
 * skipped and missing ones leave null values.
 */
package com.lantetra.marche.core.network.models.myorders

import com.lantetra.marche.core.network.models.common.Clickable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MyOrdersItemJsonAdapter(moshi: Moshi) : JsonAdapter<MyOrdersItem>() {

  /**
   * The order here sets the indexes fromJson switches on: 0 for id, 1 for date, 2 for totalAmount
   * and 3 for button.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id",
          "date",
          "totalAmount",
          "button")

  private val idAdapter: JsonAdapter<TextValue?> =
      moshi.adapter(TextValue::class.java, emptySet(), "id")

  private val dateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "date")

  private val buttonAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "button")

  override fun fromJson(reader: JsonReader): MyOrdersItem {
    reader.beginObject()
    var id: TextValue? = null
    var date: String? = null
    var totalAmount: TextValue? = null
    var button: Clickable? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = idAdapter.fromJson(reader)

        1 -> date = dateAdapter.fromJson(reader)

        2 -> totalAmount = idAdapter.fromJson(reader)

        3 -> button = buttonAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MyOrdersItem(
        id = id,
        date = date,
        totalAmount = totalAmount,
        button = button
    )
  }

  /**
   * toJson writes all four names in a fixed order, whichever values are null.
   */
  override fun toJson(writer: JsonWriter, value_: MyOrdersItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.name("totalAmount")
    // Reusing idAdapter writes totalAmount in the same TextValue form as id.
    idAdapter.toJson(writer, value_.totalAmount)
    writer.name("button")
    buttonAdapter.toJson(writer, value_.button)
    writer.endObject()
  }

  /**
   * 34 = 21 + 12 + 1, the length of "GeneratedJsonAdapter(MyOrdersItem)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MyOrdersItem").append(')') }
}
