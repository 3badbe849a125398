/*
 * Moshi adapter that reads and writes QAndA under the JSON names que, ans, rightIcon, link,
 * expanded and index. fromJson stores each value in a local and tracks in a bit mask whether
 * expanded was read. If it was, the primary constructor is called directly. If not, Kotlin's
 * synthetic default-argument constructor is found by reflection, so that expanded falls back to
 * its declared default of false. That constructor is looked up once and then cached in a volatile
 * field shared by all later fromJson calls.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class QAndAJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QAndA>() {
    /**
     * The index of each name here is the branch number in fromJson: 0 que, 1 ans, 2 rightIcon, 3
     * link, 4 expanded, 5 index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("que", "ans", "rightIcon",
        "link", "expanded", "index")

    /**
     * Shared by the que, rightIcon and link keys.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "que")

    private val textWithHyperLinkAdapter: JsonAdapter<TextWithHyperLink?> =
        moshi.adapter<TextWithHyperLink?>(TextWithHyperLink::class.java, emptySet(), "ans")

    /**
     * Non-null Boolean type. fromJson treats a null coming from it as an error instead of using
     * the default.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "expanded")

    /**
     * The boxed Integer type is used so that index can be null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "index")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("QAndA").append(')')
    }

    /**
     * Volatile so that a constructor cached by one thread is seen by the others. Two threads
     * racing here only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QAndA>? = null

    override fun fromJson(reader: JsonReader): QAndA {
        var result = false
        reader.beginObject()
        // All bits set means every parameter asks for its default. Bit 4 (0x10) belongs to
        // expanded, the fifth parameter and the only one with a default. Clearing that bit gives
        // -1 and ~0x10 = -0x11.
        var mask = -1
        var question: String? = null
        var ans: TextWithHyperLink? = null
        var rightIcon: String? = null
        var link: String? = null
        var expanded: Boolean? = result
        var index: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> question = stringAdapter.fromJson(reader)
                1 -> ans = textWithHyperLinkAdapter.fromJson(reader)
                2 -> rightIcon = stringAdapter.fromJson(reader)
                3 -> link = stringAdapter.fromJson(reader)
                4 -> {
                    expanded = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for expanded throws rather than falling back to false.
                    if (expanded == null) throw Util.unexpectedNull(
                        "expanded", "expanded", reader)
                    // Clear the default bit for expanded, since a value was read
                    mask = mask and -0x11
                }
                5 -> index = integerAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Worked example: {"que":"Q","expanded":true} leaves the mask at -17, so the fast
        // constructor path runs. {"que":"Q"} leaves it at -1, so the reflective path runs.
        if (mask == -0x11) {
            return QAndA(
                question = question,
                answer = ans,
                rightIcon = rightIcon,
                link = link,
                expanded = expanded!!,
                index = index
            )
        }
        // Use the default-argument constructor so that missing values get their defaults
        val localConstructor: Constructor<QAndA> = this.constructorRef
            ?: QAndA::class.java.getDeclaredConstructor(String::class.java,
                TextWithHyperLink::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Arguments are the six values, then the mask, then null for the marker parameter. Because
        // bit 4 is still set, the constructor ignores the placeholder false in expanded and
        // applies the declared default.
        return localConstructor.newInstance(
            question,
            ans,
            rightIcon,
            link,
            expanded,
            index,
            mask,
            null
        )
    }

    /**
     * Always writes all six names, with expanded written as a plain boolean. A null QAndA is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value: QAndA?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("que")
        stringAdapter.toJson(writer, value.question)
        writer.name("ans")
        textWithHyperLinkAdapter.toJson(writer, value.answer)
        writer.name("rightIcon")
        stringAdapter.toJson(writer, value.rightIcon)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("expanded")
        booleanAdapter.toJson(writer, value.expanded)
        writer.name("index")
        integerAdapter.toJson(writer, value.index)
        writer.endObject()
    }
}
