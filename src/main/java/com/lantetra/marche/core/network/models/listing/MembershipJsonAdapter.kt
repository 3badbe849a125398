/*
 * Converts Membership to and from a JSON object with the keys background, prefix, icon and suffix,
 * each handled by a nullable Moshi adapter for its type. fromJson collects values into locals and
 * builds one Membership at the end of the object. toJson writes all four keys in a fixed order.
 * The alias getters on Membership are neither read nor written.
 */
package com.lantetra.marche.core.network.models.listing

import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MembershipJsonAdapter(moshi: Moshi) : JsonAdapter<Membership>() {
  /**
   * This order sets the indexes 0 to 3 that the branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background", "prefix", "icon",
      "suffix")

  private val nullableBackgroundAdapter: JsonAdapter<Background?> =
      moshi.adapter(Background::class.java, emptySet(), "background")

  /**
   * One Text adapter serves both prefix and suffix.
   */
  private val nullableTextAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "prefix")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "icon")

  public override fun fromJson(reader: JsonReader): Membership {
    var background: Background? = null
    var prefix: Text? = null
    var icon: String? = null
    var suffix: Text? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Missing keys stay null, a duplicate key keeps its last value, and unknown keys return -1
      // and are skipped.
      when (reader.selectName(options)) {
        0 -> background = nullableBackgroundAdapter.fromJson(reader)
        1 -> prefix = nullableTextAdapter.fromJson(reader)
        2 -> icon = nullableStringAdapter.fromJson(reader)
        3 -> suffix = nullableTextAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Membership(
        background = background,
        prefix = prefix,
        icon = icon,
        suffix = suffix
    )
  }

  public override fun toJson(writer: JsonWriter, value: Membership?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    nullableBackgroundAdapter.toJson(writer, value.background)
    writer.name("prefix")
    nullableTextAdapter.toJson(writer, value.prefix)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value.icon)
    writer.name("suffix")
    nullableTextAdapter.toJson(writer, value.suffix)
    writer.endObject()
  }

  public override fun toString(): String {
    // 32 is the exact length: 21 for the prefix, 10 for Membership, 1 for the parenthesis.
    return buildString(32) {
      append("GeneratedJsonAdapter(").append("Membership").append(')') }
  }
}
