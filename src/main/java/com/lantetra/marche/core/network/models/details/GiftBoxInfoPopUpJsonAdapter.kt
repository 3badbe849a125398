/*
 * Reads and writes GiftBoxInfoPopUp as a JSON object with the keys info, banner, closeIcon and
 * giftWrapSteps, handing each value to a nested adapter that Moshi supplies when this adapter is
 * built. fromJson collects values in any key order and constructs the model after endObject;
 * toJson emits the four keys in the order declared in options.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GiftBoxInfoPopUpJsonAdapter(moshi: Moshi) : JsonAdapter<GiftBoxInfoPopUp>() {

    /**
     * The index order here must match the branches in fromJson: info is 0 and giftWrapSteps is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("info", "banner", "closeIcon", "giftWrapSteps")

    private val giftBoxInfoAdapter: JsonAdapter<GiftBoxInfo?> =
        moshi.adapter(GiftBoxInfo::class.java, emptySet(), "info")

    private val bannerWithLayoutAdapter: JsonAdapter<BannerWithLayout?> =
        moshi.adapter(BannerWithLayout::class.java, emptySet(), "banner")

    private val iconableAdapter: JsonAdapter<Iconable?> =
        moshi.adapter(Iconable::class.java, emptySet(), "closeIcon")

    private val stepsAdapter: JsonAdapter<Steps?> =
        moshi.adapter(Steps::class.java, emptySet(), "giftWrapSteps")

    override fun fromJson(reader: JsonReader): GiftBoxInfoPopUp {
        reader.beginObject()
        var info: GiftBoxInfo? = null
        var banner: BannerWithLayout? = null
        var closeIcon: Iconable? = null
        var giftWrapSteps: Steps? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    info = giftBoxInfoAdapter.fromJson(reader)
                }
                1 -> {
                    banner = bannerWithLayoutAdapter.fromJson(reader)
                }
                2 -> {
                    closeIcon = iconableAdapter.fromJson(reader)
                }
                3 -> {
                    giftWrapSteps = stepsAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName does not consume an unrecognised name, so both the name and its
                    // value are skipped, which keeps the reader aligned for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The model has no defaults, so each key missing from the JSON is passed on as null; a key
        // seen twice keeps its later value.
        return GiftBoxInfoPopUp(
            info = info,
            banner = banner,
            closeIcon = closeIcon,
            giftWrapSteps = giftWrapSteps,
        )
    }

    /**
     * Null properties are still handed to their adapters after the name is written; unless the
     * writer serializes nulls, Moshi drops that name together with its null value.
     */
    override fun toJson(writer: JsonWriter, value_: GiftBoxInfoPopUp?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("info")
        giftBoxInfoAdapter.toJson(writer, value_.info)

        writer.name("banner")
        bannerWithLayoutAdapter.toJson(writer, value_.banner)

        writer.name("closeIcon")
        iconableAdapter.toJson(writer, value_.closeIcon)

        writer.name("giftWrapSteps")
        stepsAdapter.toJson(writer, value_.giftWrapSteps)

        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21 prefix characters, 16 for the type name and one closing
        // parenthesis.
        val sb = 38
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("GiftBoxInfoPopUp")
            .append(')').toString()
    }
}
