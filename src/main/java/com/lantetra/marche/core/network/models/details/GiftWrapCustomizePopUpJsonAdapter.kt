/*
 * Maps GiftWrapCustomizePopUp to and from a JSON object with eight keys, using nested adapters
 * that Moshi supplies once, in the constructor. Properties with the same declared type share one
 * adapter: heading and subHeading both use textAdapter, and skipMessage and button both use
 * buttonAdapter, so six adapters serve eight keys. fromJson gathers values into locals in whatever
 * order the keys arrive and builds the model after the object closes; toJson writes all eight keys
 * in the order listed in options.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.corporate.Field
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GiftWrapCustomizePopUpJsonAdapter(moshi: Moshi) : JsonAdapter<GiftWrapCustomizePopUp>() {

    /**
     * selectName returns a position in this list, so adding or reordering a key needs the same
     * change in the numbered branches of fromJson; for example, closeIcon is index 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "banner",
        "includeGiftWrap",
        "heading",
        "subHeading",
        "fields",
        "skipMessage",
        "button",
        "closeIcon"
    )

    private val bannerWithTitleAdapter: JsonAdapter<BannerWithTitle?> =
        moshi.adapter(BannerWithTitle::class.java, emptySet(), "banner")

    /**
     * Requested as the boxed Boolean type so that it fits the nullable Boolean? property.
     */
    private val includeGiftWrapAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "includeGiftWrap")

    /**
     * Shared by heading and subHeading, which are both of type Text.
     */
    private val textAdapter: JsonAdapter<Text?> =
        moshi.adapter(Text::class.java, emptySet(), "heading")

    private val fieldsAdapter: JsonAdapter<List<Field>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Field::class.java),
            emptySet(),
            "fields"
        )

    /**
     * Serves both skipMessage and button, which share the Button type.
     */
    private val buttonAdapter: JsonAdapter<Button?> =
        moshi.adapter(Button::class.java, emptySet(), "skipMessage")

    private val closeIconAdapter: JsonAdapter<Iconable?> =
        moshi.adapter(Iconable::class.java, emptySet(), "closeIcon")

    override fun fromJson(reader: JsonReader): GiftWrapCustomizePopUp {
        reader.beginObject()
        var banner: BannerWithTitle? = null
        var includeGiftWrap: Boolean? = null
        var heading: Text? = null
        var subHeading: Text? = null
        var fields: List<Field>? = null
        var skipMessage: Button? = null
        var button: Button? = null
        var closeIcon: Iconable? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    banner = bannerWithTitleAdapter.fromJson(reader)
                }
                1 -> {
                    includeGiftWrap = includeGiftWrapAdapter.fromJson(reader)
                }
                2 -> {
                    heading = textAdapter.fromJson(reader)
                }
                3 -> {
                    subHeading = textAdapter.fromJson(reader)
                }
                4 -> {
                    fields = fieldsAdapter.fromJson(reader)
                }
                5 -> {
                    skipMessage = buttonAdapter.fromJson(reader)
                }
                6 -> {
                    button = buttonAdapter.fromJson(reader)
                }
                7 -> {
                    closeIcon = closeIconAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys outside options give -1 and are dropped name first, then value, because
                    // selectName does not consume an unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Keys never seen stay null, and a repeated key keeps its last value; for example, two
        // heading entries leave the second one.
        return GiftWrapCustomizePopUp(
            banner = banner,
            includeGiftWrap = includeGiftWrap,
            heading = heading,
            subHeading = subHeading,
            fields = fields,
            skipMessage = skipMessage,
            button = button,
            closeIcon = closeIcon,
        )
    }

    /**
     * Each property's name is written even when its value is null; whether that null pair reaches
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: GiftWrapCustomizePopUp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("banner")
        bannerWithTitleAdapter.toJson(writer, value_.banner)

        writer.name("includeGiftWrap")
        includeGiftWrapAdapter.toJson(writer, value_.includeGiftWrap)

        writer.name("heading")
        textAdapter.toJson(writer, value_.heading)

        writer.name("subHeading")
        textAdapter.toJson(writer, value_.subHeading)

        writer.name("fields")
        fieldsAdapter.toJson(writer, value_.fields)

        writer.name("skipMessage")
        buttonAdapter.toJson(writer, value_.skipMessage)

        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)

        writer.name("closeIcon")
        closeIconAdapter.toJson(writer, value_.closeIcon)

        writer.endObject()
    }

    override fun toString(): String {
        // 44 is the result's length: 21 prefix characters, 22 for GiftWrapCustomizePopUp and the
        // closing parenthesis.
        val sb = 44
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("GiftWrapCustomizePopUp")
            .append(')').toString()
    }
}
