/*
 * Converts the whole help-center payload between JSON and HelpCenter. Seven keys map to five
 * nested adapters fetched from Moshi at construction: topTopics and bottomTopics share the Topics
 * adapter, and topicDetails and faq share the TopicDetails adapter. fromJson collects each key
 * into a nullable local, skips unknown keys, and builds the object with anything absent left null.
 * toJson walks the seven properties in the fixed order below and delegates each value to its
 * nested adapter.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class HelpCenterJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenter>() {

  /**
   * The position in this list is the selectName result, from 0 for back to 6 for moreInfo. The
   * when below relies on this order: moving faq to the front, for example, would send faq data
   * through iconableAdapter into back.
   */
  private val options = JsonReader.Options.of("back", "title", "topTopics", "topicDetails", "faq",
      "bottomTopics", "moreInfo")

  /**
   * The last argument of each call is the property name Moshi uses in error messages. The field
   * type decides which adapter is reused.
   */
  private val iconableAdapter = moshi.adapter<Iconable>(Iconable::class.java, emptySet(), "back")
  private val textAdapter = moshi.adapter<Text>(Text::class.java, emptySet(), "title")
  private val topicsAdapter = moshi.adapter<Topics>(Topics::class.java, emptySet(), "topTopics")
  private val topicDetailsAdapter = moshi.adapter<TopicDetails>(TopicDetails::class.java, emptySet(), "topicDetails")
  private val moreInfoAdapter = moshi.adapter<MoreInfo>(MoreInfo::class.java, emptySet(), "moreInfo")

  override fun toString(): String = "GeneratedJsonAdapter(${"HelpCenter"})"

  override fun fromJson(reader: JsonReader): HelpCenter {
    var back: Iconable? = null
    var title: Text? = null
    var topTopics: Topics? = null
    var topicDetails: TopicDetails? = null
    var faq: TopicDetails? = null
    var bottomTopics: Topics? = null
    var moreInfo: MoreInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> back = iconableAdapter.fromJson(reader)
        1 -> title = textAdapter.fromJson(reader)
        2 -> topTopics = topicsAdapter.fromJson(reader)
        3 -> topicDetails = topicDetailsAdapter.fromJson(reader)
        // faq is read with the same adapter as topicDetails, so both share one JSON shape.
        4 -> faq = topicDetailsAdapter.fromJson(reader)
        5 -> bottomTopics = topicsAdapter.fromJson(reader)
        6 -> moreInfo = moreInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HelpCenter(
        back = back,
        title = title,
        topTopics = topTopics,
        topicDetails = topicDetails,
        faq = faq,
        bottomTopics = bottomTopics,
        moreInfo = moreInfo
    )
  }

  override fun toJson(writer: JsonWriter, value: HelpCenter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("back")
    iconableAdapter.toJson(writer, value.back)
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("topTopics")
    topicsAdapter.toJson(writer, value.topTopics)
    writer.name("topicDetails")
    topicDetailsAdapter.toJson(writer, value.topicDetails)
    writer.name("faq")
    topicDetailsAdapter.toJson(writer, value.faq)
    writer.name("bottomTopics")
    topicsAdapter.toJson(writer, value.bottomTopics)
    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value.moreInfo)
    writer.endObject()
  }
}
