/*
 * Converts UserAccountContent to and from a JSON object through Moshi. fromJson reads the four
 * keys in any order, and text and feed must be present and non-null. subtext and membership may be
 * absent or null. toJson writes all four names in a fixed order. Feed entries go through the
 * adapter Moshi resolves for List<ClickableTextWithIcons>, and membership goes through the adapter
 * for UserMemberShipData.
 */
package com.lantetra.marche.core.network.models.useraccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserAccountContentJsonAdapter(moshi: Moshi) : JsonAdapter<UserAccountContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "subtext", "feed",
      "membership")

  /**
   * This adapter is typed nullable even though text is non-null. Null input is caught in fromJson.
   */
  private val textAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "text")

  private val subtextAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "subtext")

  /**
   * The parameterized List type lets Moshi pick the list adapter, and each element goes through
   * the ClickableTextWithIcons adapter.
   */
  private val feedAdapter: JsonAdapter<List<ClickableTextWithIcons>?> =
      moshi.adapter<List<ClickableTextWithIcons>?>(Types.newParameterizedType(List::class.java,
      ClickableTextWithIcons::class.java), emptySet(), "feed")

  private val membershipAdapter: JsonAdapter<UserMemberShipData?> =
      moshi.adapter<UserMemberShipData?>(UserMemberShipData::class.java, emptySet(), "membership")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UserAccountContent").append(')') }

  override fun fromJson(reader: JsonReader): UserAccountContent {
    var text: String? = null
    var subtext: String? = null
    var feed: List<ClickableTextWithIcons>? = null
    var membership: UserMemberShipData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null, as in {"text":null}, throws unexpectedNull at once. A null
        // subtext or membership is kept.
        0 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        1 -> subtext = subtextAdapter.fromJson(reader)
        2 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed", reader)
        3 -> membership = membershipAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty. For example, {"feed":[]} fails because
    // text is missing, while {"text":"a","feed":[]} builds with subtext and membership null.
    return UserAccountContent(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        subtext = subtext,
        feed = feed ?: throw Util.missingProperty("feed", "feed", reader),
        membership = membership
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserAccountContent?) {
    // A null value throws rather than writing JSON null. Callers use nullSafe() for nullable
    // output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    textAdapter.toJson(writer, value_.text)
    writer.name("subtext")
    subtextAdapter.toJson(writer, value_.subtext)
    writer.name("feed")
    feedAdapter.toJson(writer, value_.feed)
    writer.name("membership")
    membershipAdapter.toJson(writer, value_.membership)
    writer.endObject()
  }
}
