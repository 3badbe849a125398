/*
 * Converts CancellationStatusResponse to and from JSON with Moshi, reading five keys through four
 * delegate adapters because title and subtitle share the Text adapter. Only icon has a default in
 * the class, so mask0 records whether its key appeared. When it did, the constructor is called
 * directly; otherwise a cached reflective constructor that takes the mask lets Kotlin apply icon's
 * default of null. Every other property is nullable with no default, so an absent key just leaves
 * it null and no key is required.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancellationStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancellationStatusResponse>() {

    /**
     * Positions here are the numbers matched in fromJson: 0 title, 1 icon, 2 subtitle, 3 content,
     * 4 cta.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "icon",
        "subtitle",
        "content", "cta")

    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java,
            emptySet(), "title")

    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    private val contentAdapter: JsonAdapter<ContentData> =
            moshi.adapter(ContentData::class.java, emptySet(), "content")

    private val ctaAdapter: JsonAdapter<Clickable> = moshi.adapter(Clickable::class.java,
            emptySet(), "cta")

    /**
     * Holds the default-argument constructor after its first reflective lookup, so later reads
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<CancellationStatusResponse>? = null

    override fun fromJson(reader: JsonReader): CancellationStatusResponse {
        var title: Text? = null
        var icon: String? = null
        var subtitle: Text? = null
        var content: ContentData? = null
        var cta: Clickable? = null
        // mask0 starts with every bit set; bit 1 (0x2) stands for icon, the second constructor
        // parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                // The bit is cleared even when the value is JSON null, because an explicit null
                // still counts as supplied and overrides the default.
                1 -> {
                    icon = iconAdapter.fromJson(reader)
                    // Clear the default bit of icon
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> subtitle = titleAdapter.fromJson(reader)
                3 -> content = contentAdapter.fromJson(reader)
                4 -> cta = ctaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with an icon key, -1 becomes 0xfffffffd and matches here; without it, mask0
        // stays -1, bit 1 remains set and the default branch runs.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CancellationStatusResponse(
                    title,
                    icon,
                    subtitle,
                    content,
                    cta
            )
        } else {
            // Some defaults are needed, go through the synthetic default constructor
            val localConstructor: Constructor<CancellationStatusResponse> = this.constructorRef
                    ?: CancellationStatusResponse::class.java.getDeclaredConstructor(Text::class.java,
                            String::class.java, Text::class.java, ContentData::class.java, Clickable::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot that the lookup above
            // declares.
            return localConstructor.newInstance(
                    title,
                    icon,
                    subtitle,
                    content,
                    cta,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CancellationStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value_.subtitle)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("cta")
        ctaAdapter.toJson(writer, value_.cta)
        writer.endObject()
    }

    /**
     * Capacity 48 is 21 prefix characters, 26 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("CancellationStatusResponse")
        append(')')
    }
}
