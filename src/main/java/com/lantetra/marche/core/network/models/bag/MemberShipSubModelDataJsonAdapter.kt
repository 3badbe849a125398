/*
 * Reads and writes MemberShipSubModelData as a JSON object keyed plans, perks and cta. fromJson
 * collects each recognised key into a local, skips the rest and builds the object after the object
 * ends. toJson writes the three keys in a fixed order. The nested adapters are looked up once at
 * construction and reused on every call.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.core.network.models.membership.MemberPlans
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class MemberShipSubModelDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MemberShipSubModelData>() {
  /**
   * Index 0 is plans, 1 is perks and 2 is cta. The when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plans", "perks", "cta")

  private val plansAdapter: JsonAdapter<MemberPlans?> =
      moshi.adapter(MemberPlans::class.java, emptySet(), "plans")

  /**
   * The parameterized List type lets Moshi read each perk through the LabeledValue adapter.
   */
  private val perksAdapter: JsonAdapter<List<LabeledValue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LabeledValue::class.java),
      emptySet(), "perks")

  private val ctaAdapter: JsonAdapter<Clickable?> =
      moshi.adapter(Clickable::class.java, emptySet(), "cta")

  override fun fromJson(reader: JsonReader): MemberShipSubModelData {
    var plans: MemberPlans? = null
    var perks: List<LabeledValue>? = null
    var cta: Clickable? = null
    reader.beginObject()
    // Keys may arrive in any order. A repeated key keeps its last value, and a missing key leaves
    // its property null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> plans = plansAdapter.fromJson(reader)
        1 -> perks = perksAdapter.fromJson(reader)
        2 -> cta = ctaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key is still unread, so it is consumed before its value is skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemberShipSubModelData(
        plans = plans,
        perks = perks,
        cta = cta
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberShipSubModelData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plans")
    plansAdapter.toJson(writer, value_.plans)
    writer.name("perks")
    perksAdapter.toJson(writer, value_.perks)
    writer.name("cta")
    ctaAdapter.toJson(writer, value_.cta)
    writer.endObject()
  }

  /**
   * 44 = 21 for GeneratedJsonAdapter( + 22 for MemberShipSubModelData + 1.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MemberShipSubModelData").append(')')
    }
}
