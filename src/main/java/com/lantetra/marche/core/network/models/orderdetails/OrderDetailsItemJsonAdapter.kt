/*
 * Converts OrderDetailsItem to and from a JSON object with ten keys, reusing one adapter per value
 * type: strings for id, image, text and link, Text for price, mrp and status, and separate
 * adapters for the button, footer and checkbox. fromJson collects each field into a local as its
 * key arrives, in any order, and builds the item by position after endObject. toJson writes all
 * ten keys in declaration order.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.lantetra.marche.core.network.models.cancellation.CheckBox
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderDetailsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDetailsItem>() {
  /**
   * The branch indices below match this order; for example, "mrp" is index 4 and goes to the mrp
   * local, so adding or moving a name means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "text", "price",
      "mrp", "link", "button", "status", "footer", "checkbox")

  /**
   * Shared by id, image, text and link, even though it is obtained under the name "id".
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by price, mrp and status.
   */
  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "price")

  private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "button")

  private val footerAdapter: JsonAdapter<FooterModel?> = moshi.adapter(FooterModel::class.java,
      emptySet(), "footer")

  private val checkBoxAdapter: JsonAdapter<CheckBox?> = moshi.adapter(CheckBox::class.java,
      emptySet(), "checkbox")

  override fun fromJson(reader: JsonReader): OrderDetailsItem {
    var id: String? = null
    var image: String? = null
    var text: String? = null
    var price: Text? = null
    var mrp: Text? = null
    var link: String? = null
    var button: Clickable? = null
    var status: Text? = null
    var footer: FooterModel? = null
    var checkbox: CheckBox? = null
    reader.beginObject()
    // Keys absent from the input leave their locals null, and a key that appears twice keeps its
    // later value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
        }
        1 -> {
          image = stringAdapter.fromJson(reader)
        }
        2 -> {
          text = stringAdapter.fromJson(reader)
        }
        3 -> {
          price = textAdapter.fromJson(reader)
        }
        4 -> {
          mrp = textAdapter.fromJson(reader)
        }
        5 -> {
          link = stringAdapter.fromJson(reader)
        }
        6 -> {
          button = clickableAdapter.fromJson(reader)
        }
        7 -> {
          status = textAdapter.fromJson(reader)
        }
        8 -> {
          footer = footerAdapter.fromJson(reader)
        }
        9 -> {
          checkbox = checkBoxAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments must follow the constructor's parameter order; several share a type, so a swap
    // such as id with link would still compile.
    return OrderDetailsItem(id, image, text, price, mrp, link, button, status, footer, checkbox)
  }

  override fun toJson(writer: JsonWriter, value: OrderDetailsItem?) {
    // Rejects a null item, so writing null needs the nullSafe() wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("price")
    textAdapter.toJson(writer, value.price)
    writer.name("mrp")
    textAdapter.toJson(writer, value.mrp)
    writer.name("link")
    stringAdapter.toJson(writer, value.link)
    writer.name("button")
    clickableAdapter.toJson(writer, value.button)
    writer.name("status")
    textAdapter.toJson(writer, value.status)
    writer.name("footer")
    footerAdapter.toJson(writer, value.footer)
    writer.name("checkbox")
    checkBoxAdapter.toJson(writer, value.checkbox)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OrderDetailsItem").append(')')
  }
}
