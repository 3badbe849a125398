/*
 * Converts CancellationPageResponse to and from JSON with Moshi, using per-type delegate adapters
 * built once in the constructor to read and write eight keys. fromJson matches each key by its
 * index in options and requires non-null header and feed. It also tracks in mask0 whether isEnable
 * appeared. When isEnable appeared, the plain constructor is called; otherwise a reflectively
 * found constructor that takes the mask lets Kotlin fill in the class's default for isEnable.
 * toJson writes every property back in the same key order, and reasons and actionRequest share
 * reasonsAdapter because both hold a CancellationBodyFooter.
 */
package com.lantetra.marche.core.network.models.cancellation

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.orderdetails.CancellationFooter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CancellationPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancellationPageResponse>() {

    /**
     * Order matters because selectName returns the position of a matched key here, so index 3 is
     * isEnable and 7 is actionRequest; reordering these names means renumbering the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("header",
        "footer",
        "cta",
        "isEnable",
        "feed",
        "reasons",
        "termsAndConditions",
        "actionRequest")

    private val headerAdapter: JsonAdapter<CancellationBodyHeader> =
            moshi.adapter(CancellationBodyHeader::class.java, emptySet(), "header")

    private val footerAdapter: JsonAdapter<CancellationFooter> =
            moshi.adapter(CancellationFooter::class.java, emptySet(), "footer")

    private val ctaAdapter: JsonAdapter<Clickable> =
            moshi.adapter(Clickable::class.java, emptySet(), "cta")

    private val isEnableAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isEnable")

    private val feedAdapter: JsonAdapter<List<CancellationContentItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CancellationContentItem::class.java),
                    emptySet(), "feed")

    private val reasonsAdapter: JsonAdapter<CancellationBodyFooter> =
            moshi.adapter(CancellationBodyFooter::class.java, emptySet(), "reasons")

    private val termsAdapter: JsonAdapter<TermsAndConditions> =
            moshi.adapter(TermsAndConditions::class.java, emptySet(), "termsAndConditions")

    /**
     * The reflective constructor lookup is cached after first use, and Volatile makes the cached
     * reference visible across threads; a race only repeats the lookup, which finds the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CancellationPageResponse>? = null

    override fun fromJson(reader: JsonReader): CancellationPageResponse {
        var header_: CancellationBodyHeader? = null
        var footer: CancellationFooter? = null
        var cta: Clickable? = null
        // This starts as false only so the variable has a value; when the key is absent, the set
        // mask bit makes the default constructor ignore this argument.
        var isEnable: Boolean? = false
        var feed: List<CancellationContentItem>? = null
        var reasons: CancellationBodyFooter? = null
        var termsAndConditions: TermsAndConditions? = null
        var actionRequest: CancellationBodyFooter? = null
        // All 32 bits set means every parameter with a default still needs it; bit 3 (0x8) stands
        // for isEnable, the fourth constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for header fails here at once, naming both the property and the JSON
                // key; an absent header is caught after the loop by missingProperty instead.
                0 -> header_ = headerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
                        "header", reader)
                1 -> footer = footerAdapter.fromJson(reader)
                2 -> cta = ctaAdapter.fromJson(reader)
                3 -> {
                    isEnable = isEnableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnable",
                            "isEnable", reader)
                    // Clear the default bit of isEnable
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> feed = feedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feed", "feed",
                        reader)
                5 -> reasons = reasonsAdapter.fromJson(reader)
                6 -> termsAndConditions = termsAdapter.fromJson(reader)
                7 -> actionRequest = reasonsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when isEnable was read, -1 (0xffffffff) with bit 3 cleared equals 0xfffffff7,
        // so the direct call applies; when isEnable was missing, mask0 stays -1 and the other
        // branch runs.
        if (mask0 == 0xfffffff7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CancellationPageResponse(
                    header_ ?: throw Util.missingProperty("header_", "header", reader),
                    footer,
                    cta,
                    isEnable as Boolean,
                    feed ?: throw Util.missingProperty("feed", "feed", reader),
                    reasons,
                    termsAndConditions,
                    actionRequest
            )
        } else {
            // Some defaults are needed, go through the synthetic default constructor
            val localConstructor: Constructor<CancellationPageResponse> = this.constructorRef
                    ?: CancellationPageResponse::class.java.getDeclaredConstructor(
                            CancellationBodyHeader::class.java, CancellationFooter::class.java,
                            Clickable::class.java, Boolean::class.javaPrimitiveType, List::class.java,
                            CancellationBodyFooter::class.java, TermsAndConditions::class.java,
                            CancellationBodyFooter::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow Kotlin's default-argument constructor layout: the eight properties,
            // then the mask, then null for the DefaultConstructorMarker slot declared in the
            // lookup above.
            return localConstructor.newInstance(
                    header_ ?: throw Util.missingProperty("header_", "header", reader),
                    footer,
                    cta,
                    isEnable,
                    feed ?: throw Util.missingProperty("feed", "feed", reader),
                    reasons,
                    termsAndConditions,
                    actionRequest,
                    mask0,
                    null
            )
        }
    }

    /**
     * Names are written for all eight properties, nullable ones included, in the same order as
     * options.
     */
    override fun toJson(writer: JsonWriter, value_: CancellationPageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        headerAdapter.toJson(writer, value_.header)
        writer.name("footer")
        footerAdapter.toJson(writer, value_.footer)
        writer.name("cta")
        ctaAdapter.toJson(writer, value_.cta)
        writer.name("isEnable")
        isEnableAdapter.toJson(writer, value_.isEnable)
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.name("reasons")
        reasonsAdapter.toJson(writer, value_.reasons)
        writer.name("termsAndConditions")
        termsAdapter.toJson(writer, value_.termsAndConditions)
        writer.name("actionRequest")
        reasonsAdapter.toJson(writer, value_.actionRequest)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length: 21 prefix characters, 24 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CancellationPageResponse")
        append(')')
    }
}
