/*
 * Reads and writes ReviewHeader JSON through nested Moshi adapters built once per instance. bLeft
 * and bRight have Kotlin defaults, so fromJson records in a bit mask which of them appeared. When
 * both appear it calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults
 * constructor by reflection, passing the mask so the absent ones take their defaults. That
 * reflected constructor is cached in a volatile field shared by all calls.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReviewHeaderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReviewHeader>() {
    /**
     * Volatile makes a constructor cached on one thread visible to others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ReviewHeader>? = null

    private val options = JsonReader.Options.of(
        "title",
        "subtitle",
        "value",
        "button",
        "defaultColor",
        "fillColor",
        "bLeft",
        "bRight"
    )
    private val titleAdapter: JsonAdapter<Text?> =
        moshi.adapter(Text::class.java, emptySet(), "title")
    /**
     * javaObjectType gives the boxed Float, so a JSON null reads as null instead of failing as a
     * primitive.
     */
    private val valueAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "value")
    private val buttonAdapter: JsonAdapter<Clickable?> =
        moshi.adapter(Clickable::class.java, emptySet(), "button")
    /**
     * Both defaultColor and fillColor use this non-null String adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "defaultColor")

    override fun fromJson(reader: JsonReader): ReviewHeader {
        // All bits set means every defaultable parameter takes its default. Bits 0x40 and 0x80
        // stand for the seventh and eighth parameters, bLeft and bRight, and are cleared when
        // those keys appear.
        var mask0 = -1
        var title: Text? = null
        var subtitle: Text? = null
        var value: Float? = null
        var button: Clickable? = null
        var defaultColor: String? = null
        var fillColor: String? = null
        var bLeft: Clickable? = null
        var bRight: Clickable? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> subtitle = titleAdapter.fromJson(reader)
                2 -> value = valueAdapter.fromJson(reader)
                3 -> button = buttonAdapter.fromJson(reader)
                4 -> defaultColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "defaultColor", "defaultColor", reader)
                5 -> fillColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fillColor", "fillColor", reader)
                6 -> {
                    bLeft = buttonAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null, so "bLeft": null yields
                    // null rather than the "<Previous" default.
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    bRight = buttonAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bLeft and bRight were present, so no default values are needed
        if (mask0 == (0x40 or 0x80).inv()) {
            // With both keys present the mask is -1 with 0xC0 cleared, and this plain call
            // suffices.
            return ReviewHeader(
                title,
                subtitle,
                value,
                button,
                defaultColor
                    ?: throw Util.missingProperty("defaultColor", "defaultColor", reader),
                fillColor
                    ?: throw Util.missingProperty("fillColor", "fillColor", reader),
                bLeft,
                bRight
            )
        }
        // The lookup lists the eight property types plus the int mask and the marker type, the
        // shape of the synthetic constructor Kotlin emits for default arguments.
        val localConstructor = this.constructorRef ?: ReviewHeader::class.java.getDeclaredConstructor(
            Text::class.java,
            Text::class.java,
            Float::class.javaObjectType,
            Clickable::class.java,
            String::class.java,
            String::class.java,
            Clickable::class.java,
            Clickable::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        // If only bLeft was read, bit 0x80 stays set and bRight gets the "Next>" default. The
        // colors are checked before the call, so a missing one fails with a property message
        // rather than inside reflection, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            title,
            subtitle,
            value,
            button,
            defaultColor
                ?: throw Util.missingProperty("defaultColor", "defaultColor", reader),
            fillColor
                ?: throw Util.missingProperty("fillColor", "fillColor", reader),
            bLeft,
            bRight,
            mask0,
            null
        )
    }

    /**
     * bLeft and bRight are always written, so JSON produced here takes the direct constructor path
     * when read back.
     */
    override fun toJson(writer: JsonWriter, value_: ReviewHeader?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value_.subtitle)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.name("defaultColor")
        stringAdapter.toJson(writer, value_.defaultColor)
        writer.name("fillColor")
        stringAdapter.toJson(writer, value_.fillColor)
        writer.name("bLeft")
        buttonAdapter.toJson(writer, value_.bLeft)
        writer.name("bRight")
        buttonAdapter.toJson(writer, value_.bRight)
        writer.endObject()
    }

    /**
     * 21 characters of prefix, 12 of "ReviewHeader" and 1 for ')' make exactly 34.
     */
    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ReviewHeader").append(')')
        }
    }
}
