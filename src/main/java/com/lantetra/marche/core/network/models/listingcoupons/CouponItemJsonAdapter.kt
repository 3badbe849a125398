/*
 * Converts CouponItem to and from a JSON object with seven keys. At construction, Moshi supplies
 * four delegate adapters, one per distinct field type. fromJson matches each key by its index in
 * the options list, reads its value through the delegate and builds the item at the end. toJson
 * writes all seven keys in the order of that list. No field is required, so an empty object {}
 * parses into an item whose fields are all null.
 */
package com.lantetra.marche.core.network.models.listingcoupons

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.genericpage.TextWithIcon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CouponItemJsonAdapter(moshi: Moshi) : JsonAdapter<CouponItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "couponCode", "active",
      "text", "subtext", "leftSecondaryButton", "rightSecondaryButton")

  /**
   * This one nullable string delegate is shared by id, couponCode and subtext.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType requests the boxed Boolean type, matching the nullable active field.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "active")

  private val textAdapter: JsonAdapter<TextWithIcon?> = moshi.adapter<TextWithIcon?>(TextWithIcon::class.java,
      emptySet(), "text")

  /**
   * The left and right buttons are both read and written through this one delegate.
   */
  private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter<Clickable?>(Clickable::class.java,
      emptySet(), "leftSecondaryButton")

  /**
   * The capacity 32 equals the label's length: 21 for the prefix, 10 for CouponItem and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CouponItem").append(')') }

  override fun fromJson(reader: JsonReader): CouponItem {
    var id: String? = null
    var couponCode: String? = null
    var active: Boolean? = null
    var text: TextWithIcon? = null
    var subtext: String? = null
    var leftSecondaryButton: Clickable? = null
    var rightSecondaryButton: Clickable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // No branch throws on null: a null value just leaves that field null, and a repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> couponCode = stringAdapter.fromJson(reader)
        2 -> active = booleanAdapter.fromJson(reader)
        3 -> text = textAdapter.fromJson(reader)
        4 -> subtext = stringAdapter.fromJson(reader)
        5 -> leftSecondaryButton = clickableAdapter.fromJson(reader)
        6 -> rightSecondaryButton = clickableAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponItem(
        id = id,
        couponCode = couponCode,
        active = active,
        text = text,
        subtext = subtext,
        leftSecondaryButton = leftSecondaryButton,
        rightSecondaryButton = rightSecondaryButton
    )
  }

  /**
   * Null fields are still named here; whether they reach the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CouponItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("couponCode")
    stringAdapter.toJson(writer, value_.couponCode)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("subtext")
    stringAdapter.toJson(writer, value_.subtext)
    writer.name("leftSecondaryButton")
    clickableAdapter.toJson(writer, value_.leftSecondaryButton)
    writer.name("rightSecondaryButton")
    clickableAdapter.toJson(writer, value_.rightSecondaryButton)
    writer.endObject()
  }
}
