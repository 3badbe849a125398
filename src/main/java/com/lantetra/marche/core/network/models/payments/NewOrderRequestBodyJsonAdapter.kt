/*
 * Serializes NewOrderRequestBody to JSON and parses it back, keeping the Kotlin default value of
 * any defaulted property that is absent from the input. fromJson records in a bitmask which
 * defaulted properties were read. When all of them were read, it calls the normal constructor.
 * Otherwise it calls the data class's synthetic defaults constructor through reflection and caches
 * the looked-up Constructor in a volatile field. toJson writes all six keys in declaration order.
 */
package com.lantetra.marche.core.network.models.payments

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * data class NewOrderRequestBody(
 *   val device: String = "android",
 *   var paymentMode: String?,
 *   var paymentDetails: PaymentDetails?,
 *   var cardNumber: String? = null,
 *   var credAppPresent: Boolean? = null,
 *   var bharatXEligibleId: String? = null
 * )
 * ```
 */
class NewOrderRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<NewOrderRequestBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "device",
            "paymentMode",
            "paymentDetails",
            "cardNumber",
            "credAppPresent",
            "bharatXEligibleId",
        )

    /**
     * Typed non-null because device is a non-null String, so a JSON null for it is rejected in
     * fromJson.
     */
    private val deviceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "device")

    /**
     * Shared by the three nullable String properties paymentMode, cardNumber and
     * bharatXEligibleId.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentMode")

    private val paymentDetailsAdapter: JsonAdapter<PaymentDetails?> =
        moshi.adapter(PaymentDetails::class.java, emptySet(), "paymentDetails")

    private val credAppPresentAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "credAppPresent")

    @Volatile
    private var constructorRef: Constructor<NewOrderRequestBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NewOrderRequestBody)"

    override fun fromJson(reader: JsonReader): NewOrderRequestBody {
        // Each bit stands for a constructor parameter by position, and a set bit means use the
        // default. Starting at -1 marks every parameter as defaulted until it is read.
        var mask0 = -1
        var device: String? = null
        var paymentMode: String? = null
        var paymentDetails: PaymentDetails? = null
        var cardNumber: String? = null
        var credAppPresent: Boolean? = null
        var bharatXEligibleId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    device = deviceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "device",
                        "device",
                        reader,
                    )
                    // Clears bit 0 for device. paymentMode and paymentDetails have no defaults, so
                    // their branches leave bits 1 and 2 set.
                    mask0 = mask0 and 1.inv()
                }

                1 -> paymentMode = stringAdapter.fromJson(reader)
                2 -> paymentDetails = paymentDetailsAdapter.fromJson(reader)
                3 -> {
                    cardNumber = stringAdapter.fromJson(reader)
                    // Bits 3, 4 and 5 (values 8, 0x10 and 0x20) track cardNumber, credAppPresent
                    // and bharatXEligibleId. Reading an explicit null still clears the bit.
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    credAppPresent = credAppPresentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    bharatXEligibleId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc6 is -1 with bits 0, 3, 4 and 5 cleared (0x39), meaning all four defaulted keys
        // were read, so device is non-null here. For example, input with only paymentMode leaves
        // mask0 at -1, so the reflective path runs and device becomes "android".
        if (mask0 == 0xffffffc6.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NewOrderRequestBody(
                device = device as String,
                paymentMode = paymentMode,
                paymentDetails = paymentDetails,
                cardNumber = cardNumber, bharatXEligibleId = bharatXEligibleId, credAppPresent = credAppPresent,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NewOrderRequestBody> = this.constructorRef ?: NewOrderRequestBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                PaymentDetails::class.java,
                String::class.java,
                java.lang.Boolean::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it } as Constructor<NewOrderRequestBody>
            // Arguments must follow the data class's parameter order and the types given to
            // getDeclaredConstructor, then the mask and a null marker. Adding, removing or
            // reordering properties means changing those types, this list and the bit values
            // together.
            return localConstructor.newInstance(
                device,
                paymentMode,
                paymentDetails,
                cardNumber, credAppPresent, bharatXEligibleId,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * device is always written, so the default "android" is sent explicitly. The top-level value
     * must be non-null.
     */
    override fun toJson(writer: JsonWriter, value: NewOrderRequestBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("device")
        deviceAdapter.toJson(writer, value.device)
        writer.name("paymentMode")
        stringAdapter.toJson(writer, value.paymentMode)
        writer.name("paymentDetails")
        paymentDetailsAdapter.toJson(writer, value.paymentDetails)
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value.cardNumber)
        writer.name("credAppPresent")
        credAppPresentAdapter.toJson(writer, value.credAppPresent)
        writer.name("bharatXEligibleId")
        stringAdapter.toJson(writer, value.bharatXEligibleId)
        writer.endObject()
    }
}
