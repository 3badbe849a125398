/*
 * Converts a help-center feedback object between JSON and HelpCenterFeedBack, using a Text adapter
 * and a Clickable adapter taken once from the Moshi instance at construction. fromJson reads the
 * known keys in any order into nullable locals, skips any other key, and builds the object with
 * absent keys left null. toJson goes through title, leftButton and rightButton in that fixed order
 * and hands each value to the same nested adapters.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class HelpCenterFeedBackJsonAdapter(moshi: Moshi) : JsonAdapter<HelpCenterFeedBack>() {

  /**
   * The position in this list is what selectName returns: 0 title, 1 leftButton, 2 rightButton, or
   * -1 for any other name.
   */
  private val options = JsonReader.Options.of("title", "leftButton", "rightButton")

  private val titleAdapter = moshi.adapter<Text>(Text::class.java, emptySet(), "title")
  /**
   * Both buttons are Clickable, so this one adapter reads and writes both leftButton and
   * rightButton.
   */
  private val leftButtonAdapter = moshi.adapter<Clickable>(Clickable::class.java, emptySet(), "leftButton")

  override fun toString(): String = "GeneratedJsonAdapter(${"HelpCenterFeedBack"})"

  override fun fromJson(reader: JsonReader): HelpCenterFeedBack {
    var title: Text? = null
    var leftButton: Clickable? = null
    var rightButton: Clickable? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        1 -> leftButton = leftButtonAdapter.fromJson(reader)
        2 -> rightButton = leftButtonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HelpCenterFeedBack(
        title = title,
        leftButton = leftButton,
        rightButton = rightButton
    )
  }

  override fun toJson(writer: JsonWriter, value: HelpCenterFeedBack?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("leftButton")
    leftButtonAdapter.toJson(writer, value.leftButton)
    writer.name("rightButton")
    leftButtonAdapter.toJson(writer, value.rightButton)
    writer.endObject()
  }
}
