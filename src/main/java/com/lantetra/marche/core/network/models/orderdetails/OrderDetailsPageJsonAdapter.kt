/*
 * Converts an OrderDetailsPage to and from a JSON object with ten keys, handing each value to a
 * Moshi adapter built once in the constructor. Reading goes through the object key by key, matches
 * each name against the options table by index and keeps each value in a local. The page is built
 * only after the object closes, so keys may arrive in any order. The keys subtitle, feed, costing
 * and shipping must be present and non-null, while the other six may be absent or null. Writing
 * emits all ten keys in a fixed order.
 */
package com.lantetra.marche.core.network.models.orderdetails

import com.lantetra.marche.core.network.models.bag.Table
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.PrimaryButton
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderDetailsPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDetailsPage>() {
    /**
     * The index of each name here is the number fromJson switches on: 0 is text and 9 is footer.
     * Adding or reordering a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "subtitle", "cta",
        "feed", "costing", "shipping", "payment", "orderOperationButton", "invoiceButton", "footer")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    private val subtitleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "subtitle")

    /**
     * This adapter also serves orderOperationButton, which has the same Clickable type, so no
     * separate adapter exists for it.
     */
    private val ctaAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java, emptySet(), "cta")

    /**
     * The parameterized type lets Moshi resolve an adapter for a List of OrderDetailsItem rather
     * than a raw List.
     */
    private val feedAdapter: JsonAdapter<List<OrderDetailsItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, OrderDetailsItem::class.java), emptySet(), "feed")

    private val costingAdapter: JsonAdapter<Table> = moshi.adapter(Table::class.java, emptySet(), "costing")

    private val shippingAdapter: JsonAdapter<OrderDetailsText> = moshi.adapter(OrderDetailsText::class.java, emptySet(), "shipping")

    private val paymentAdapter: JsonAdapter<OrderDetailsText?> = moshi.adapter(OrderDetailsText::class.java, emptySet(), "payment")

    private val invoiceButtonAdapter: JsonAdapter<PrimaryButton?> = moshi.adapter(PrimaryButton::class.java, emptySet(), "invoiceButton")

    private val footerAdapter: JsonAdapter<CancellationFooter?> = moshi.adapter(CancellationFooter::class.java, emptySet(), "footer")

    override fun toJson(writer: JsonWriter, value: OrderDetailsPage?) {
        // A null page is rejected outright, so callers that need null output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("cta")
        ctaAdapter.toJson(writer, value.cta)
        writer.name("feed")
        feedAdapter.toJson(writer, value.feed)
        writer.name("costing")
        costingAdapter.toJson(writer, value.costing)
        writer.name("shipping")
        shippingAdapter.toJson(writer, value.shipping)
        writer.name("payment")
        paymentAdapter.toJson(writer, value.payment)
        writer.name("orderOperationButton")
        ctaAdapter.toJson(writer, value.orderOperationButton)
        writer.name("invoiceButton")
        invoiceButtonAdapter.toJson(writer, value.invoiceButton)
        writer.name("footer")
        footerAdapter.toJson(writer, value.footer)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderDetailsPage {
        reader.beginObject()
        var text: String? = null
        var subtitle: Text? = null
        var cta: Clickable? = null
        var feed: List<OrderDetailsItem>? = null
        var costing: Table? = null
        var shipping: OrderDetailsText? = null
        var payment: OrderDetailsText? = null
        var orderOperationButton: Clickable? = null
        var invoiceButton: PrimaryButton? = null
        var footer: CancellationFooter? = null
        // The locals start as null, so a null after the loop means that key never arrived. A key
        // repeated in the input overwrites its earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = this.stringAdapter.fromJson(reader)
                1 -> {
                    subtitle = this.subtitleAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, while the reader
                    // still sits at that value, instead of waiting for the missing-key checks
                    // below.
                    if (subtitle == null) {
                        throw Util.unexpectedNull("subtitle", "subtitle", reader)
                    }
                }
                2 -> cta = this.ctaAdapter.fromJson(reader)
                3 -> {
                    feed = this.feedAdapter.fromJson(reader)
                    if (feed == null) {
                        throw Util.unexpectedNull("feed", "feed", reader)
                    }
                }
                4 -> {
                    costing = this.costingAdapter.fromJson(reader)
                    if (costing == null) {
                        throw Util.unexpectedNull("costing", "costing", reader)
                    }
                }
                5 -> {
                    shipping = this.shippingAdapter.fromJson(reader)
                    if (shipping == null) {
                        throw Util.unexpectedNull("shipping", "shipping", reader)
                    }
                }
                6 -> payment = this.paymentAdapter.fromJson(reader)
                7 -> orderOperationButton = this.ctaAdapter.fromJson(reader)
                8 -> invoiceButton = this.invoiceButtonAdapter.fromJson(reader)
                9 -> footer = this.footerAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a key that is not in options. The name and its
                    // whole value, nested content included, are skipped, so the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject so that required keys may appear anywhere in the
        // object. A null here means the key was absent, because explicit nulls already threw
        // inside the loop.
        if (subtitle == null) {
            throw Util.missingProperty("subtitle", "subtitle", reader)
        }
        if (feed == null) {
            throw Util.missingProperty("feed", "feed", reader)
        }
        if (costing == null) {
            throw Util.missingProperty("costing", "costing", reader)
        }
        if (shipping == null) {
            throw Util.missingProperty("shipping", "shipping", reader)
        }
        // The argument order must match the OrderDetailsPage constructor.
        return OrderDetailsPage(text, subtitle, cta, feed, costing, shipping,
                payment, orderOperationButton, invoiceButton, footer)
    }

    /**
     * The capacity of 38 is exactly the label's length: 21 characters of prefix, 16 for
     * OrderDetailsPage and the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("OrderDetailsPage").append(')')
    }
}
