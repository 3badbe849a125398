/*
 * Converts Item objects to and from JSON with Moshi, reusing one adapter per value type. Strings
 * serve link, image and icon, Text serves title and subtitle, and analytics, background and
 * newLaunch each have their own adapter. Every field is optional, so fromJson leaves any absent
 * key as null and builds Item with its constructor directly, with no mask or reflection. Unknown
 * keys are skipped, and toJson writes all eight names in the order of the options list.
 */
package com.lantetra.marche.core.network.models.categories

import com.lantetra.marche.core.network.models.common.Analytics
import com.lantetra.marche.core.network.models.common.Background
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ItemJsonAdapter(moshi: Moshi) : JsonAdapter<Item>() {
  /**
   * selectName returns the position of the matched name in this list, and the when branches in
   * fromJson rely on that order: 0 is link and 7 is icon.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link",
      "image",
      "title",
      "subtitle",
      "analytics",
      "background",
      "newLaunch",
      "icon")

  /**
   * The "link" argument only names a property for Moshi; this adapter is shared by link, image and
   * icon.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "link")

  private val textAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val analyticsAdapter: JsonAdapter<Analytics?> = moshi.adapter(Analytics::class.java,
      emptySet(), "analytics")

    private val backgroundAdapter: JsonAdapter<Background?> = moshi.adapter(Background::class.java,
        emptySet(), "background")

    /**
     * javaObjectType asks for the boxed Boolean class, which matches the nullable newLaunch
     * property.
     */
    private val newLaunchAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "newLaunch")

  override fun fromJson(reader: JsonReader): Item {
    reader.beginObject()
    var link: String? = null
    var image: String? = null
    var title: Text? = null
    var subtitle: Text? = null
    var analytics: Analytics? = null
    var background: Background? = null
      var newLaunch: Boolean? = null
      var icon: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No field is required, so values are stored without null checks, and a key that appears
        // twice keeps its last value.
        0 -> link = stringAdapter.fromJson(reader)
        1 -> image = stringAdapter.fromJson(reader)
        2 -> title = textAdapter.fromJson(reader)
        3 -> subtitle = textAdapter.fromJson(reader)
        4 -> analytics = analyticsAdapter.fromJson(reader)
          5-> background = backgroundAdapter.fromJson(reader)
          6 -> newLaunch = newLaunchAdapter.fromJson(reader)
          7 -> icon = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName and then skipValue drops both the unknown key and its whole value,
          // including any nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Item(
        link = link,
        image = image,
        title = title,
        subtitle = subtitle,
        analytics = analytics,
        background = background,
        newLaunch = newLaunch,
        icon = icon
    )
  }

  /**
   * Throws for a null Item. Any non-null Item produces all eight keys, even when a property is
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    textAdapter.toJson(writer, value_.subtitle)
    writer.name("analytics")
    analyticsAdapter.toJson(writer, value_.analytics)
      writer.name("background")
      backgroundAdapter.toJson(writer, value_.background)
      writer.name("newLaunch")
      newLaunchAdapter.toJson(writer, value_.newLaunch)
      writer.name("icon")
      stringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Item").append(')') }
}
