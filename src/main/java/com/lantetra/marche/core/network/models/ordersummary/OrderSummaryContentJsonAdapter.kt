/*
 * Converts OrderSummaryContent to and from JSON with Moshi, using one adapter per key. fromJson
 * matches names against a fixed option list, keeps values in locals and skips unknown keys. It
 * then builds the object through the primary constructor or through Kotlin's default-argument
 * constructor, depending on whether l1link appeared. That constructor is found by reflection once
 * and cached in a volatile field shared across calls. toJson writes all seven keys in a fixed
 * order.
 */
package com.lantetra.marche.core.network.models.ordersummary

import com.lantetra.marche.core.network.models.bag.Table
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Offer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderSummaryContentJsonAdapter(moshi: Moshi) : JsonAdapter<OrderSummaryContent>() {

    override fun toString(): String = "GeneratedJsonAdapter(OrderSummaryContent)"

    /**
     * Each name's position here is the number selectName returns, so the when branches in fromJson
     * follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "offer", "address", "payment", "costing", "cta", "l1link")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "text"
    )
    private val offerAdapter: JsonAdapter<Offer> = moshi.adapter(
        Offer::class.java, emptySet(), "offer"
    )
    private val addressSectionAdapter: JsonAdapter<AddressSection> = moshi.adapter(
        AddressSection::class.java, emptySet(), "address"
    )
    private val paymentSectionAdapter: JsonAdapter<PaymentSection> = moshi.adapter(
        PaymentSection::class.java, emptySet(), "payment"
    )
    private val tableAdapter: JsonAdapter<Table> = moshi.adapter(
        Table::class.java, emptySet(), "costing"
    )
    private val clickableAdapter: JsonAdapter<Clickable> = moshi.adapter(
        Clickable::class.java, emptySet(), "cta"
    )
    private val l1linkAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "l1link"
    )

    /**
     * Volatile so a constructor cached by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<OrderSummaryContent>? = null

    override fun fromJson(reader: JsonReader): OrderSummaryContent {
        var text: String? = null
        var offer: Offer? = null
        var address: AddressSection? = null
        var payment: PaymentSection? = null
        var costing: Table? = null
        var cta: Clickable? = null
        var l1link: String? = null
        // Bit mask for the default-argument constructor, where a set bit asks for that parameter's
        // default; -1 sets every bit.
        var index = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for text fails here at once; a repeated key overwrites the
                // earlier value.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> offer = offerAdapter.fromJson(reader)
                2 -> address = addressSectionAdapter.fromJson(reader)
                3 -> payment = paymentSectionAdapter.fromJson(reader)
                4 -> costing = tableAdapter.fromJson(reader)
                5 -> cta = clickableAdapter.fromJson(reader)
                6 -> {
                    l1link = l1linkAdapter.fromJson(reader)
                    index = -65  // Optional last field
                }
            }
        }
        reader.endObject()

        // -65 is -1 with only bit 6 (value 64) cleared, the bit of the seventh parameter, l1link;
        // in that case every value read goes straight to the primary constructor.
        if (index == -65) {
            return OrderSummaryContent(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                offer = offer,
                address = address,
                payment = payment,
                costing = costing,
                cta = cta,
                l1link = l1link
            )
        }

        // Reached only when l1link was absent; the signature is the seven fields, the Int mask and
        // Moshi's marker class.
        val localConstructor = constructorRef ?: (OrderSummaryContent::class.java.getDeclaredConstructor(
            String::class.java,
            Offer::class.java,
            AddressSection::class.java,
            PaymentSection::class.java,
            Table::class.java,
            Clickable::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })

        // Passes index, still -1, as the mask and null for the marker; a missing text throws
        // before the call.
        return localConstructor.newInstance(
            text ?: throw Util.missingProperty("text", "text", reader),
            offer,
            address,
            payment,
            costing,
            cta,
            l1link,
            index,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderSummaryContent?) {
        // Callers that need to write null must wrap this adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Keys go out in option order, each through the adapter fromJson reads it with.
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("offer")
        offerAdapter.toJson(writer, value.offer)
        writer.name("address")
        addressSectionAdapter.toJson(writer, value.address)
        writer.name("payment")
        paymentSectionAdapter.toJson(writer, value.payment)
        writer.name("costing")
        tableAdapter.toJson(writer, value.costing)
        writer.name("cta")
        clickableAdapter.toJson(writer, value.cta)
        writer.name("l1link")
        l1linkAdapter.toJson(writer, value.l1link)
        writer.endObject()
    }
}
