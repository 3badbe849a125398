/*
 * Converts CategoryPageData to and from a JSON object with the keys text, layout, banner, feed and
 * timerStrip. Each value goes to an adapter taken from the supplied Moshi. fromJson collects the
 * values into nullable locals, then requires layout and feed to be present and non-null before
 * building the object. The other three keys may be missing or null, and toJson writes all five
 * keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.categories

import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.core.network.models.listing.TimerStrip
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryPageDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryPageData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "layout", "banner",
            "feed", "timerStrip")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "text")

    /**
     * This adapter has the same String type as nullableStringAdapter, but it is typed non-null, so
     * fromJson rejects its null results.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "layout")

    private val nullableBannerWithLayoutAdapter: JsonAdapter<BannerWithLayout?> =
        moshi.adapter(BannerWithLayout::class.java, emptySet(), "banner")

    private val listOfFeedAdapter: JsonAdapter<List<Feed>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Feed::class.java), emptySet(),
                "feed")

    private val nullableTimerStripAdapter: JsonAdapter<TimerStrip?> =
        moshi.adapter(TimerStrip::class.java, emptySet(), "timerStrip")

    override fun fromJson(reader: JsonReader): CategoryPageData {
        var text: String? = null
        var layout: String? = null
        var banner: BannerWithLayout? = null
        var feed: List<Feed>? = null
        var timerStrip: TimerStrip? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for layout or feed fails here and names the key, while a
                // missing key is caught after the loop.
                1 -> layout = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layout",
                        "layout", reader)
                2 -> banner = nullableBannerWithLayoutAdapter.fromJson(reader)
                3 -> feed = listOfFeedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed",
                        "feed", reader)
                4 -> timerStrip = nullableTimerStripAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped whole, so extra fields in the response do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Layout is checked first, so when both required keys are missing the error reports
        // layout; with only layout present, the feed check throws missingProperty.
        if (layout == null) {
            throw Util.missingProperty("layout", "layout", reader)
        }
        if (feed == null) {
            throw Util.missingProperty("feed", "feed", reader)
        }
        return CategoryPageData(text, layout, banner, feed, timerStrip)
    }

    override fun toJson(writer: JsonWriter, value: CategoryPageData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null optional values go to the writer, whose null setting decides whether those keys are
        // written.
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("layout")
        stringAdapter.toJson(writer, value.layout)
        writer.name("banner")
        nullableBannerWithLayoutAdapter.toJson(writer, value.banner)
        writer.name("feed")
        listOfFeedAdapter.toJson(writer, value.feed)
        writer.name("timerStrip")
        nullableTimerStripAdapter.toJson(writer, value.timerStrip)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21 for the prefix, 16 for the name and 1 for the parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("CategoryPageData").append(')')
        }
    }
}
