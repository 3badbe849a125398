/*
 * Converts BannerWithTitle to and from a JSON object with eleven keys. fromJson reads each key
 * into a local by its index in options, skips unknown keys, and builds the object after endObject.
 * toJson writes all eleven keys in the same order as options. Nested Banner, Text, Scrim and
 * PrimaryButton values go through adapters that Moshi supplies when this adapter is built.
 */
package com.lantetra.marche.core.network.models.home

import com.lantetra.marche.core.network.models.common.Scrim
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BannerWithTitleJsonAdapter(moshi: Moshi) : JsonAdapter<BannerWithTitle>() {
  /**
   * Positions here must match the when branches in fromJson; for example, "aspectRatio" is
   * position 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner", "title", "scrim",
      "background", "image", "link", "video", "subtitle", "button", "youTubeKey", "aspectRatio")

  private val bannerAdapter: JsonAdapter<Banner> = moshi.adapter(Banner::class.java, emptySet(),
      "banner")

  /**
   * Also reads and writes subtitle, because both fields are Text.
   */
  private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val scrimAdapter: JsonAdapter<Scrim> = moshi.adapter(Scrim::class.java, emptySet(),
      "scrim")

  /**
   * A plain String adapter shared by six keys: background, image, link, video, youTubeKey and
   * aspectRatio.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "background")

  private val buttonAdapter: JsonAdapter<PrimaryButton> =
      moshi.adapter(PrimaryButton::class.java, emptySet(), "button")

  override fun fromJson(reader: JsonReader): BannerWithTitle {
    var banner: Banner? = null
    var title: Text? = null
    var scrim: Scrim? = null
    var background: String? = null
    var image: String? = null
    var link: String? = null
    var video: String? = null
    var subtitle: Text? = null
    var button: PrimaryButton? = null
    var youTubeKey: String? = null
    var aspectRatio: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Keys may arrive in any order. A key that appears twice keeps its last value.
        0 -> banner = bannerAdapter.fromJson(reader)

        1 -> title = titleAdapter.fromJson(reader)

        2 -> scrim = scrimAdapter.fromJson(reader)

        3 -> background = stringAdapter.fromJson(reader)

        4 -> image = stringAdapter.fromJson(reader)

        5 -> link = stringAdapter.fromJson(reader)

        6 -> video = stringAdapter.fromJson(reader)

        // subtitle goes through titleAdapter because it is also Text.
        7 -> subtitle = titleAdapter.fromJson(reader)

        8 -> button = buttonAdapter.fromJson(reader)

        9 -> youTubeKey = stringAdapter.fromJson(reader)

        10 -> aspectRatio = stringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments follow the constructor's order. Any key that was absent is passed as null.
    return BannerWithTitle(banner, title, scrim, background, image, link, video, subtitle, button,
        youTubeKey, aspectRatio)
  }

  /**
   * Whether null fields appear in the output depends on the writer. This method names every key
   * either way.
   */
  override fun toJson(writer: JsonWriter, value_: BannerWithTitle?) {
    value_
        ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("banner")
    bannerAdapter.toJson(writer, value_.banner)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("scrim")
    scrimAdapter.toJson(writer, value_.scrim)
    writer.name("background")
    stringAdapter.toJson(writer, value_.background)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("video")
    stringAdapter.toJson(writer, value_.video)
    writer.name("subtitle")
    titleAdapter.toJson(writer, value_.subtitle)
    writer.name("button")
    buttonAdapter.toJson(writer, value_.button)
    writer.name("youTubeKey")
    stringAdapter.toJson(writer, value_.youTubeKey)
    writer.name("aspectRatio")
    stringAdapter.toJson(writer, value_.aspectRatio)
    writer.endObject()
  }

  /**
   * The capacity of 37 is 21 for the prefix, 15 for BannerWithTitle and 1 for the bracket.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BannerWithTitle").append(')') }
}
