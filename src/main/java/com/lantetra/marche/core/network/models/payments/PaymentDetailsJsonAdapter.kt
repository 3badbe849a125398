/*
 * Parses and writes PaymentDetails, tracking which keys appeared so that constructor defaults
 * apply to absent ones. fromJson reads each known key through one nullable string adapter and
 * clears that key's bit in mask0. When the object ends, a fully cleared mask calls the plain
 * constructor. Any other mask goes through Kotlin's default-arguments constructor, which is found
 * by reflection once and kept in constructorRef. toJson writes all ten keys in a fixed order,
 * nulls included.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PaymentDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentDetails>() {
    /**
     * A key's position in this list is both its case number in fromJson and the bit it clears in
     * mask0, so the list and the masks must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pg",
            "bankcode",
            "ccnum",
            "ccname",
            "ccexpmon",
            "ccexpyr",
            "ccvv",
            "store_card",
            "card_name",
            "vpa")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "pg")

    override fun fromJson(reader: JsonReader): PaymentDetails {
        var pg: String? = null
        var bankcode: String? = null
        var ccnum: String? = null
        var ccname: String? = null
        var ccexpmon: String? = null
        var ccexpyr: String? = null
        var ccvv: String? = null
        var storeCard: String? = null
        var cardName: String? = null
        var vpa: String? = null
        // Starts with every bit set; if bit i is still set after parsing, key i was never seen and
        // its parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pg = nullableStringAdapter.fromJson(reader)
                    // Each case n clears bit n of mask0, and this case clears bit 0. A repeated
                    // key clears the same bit again, and its last value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    bankcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    ccnum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ccname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    ccexpmon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    ccexpyr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    ccvv = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    storeCard = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    cardName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    vpa = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are skipped with their value and leave mask0 unchanged.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all ten low bits of -1 gives -1024, which means every key was present and no
        // defaults are needed.
        return if (mask0 == -1024) {
            PaymentDetails(pg, bankcode, ccnum, ccname, ccexpmon,
                ccexpyr, ccvv, storeCard, cardName, vpa)
        } else {
            // The synthetic defaults constructor is looked up once and cached
            val localConstructor = this.constructorRef ?: PaymentDetails::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // For example, input with only pg and ccnum clears bits 0 and 2, leaving mask0 at -6,
            // so the other eight parameters take their defaults; the trailing null fills the
            // marker slot.
            localConstructor.newInstance(pg, bankcode, ccnum, ccname, ccexpmon,
                    ccexpyr, ccvv, storeCard, cardName, vpa, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pg")
        nullableStringAdapter.toJson(writer, value_.pg)
        writer.name("bankcode")
        nullableStringAdapter.toJson(writer, value_.bankcode)
        writer.name("ccnum")
        nullableStringAdapter.toJson(writer, value_.ccnum)
        writer.name("ccname")
        nullableStringAdapter.toJson(writer, value_.ccname)
        writer.name("ccexpmon")
        nullableStringAdapter.toJson(writer, value_.ccexpmon)
        writer.name("ccexpyr")
        nullableStringAdapter.toJson(writer, value_.ccexpyr)
        writer.name("ccvv")
        nullableStringAdapter.toJson(writer, value_.ccvv)
        writer.name("store_card")
        nullableStringAdapter.toJson(writer, value_.storeCard)
        writer.name("card_name")
        nullableStringAdapter.toJson(writer, value_.cardName)
        writer.name("vpa")
        nullableStringAdapter.toJson(writer, value_.vpa)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PaymentDetails" + ')'
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to the others; if threads
     * race, the lookup may simply run more than once.
     */
    @Volatile private var constructorRef: Constructor<PaymentDetails>? = null
}
