/*
 * Converts GiftWrapFormBody to and from JSON and records which of its four defaulted properties
 * were present while reading. fromJson clears one bit of a mask for each key it sees. If all four
 * keys appeared, the primary constructor is called directly; otherwise a reflective constructor
 * that takes the mask applies the declared defaults to the missing properties. That constructor is
 * looked up the first time it is needed and cached in constructorRef for later calls.
 */
package com.lantetra.marche.core.network.models.details

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class GiftWrapFormBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GiftWrapFormBody>() {
    /**
     * Volatile so that a constructor stored by one thread is visible to others; two threads racing
     * on the first lookup would each store an equivalent value.
     */
    @Volatile private var constructorRef: Constructor<GiftWrapFormBody>? = null
    private val options: JsonReader.Options = JsonReader.Options.of(
        "includeGiftWrap",
        "recipientName",
        "senderName",
        "message"
    )

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "includeGiftWrap")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recipientName")

    override fun fromJson(reader: JsonReader): GiftWrapFormBody {
        reader.beginObject()
        // Starts with every bit set; bits 0 to 3 stand for includeGiftWrap, recipientName,
        // senderName and message, and a cleared bit means that key was present.
        var mask = -1
        var includeGiftWrap: Boolean? = null
        var recipientName: String? = null
        var senderName: String? = null
        var message: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    includeGiftWrap = booleanAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because an explicit
                    // null still counts as provided.
                    mask = mask and 0x0001.inv()
                }
                1 -> {
                    recipientName = stringAdapter.fromJson(reader)
                    mask = mask and 0x0002.inv()
                }
                2 -> {
                    senderName = stringAdapter.fromJson(reader)
                    mask = mask and 0x0004.inv()
                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 0x0008.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: a body with only recipientName clears bit 1, giving 0xfffffffd, which is not
        // 0xfffffff0, so the reflective path runs with bits 0, 2 and 3 still set.
        return if (mask == 0xfffffff0.toInt()) {
            GiftWrapFormBody(
                includeGiftWrap = includeGiftWrap,
                recipientName = recipientName,
                senderName = senderName,
                message = message,
            )
        } else {
            // Missing fields fall back to their defaults through the synthetic constructor
            val localConstructor: Constructor<GiftWrapFormBody> =
                this.constructorRef ?: GiftWrapFormBody::class.java.getDeclaredConstructor(
                    java.lang.Boolean::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    java.lang.String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java
                ).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker parameter; the mask tells the
            // constructor which arguments to replace with their defaults.
            localConstructor.newInstance(
                includeGiftWrap,
                recipientName,
                senderName,
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GiftWrapFormBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("includeGiftWrap")
        booleanAdapter.toJson(writer, value_.includeGiftWrap)

        writer.name("recipientName")
        stringAdapter.toJson(writer, value_.recipientName)

        writer.name("senderName")
        stringAdapter.toJson(writer, value_.senderName)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length: 21 prefix characters, 16 for GiftWrapFormBody and one closing
        // parenthesis.
        val sb = 38
        return StringBuilder(sb).append("GeneratedJsonAdapter(").append("GiftWrapFormBody")
            .append(')').toString()
    }
}
