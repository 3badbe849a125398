/*
 * Reads and writes OrderInfo as a JSON object with fifteen named fields, using nullable String,
 * Int and Float adapters obtained from Moshi. fromJson gathers each known field into a local and
 * skips unknown names. It then builds the object either directly or through Kotlin's
 * default-arguments constructor, depending on whether fulfillment_status appeared. That
 * constructor is found by reflection once and cached in constructorRef.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderInfo>() {
  /**
   * selectName returns a position in this list, so this order must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "line_item_id", "quantity",
      "variant_id", "pid", "currency", "category", "categories", "brand", "model", "type",
      "discount", "product_discount", "collection", "fulfillment_status")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "product_id")

  /**
   * javaObjectType gives the boxed Integer, so a JSON null can be read as a null quantity.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "quantity")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "discount")

  @Volatile
  private var constructorRef: Constructor<OrderInfo>? = null

  override fun fromJson(reader: JsonReader): OrderInfo {
    var product_id: String? = null
    var line_item_id: String? = null
    var quantity: Int? = null
    var variant_id: String? = null
    var pid: String? = null
    var currency: String? = null
    var category: String? = null
    var categories: String? = null
    var brand: String? = null
    var model: String? = null
    var type: String? = null
    var discount: Float? = null
    var product_discount: Float? = null
    var collection: String? = null
    var fulfillment_status: String? = null
    // A set bit i means constructor parameter i takes its default. Starting at -1 sets every bit,
    // and only bit 14 (fulfillment_status) is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> product_id = stringAdapter.fromJson(reader)
        1 -> line_item_id = stringAdapter.fromJson(reader)
        2 -> quantity = intAdapter.fromJson(reader)
        3 -> variant_id = stringAdapter.fromJson(reader)
        4 -> pid = stringAdapter.fromJson(reader)
        5 -> currency = stringAdapter.fromJson(reader)
        6 -> category = stringAdapter.fromJson(reader)
        7 -> categories = stringAdapter.fromJson(reader)
        8 -> brand = stringAdapter.fromJson(reader)
        9 -> model = stringAdapter.fromJson(reader)
        10 -> type = stringAdapter.fromJson(reader)
        11 -> discount = floatAdapter.fromJson(reader)
        12 -> product_discount = floatAdapter.fromJson(reader)
        13 -> collection = stringAdapter.fromJson(reader)
        14 -> {
          fulfillment_status = stringAdapter.fromJson(reader)
          // 0xffffbfff is all ones except bit 14 (0x4000), so this marks fulfillment_status as
          // supplied even when its JSON value is null. That null then reaches the constructor in
          // place of "Pending".
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"pid":"A1"} never reaches branch 14, so mask0 stays -1 and the else branch lets
    // fulfillment_status default to "Pending". With the key present, mask0 equals 0xffffbfff and
    // the plain constructor is used.
    return if (mask0 == 0xffffbfff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      OrderInfo(
          product_id = product_id,
          line_item_id = line_item_id,
          quantity = quantity,
          variant_id = variant_id,
          pid = pid,
          currency = currency,
          category = category,
          categories = categories,
          brand = brand,
          model = model,
          type = type,
          discount = discount,
          product_discount = product_discount,
          collection = collection,
          fulfillment_status = fulfillment_status
      )
    } else {
        // Look up the default-arguments constructor once and cache it
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // These types must mirror OrderInfo's fifteen parameter types in order, followed by
            // the Int mask and the marker type that Kotlin adds to the default-arguments
            // constructor.
            localConstructorRef = OrderInfo::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Float::class.javaObjectType, Float::class.javaObjectType, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // The arguments follow the lookup order: fifteen values, then mask0, then null for the
        // marker. OrderInfo's init block still runs, so pid, category and discount are moved as in
        // the direct call.
        localConstructorRef!!.newInstance(
            product_id,
            line_item_id,
            quantity,
            variant_id,
            pid,
            currency,
            category,
            categories,
            brand,
            model,
            type,
            discount,
            product_discount,
            collection,
            fulfillment_status,
            mask0,
            null
        )
    }
  }

  /**
   * Throws on a null value instead of writing a JSON null. Names are written in the same order as
   * options, including pid, category and discount, which init has emptied unless they were
   * reassigned.
   */
  override fun toJson(writer: JsonWriter, value_: OrderInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    stringAdapter.toJson(writer, value_.product_id)
    writer.name("line_item_id")
    stringAdapter.toJson(writer, value_.line_item_id)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("variant_id")
    stringAdapter.toJson(writer, value_.variant_id)
    writer.name("pid")
    stringAdapter.toJson(writer, value_.pid)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("categories")
    stringAdapter.toJson(writer, value_.categories)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("discount")
    floatAdapter.toJson(writer, value_.discount)
    writer.name("product_discount")
    floatAdapter.toJson(writer, value_.product_discount)
    writer.name("collection")
    stringAdapter.toJson(writer, value_.collection)
    writer.name("fulfillment_status")
    stringAdapter.toJson(writer, value_.fulfillment_status)
    writer.endObject()
  }

  /**
   * The capacity of 31 is the exact length of the built text, "GeneratedJsonAdapter(OrderInfo)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("OrderInfo").append(')')
  }
}
