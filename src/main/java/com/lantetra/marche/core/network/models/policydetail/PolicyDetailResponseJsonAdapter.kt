/*
 * Maps PolicyDetailResponse to and from a JSON object with five keys, each handled by its own
 * delegate adapter for Text, String, a List of PolicyDetailItem, Topics or MoreInfo. Reading
 * collects values into locals and constructs the response only after endObject, so a missing key
 * just leaves that property null. Writing goes through writePolicyDetailResponse, which emits the
 * keys in the same order as options.
 */
package com.lantetra.marche.core.network.models.policydetail

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.MoreInfo
import com.lantetra.marche.core.network.models.helpcenter.Topics
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class PolicyDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyDetailResponse>() {
  /**
   * Positions 0 to 4 must stay in step with the when branches in fromJson, because inserting a key
   * shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle", "feed", "bottomTopics", "moreInfo")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter<Text?>(
      Text::class.java,
      emptySet(), "title"
  )

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
      String::class.java,
      emptySet(), "subTitle"
  )

  /**
   * Feed elements are resolved through Moshi's adapter for PolicyDetailItem, so each entry in turn
   * parses its own image and texts.
   */
  private val listOfPolicyDetailItemAdapter: JsonAdapter<List<PolicyDetailItem>?> =
      moshi.adapter<List<PolicyDetailItem>?>(Types.newParameterizedType(List::class.java,
      PolicyDetailItem::class.java), emptySet(), "feed")



  private val topicsAdapter: JsonAdapter<Topics?> = moshi.adapter<Topics?>(
      Topics::class.java,
      emptySet(), "bottomTopics"
  )

  private val moreInfoAdapter: JsonAdapter<MoreInfo?> = moshi.adapter<MoreInfo?>(
      MoreInfo::class.java,
      emptySet(), "moreInfo"
  )


  override fun toJson(writer: JsonWriter, value: PolicyDetailResponse?) {
    return writePolicyDetailResponse(writer, value)
  }

  override fun fromJson(reader: JsonReader): PolicyDetailResponse {
    var title: Text? = null
    var subTitle: String? = null
    var feed: List<PolicyDetailItem>? = null
    var bottomTopics: Topics? = null
    var moreInfo: MoreInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"subTitle":"x","extra":1} sets subTitle through index 1 and skips "extra"
      // through -1. The result is a response whose other four properties are null.
      when (reader.selectName(options)) {
        0 -> title = textAdapter.fromJson(reader)
        1 -> subTitle = stringAdapter.fromJson(reader)
        2 -> feed = listOfPolicyDetailItemAdapter.fromJson(reader)
        3 -> bottomTopics = topicsAdapter.fromJson(reader)
        4 -> moreInfo = moreInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject must follow the loop to consume the closing brace before the response is built.
    reader.endObject()
    return PolicyDetailResponse(
        title = title,
        subTitle = subTitle,
        feed = feed,
        bottomTopics = bottomTopics,
        moreInfo = moreInfo
    )
  }


  /**
   * The key names written here must match those in options, so that the output reads back through
   * fromJson.
   */
  public fun writePolicyDetailResponse(writer: JsonWriter, value_: PolicyDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("feed")
    listOfPolicyDetailItemAdapter.toJson(writer, value_.feed)
    writer.name("bottomTopics")
    topicsAdapter.toJson(writer, value_.bottomTopics)
    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value_.moreInfo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PolicyDetailResponse)"
}
