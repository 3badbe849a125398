/*
 * Converts PayLaterPopup to and from JSON, handing each field to a Moshi adapter that is looked up
 * once, when this adapter is built. fromJson walks the object key by key, matches each key against
 * the option list, and builds the popup after the closing brace. toJson writes all six keys in a
 * fixed order.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.PrimaryButton
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@OptIn(ExperimentalStdlibApi::class)
class PayLaterPopupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayLaterPopup>() {
    /**
     * Each name's position here (0 to 5) is its branch number in fromJson, so adding or reordering
     * a name means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "closeIcon", "title",
            "cta", "feed", "descriptionImage")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "icon")

    private val iconableAdapter: JsonAdapter<Iconable?> =
            moshi.adapter<Iconable?>(Iconable::class.java, emptySet(), "closeIcon")

    private val textAdapter: JsonAdapter<Text?> = moshi.adapter<Text?>(Text::class.java, emptySet(),
            "title")

    private val primaryButtonAdapter: JsonAdapter<PrimaryButton?> =
            moshi.adapter<PrimaryButton?>(PrimaryButton::class.java, emptySet(), "cta")

    /**
     * Built from a parameterized List<Step> type so the element type survives erasure and each
     * entry is read as a Step.
     */
    private val listAdapter: JsonAdapter<List<Step>?> =
            moshi.adapter<List<Step>?>(Types.newParameterizedType(List::class.java,
            Step::class.java), emptySet(), "feed")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PayLaterPopup").append(')') }

    override fun fromJson(reader: JsonReader): PayLaterPopup {
        var icon: String? = null
        var closeIcon: Iconable? = null
        var title: Text? = null
        var cta: PrimaryButton? = null
        var feed: List<Step>? = null
        var descriptionImage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
          // A key absent from the JSON keeps its null default, and a repeated key overwrites the
          // earlier value.
          when (reader.selectName(options)) {
            0 -> icon = stringAdapter.fromJson(reader)
            1 -> closeIcon = iconableAdapter.fromJson(reader)
            2 -> title = textAdapter.fromJson(reader)
            3 -> cta = primaryButtonAdapter.fromJson(reader)
            4 -> feed = listAdapter.fromJson(reader)
            5 -> descriptionImage = stringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Skipping the value as well keeps the reader on the next key, so unknown fields are
              // tolerated instead of causing a failure.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Built only after endObject, so an unterminated object throws instead of yielding a
        // partial popup.
        return PayLaterPopup(
            icon = icon,
            closeIcon = closeIcon,
            title = title,
            cta = cta,
            feed = feed,
            descriptionImage = descriptionImage
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayLaterPopup?) {
      // A null popup is rejected; nullable positions need the nullSafe wrapper.
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("icon")
      stringAdapter.toJson(writer, value_.icon)
      writer.name("closeIcon")
      iconableAdapter.toJson(writer, value_.closeIcon)
      writer.name("title")
      textAdapter.toJson(writer, value_.title)
      writer.name("cta")
      primaryButtonAdapter.toJson(writer, value_.cta)
      writer.name("feed")
      listAdapter.toJson(writer, value_.feed)
      writer.name("descriptionImage")
      stringAdapter.toJson(writer, value_.descriptionImage)
      writer.endObject()
    }
}
