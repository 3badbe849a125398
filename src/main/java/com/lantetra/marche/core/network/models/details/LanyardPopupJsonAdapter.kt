/*
 * Reads and writes LanyardPopup as a JSON object with six optional keys. fromJson walks the object
 * once, matching names against a fixed option list and sending each value to an adapter chosen by
 * its type. Unknown keys are skipped and absent ones stay null. toJson writes all six names in the
 * same fixed order. Writing a null popup throws, so callers wrap the adapter with nullSafe().
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.categories.Item
import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LanyardPopupJsonAdapter(moshi: Moshi) : JsonAdapter<LanyardPopup>() {

  /**
   * Indexes 0 to 5 in this order are the branch numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("closeIcon", "title",
      "description", "feed", "banner", "cta")

  private val closeIconAdapter: JsonAdapter<Iconable?> = moshi.adapter(Iconable::class.java,
      emptySet(), "closeIcon")

  /**
   * Shared by title and description, which are both Text values.
   */
  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

  /**
   * Built from a parameterized List<Item> type, so each element of the feed array is read as an
   * Item.
   */
  private val feedAdapter: JsonAdapter<List<Item>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Item::class.java), emptySet(), "feed")

  private val bannerAdapter: JsonAdapter<BannerWithLayout?> = moshi.adapter(
      BannerWithLayout::class.java, emptySet(), "banner")

  /**
   * cta uses its own Button adapter; no other field here shares it.
   */
  private val ctaAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java, emptySet(), "cta")

  override fun fromJson(reader: JsonReader): LanyardPopup? {
    reader.beginObject()
    var closeIcon: Iconable? = null
    var title: Text? = null
    var description: Text? = null
    var feed: List<Item>? = null
    var banner: BannerWithLayout? = null
    var cta: Button? = null
    while (reader.hasNext()) {
      // Duplicate keys overwrite, so with two "cta" entries the second becomes the button.
      when (reader.selectName(options)) {
        0 -> closeIcon = closeIconAdapter.fromJson(reader)
        1 -> title = textAdapter.fromJson(reader)
        2 -> description = textAdapter.fromJson(reader)
        3 -> feed = feedAdapter.fromJson(reader)
        4 -> banner = bannerAdapter.fromJson(reader)
        5 -> cta = ctaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LanyardPopup(
        closeIcon = closeIcon,
        title = title,
        description = description,
        feed = feed,
        banner = banner,
        cta = cta
    )
  }

  override fun toJson(writer: JsonWriter, value: LanyardPopup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("closeIcon")
    closeIconAdapter.toJson(writer, value.closeIcon)
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("description")
    textAdapter.toJson(writer, value.description)
    writer.name("feed")
    feedAdapter.toJson(writer, value.feed)
    writer.name("banner")
    bannerAdapter.toJson(writer, value.banner)
    writer.name("cta")
    ctaAdapter.toJson(writer, value.cta)
    writer.endObject()
  }

  override fun toString(): String {
    // 34 is the exact length: 21 + 12 + 1.
    return StringBuilder(34)
      .append("GeneratedJsonAdapter(")
      .append("LanyardPopup")
      .append(')')
      .toString()
  }
}
