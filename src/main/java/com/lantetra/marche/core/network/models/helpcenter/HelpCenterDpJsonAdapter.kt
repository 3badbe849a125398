/*
 * Converts HelpCenterDp to and from JSON, requiring header and feed to be present and non-null
 * while feedback may be absent or null. fromJson reads keys in any order into nullable locals. It
 * checks explicit nulls as each required value is read, and checks for absence only after
 * endObject, when the constructor is called. toJson writes header, feed and feedback in that
 * order.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HelpCenterDpJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterDp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("header", "feed", "feedback")

  private val headerAdapter: JsonAdapter<HelpCenterHeader> = moshi.adapter(HelpCenterHeader::class.java,
      emptySet(), "header")

  private val feedAdapter: JsonAdapter<List<HelpCenterDPItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HelpCenterDPItem::class.java),
      emptySet(), "feed")

  private val feedbackAdapter: JsonAdapter<HelpCenterFeedBack?> =
      moshi.adapter(HelpCenterFeedBack::class.java, emptySet(), "feedback")

  override fun fromJson(reader: JsonReader): HelpCenterDp {
    var header: HelpCenterHeader? = null
    var feed: List<HelpCenterDPItem>? = null
    var feedback: HelpCenterFeedBack? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for header or feed fails at once through Util.unexpectedNull,
        // before the rest of the object is read.
        0 -> header = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
            "header", reader)
        1 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed",
            reader)
        2 -> feedback = feedbackAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HelpCenterDp(
        header = header ?: throw Util.missingProperty("header_", "header", reader),
        feed = feed ?: throw Util.missingProperty("feed", "feed", reader),
        feedback = feedback
    )
  }

  override fun toJson(writer: JsonWriter, value: HelpCenterDp?) {
    // Null input is rejected; wrap the adapter with nullSafe() to write JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    headerAdapter.toJson(writer, value.header)
    writer.name("feed")
    feedAdapter.toJson(writer, value.feed)
    writer.name("feedback")
    feedbackAdapter.toJson(writer, value.feedback)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("HelpCenterDp").append(')') }
}
