/*
 * Converts CancellationBodyFooter to and from a JSON object with five keys. Reading walks the
 * object once. Each recognised key goes through the options table to a nested adapter, which is
 * obtained from the Moshi instance at construction, and all other keys are skipped. activeIndex is
 * the only constructor parameter with a default, so reading records in a bitmask whether that key
 * appeared. It then calls either the primary constructor or the Kotlin default-argument
 * constructor, which is found by reflection and cached in constructorRef.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancellationBodyFooterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancellationBodyFooter>() {
    /**
     * Key order fixes the indexes selectName returns in fromJson: text 0, subtext 1, activeIndex
     * 2, feed 3, cancelButton 4. Reordering it without renumbering the branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "subtext",
            "activeIndex", "feed", "cancelButton")

    /**
     * Shared by text and subtext, since both have type Text.
     */
    private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
            "text")
    private val activeIndexAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "activeIndex")
    private val feedAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "feed")
    private val cancelButtonAdapter: JsonAdapter<ClickableWithIcon?> = moshi.adapter(ClickableWithIcon::class.java,
            emptySet(), "cancelButton")

    @Volatile
    private var constructorRef: Constructor<CancellationBodyFooter>? = null

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("CancellationBodyFooter").append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: CancellationBodyFooter?) {
        // A null value is rejected rather than written as JSON null; callers that need null must
        // use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is passed to the writer in options order whatever its value; the writer
        // decides whether a null value appears in the output.
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("subtext")
        textAdapter.toJson(writer, value.subtext)
        writer.name("activeIndex")
        activeIndexAdapter.toJson(writer, value.activeIndex)
        writer.name("feed")
        feedAdapter.toJson(writer, value.feed)
        writer.name("cancelButton")
        cancelButtonAdapter.toJson(writer, value.cancelButton)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CancellationBodyFooter {
        var text: Text? = null
        var subtext: Text? = null
        var activeIndex: Int? = null
        var feed: List<String>? = null
        var cancelButton: ClickableWithIcon? = null
        // Bitmask of parameters that should take their default. All bits start set, and only bit 2
        // (activeIndex, the third parameter) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a key that never appears leaves its
            // variable null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be consumed so the reader stays positioned
                    // on the next name.
                    reader.skipValue()
                }
                0 -> {
                    text = textAdapter.fromJson(reader)
                }
                1 -> {
                    subtext = textAdapter.fromJson(reader)
                }
                2 -> {
                    activeIndex = activeIndexAdapter.fromJson(reader)
                    // Clears bit 2 (value 4): -1 and 0xfffffffb gives 0xfffffffb, which marks
                    // activeIndex as supplied even when its JSON value was null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    feed = feedAdapter.fromJson(reader)
                }
                4 -> {
                    cancelButton = cancelButtonAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Equal only when activeIndex appeared, so every value came from the JSON and the ordinary
        // constructor can be called.
        return if (mask0 == 0xfffffffb.toInt()) {
            CancellationBodyFooter(
                    text = text,
                    subtext = subtext,
                    activeIndex = activeIndex,
                    feed = feed,
                    cancelButton = cancelButton
            )
        } else {
            // Otherwise mask0 is still -1. The constructor that takes the five fields plus an int
            // mask and a marker is looked up by its parameter types and then cached.
            val localConstructor: Constructor<CancellationBodyFooter> = this.constructorRef ?:
            CancellationBodyFooter::class.java.getDeclaredConstructor(Text::class.java, Text::class.java,
                    Int::class.javaObjectType, List::class.java, ClickableWithIcon::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The set bit for activeIndex makes the constructor use the declared default, null, in
            // place of the passed value; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    text,
                    subtext,
                    activeIndex,
                    feed,
                    cancelButton,
                    mask0,
                    null
            )
        }
    }
}
