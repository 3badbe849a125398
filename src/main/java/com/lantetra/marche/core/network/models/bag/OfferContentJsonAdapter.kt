/*
 * Reads and writes OfferContent as a JSON object with coupon and offer keys, each holding a
 * CouponContentItem. Unknown keys are skipped on read. On write, both keys are emitted in a fixed
 * order.
 */
package com.lantetra.marche.core.network.models.bag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OfferContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfferContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coupon", "offer")

  /**
   * A single adapter serves both coupon and offer, because both keys hold the same type.
   */
  private val couponItemAdapter: JsonAdapter<CouponContentItem?> =
      moshi.adapter(CouponContentItem::class.java, emptySet(), "coupon")

  override fun fromJson(reader: JsonReader): OfferContent {
    var coupon: CouponContentItem? = null
    var offer: CouponContentItem? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is coupon and 1 is offer, matching options. A repeated key overwrites the
        // earlier value.
        0 -> coupon = couponItemAdapter.fromJson(reader)
        1 -> offer = couponItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfferContent(
        coupon = coupon,
        offer = offer
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfferContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coupon")
    couponItemAdapter.toJson(writer, value_.coupon)
    writer.name("offer")
    couponItemAdapter.toJson(writer, value_.offer)
    writer.endObject()
  }

  /**
   * 34 = 21 for GeneratedJsonAdapter( + 12 for OfferContent + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OfferContent").append(')')
    }
}
