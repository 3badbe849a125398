/*
 * Converts CheckOutStatusResponse to and from a JSON object with Moshi, handing each field to an
 * adapter for that field's type. fromJson matches each key against options and decodes it into a
 * local variable. It records in mask0 which of the two defaulted parameters, icon and refresh,
 * appeared, then requires subtitle, order and button. When both defaulted keys are present it
 * calls the primary constructor directly; otherwise it looks up the Kotlin synthetic defaults
 * constructor once, caches it in constructorRef and passes mask0 so absent parameters take their
 * declared defaults. toJson writes all sixteen keys in the same order as options.
 */
package com.lantetra.marche.core.network.models.checkoutstatus

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.LabeledValue
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Delegate adapters are resolved once, from the supplied Moshi, when the adapter is built, and
 * several are shared by two fields of the same type.
 */
class CheckOutStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CheckOutStatusResponse>() {

    /**
     * The position of each key here is the index selectName returns in fromJson, so reordering or
     * inserting a key means renumbering the when branches; the mask bits follow constructor
     * parameter positions, which currently match these indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "icon",
        "subtitle",
        "description",
        "order",
        "button",
        "refresh",
        "shipping",
        "billing",
        "affiliate",
        "couponsList",
        "note",
        "billingSameAsShipping",
        "paymentMethod",
        "needHelp",
        "orderDetail"
    )

    /**
     * Shared by title and description; both may decode to null.
     */
    private val textAdapter: JsonAdapter<Text?> =
        moshi.adapter(Text::class.java, emptySet(), "title")

    /**
     * Shared by icon and refresh, both nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * Typed non-null so a JSON null for subtitle is caught right after decoding and raised as
     * unexpectedNull.
     */
    private val subtitleAdapter: JsonAdapter<Text> =
        moshi.adapter(Text::class.java, emptySet(), "subtitle")

    private val orderAdapter: JsonAdapter<CSPOrder> =
        moshi.adapter(CSPOrder::class.java, emptySet(), "order")

    private val buttonAdapter: JsonAdapter<Clickable> =
        moshi.adapter(Clickable::class.java, emptySet(), "button")

    /**
     * Shared by shipping and billing.
     */
    private val addressInfoAdapter: JsonAdapter<AddressInfo?> =
        moshi.adapter(AddressInfo::class.java, emptySet(), "shipping")

    private val affiliateAdapter: JsonAdapter<Affiliate?> =
        moshi.adapter(Affiliate::class.java, emptySet(), "affiliate")

    /**
     * Reads couponsList as a JSON array of strings through a parameterized List<String> type; the
     * list itself may be null.
     */
    private val couponsListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "couponsList"
        )

    private val noteAdapter: JsonAdapter<Note?> =
        moshi.adapter(Note::class.java, emptySet(), "note")

    /**
     * Shared by billingSameAsShipping and paymentMethod.
     */
    private val labeledValueAdapter: JsonAdapter<LabeledValue?> =
        moshi.adapter(LabeledValue::class.java, emptySet(), "billingSameAsShipping")

    /**
     * Shared by needHelp and orderDetail.
     */
    private val clickableIconTextAdapter: JsonAdapter<ClickableIconText?> =
        moshi.adapter(ClickableIconText::class.java, emptySet(), "needHelp")

    @Volatile
    private var constructorRef: Constructor<CheckOutStatusResponse>? = null

    override fun fromJson(reader: JsonReader): CheckOutStatusResponse {
        reader.beginObject()
        // Bits are cleared for parameters with default values that were present in the JSON
        var mask0 = -1
        // Locals stay null until their key is read, and a repeated key overwrites the earlier
        // value.
        var title: Text? = null
        var icon: String? = null
        var subtitle: Text? = null
        var description: Text? = null
        var order: CSPOrder? = null
        var button: Clickable? = null
        var refresh: String? = null
        var shipping: AddressInfo? = null
        var billing: AddressInfo? = null
        var affiliate: Affiliate? = null
        var couponsList: List<String>? = null
        var note: Note? = null
        var billingSameAsShipping: LabeledValue? = null
        var paymentMethod: LabeledValue? = null
        var needHelp: ClickableIconText? = null
        var orderDetail: ClickableIconText? = null
        while (reader.hasNext()) {
            // selectName yields the options index of the next key, or -1 for a name not listed
            // there.
            when (reader.selectName(options)) {
                0 -> title = textAdapter.fromJson(reader)
                1 -> {
                    icon = stringAdapter.fromJson(reader)
                    // Bit 1 is cleared even when the JSON value was null, so an explicit null
                    // replaces the default rather than falling back to it.
                    mask0 = mask0 and (1 shl 1).inv()
                }
                // A present but null subtitle fails here with unexpectedNull; an absent one is
                // reported after the loop as missingProperty. order and button follow the same
                // rule.
                2 -> subtitle = subtitleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subtitle",
                    "subtitle",
                    reader
                )
                3 -> description = textAdapter.fromJson(reader)
                4 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "order",
                    "order",
                    reader
                )
                5 -> button = buttonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "button",
                    "button",
                    reader
                )
                6 -> {
                    refresh = stringAdapter.fromJson(reader)
                    // Bit 6 marks refresh as supplied, with the same explicit-null rule as icon.
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> shipping = addressInfoAdapter.fromJson(reader)
                8 -> billing = addressInfoAdapter.fromJson(reader)
                9 -> affiliate = affiliateAdapter.fromJson(reader)
                10 -> couponsList = couponsListAdapter.fromJson(reader)
                11 -> note = noteAdapter.fromJson(reader)
                12 -> billingSameAsShipping = labeledValueAdapter.fromJson(reader)
                13 -> paymentMethod = labeledValueAdapter.fromJson(reader)
                14 -> needHelp = clickableIconTextAdapter.fromJson(reader)
                15 -> orderDetail = clickableIconTextAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their whole value, however nested, are consumed and
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -67 is -1 with bits 1 and 6 cleared (-1 - 2 - 64), so this branch runs only when both
        // icon and refresh appeared in the object.
        if (mask0 == -67) {
            // All parameters with defaults were present, so the primary constructor is used
            if (subtitle == null) {
                throw Util.missingProperty("subtitle", "subtitle", reader)
            } else if (order == null) {
                throw Util.missingProperty("order", "order", reader)
            } else if (button == null) {
                throw Util.missingProperty("button", "button", reader)
            }
            // After the checks above, subtitle, order and button are smart-cast to non-null.
            return CheckOutStatusResponse(
                title = title,
                icon = icon,
                subtitle = subtitle,
                description = description,
                order = order,
                button = button,
                refresh = refresh,
                shipping = shipping,
                billing = billing,
                affiliate = affiliate,
                couponsList = couponsList,
                note = note,
                billingSameAsShipping = billingSameAsShipping,
                paymentMethod = paymentMethod,
                needHelp = needHelp,
                orderDetail = orderDetail
            )
        }
        // Otherwise the synthetic defaults constructor fills in the missing values
        val localConstructor: Constructor<CheckOutStatusResponse> = this.constructorRef
            ?: CheckOutStatusResponse::class.java.getDeclaredConstructor(
                Text::class.java,
                String::class.java,
                Text::class.java,
                Text::class.java,
                CSPOrder::class.java,
                Clickable::class.java,
                String::class.java,
                AddressInfo::class.java,
                AddressInfo::class.java,
                Affiliate::class.java,
                List::class.java,
                Note::class.java,
                LabeledValue::class.java,
                LabeledValue::class.java,
                ClickableIconText::class.java,
                ClickableIconText::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // These checks run after the constructor lookup, so a payload missing a required field
        // still triggers the one-time reflection before failing.
        if (subtitle == null) {
            throw Util.missingProperty("subtitle", "subtitle", reader)
        } else if (order == null) {
            throw Util.missingProperty("order", "order", reader)
        } else if (button == null) {
            throw Util.missingProperty("button", "button", reader)
        }
        // The set bits in mask0 tell the synthetic constructor which parameters to default: with
        // icon present and refresh absent, mask0 is -1 & ~2 = -3, bit 6 stays set, so refresh
        // takes its declared default while icon keeps the parsed value; the trailing null fills
        // the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            title,
            icon,
            subtitle,
            description,
            order,
            button,
            refresh,
            shipping,
            billing,
            affiliate,
            couponsList,
            note,
            billingSameAsShipping,
            paymentMethod,
            needHelp,
            orderDetail,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckOutStatusResponse?) {
        // Null values are rejected outright; callers that need a JSON null must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null-valued ones; whether those nulls appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        textAdapter.toJson(writer, value_.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("description")
        textAdapter.toJson(writer, value_.description)
        writer.name("order")
        orderAdapter.toJson(writer, value_.order)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.name("refresh")
        stringAdapter.toJson(writer, value_.refresh)
        writer.name("shipping")
        addressInfoAdapter.toJson(writer, value_.shipping)
        writer.name("billing")
        addressInfoAdapter.toJson(writer, value_.billing)
        writer.name("affiliate")
        affiliateAdapter.toJson(writer, value_.affiliate)
        writer.name("couponsList")
        couponsListAdapter.toJson(writer, value_.couponsList)
        writer.name("note")
        noteAdapter.toJson(writer, value_.note)
        writer.name("billingSameAsShipping")
        labeledValueAdapter.toJson(writer, value_.billingSameAsShipping)
        writer.name("paymentMethod")
        labeledValueAdapter.toJson(writer, value_.paymentMethod)
        writer.name("needHelp")
        clickableIconTextAdapter.toJson(writer, value_.needHelp)
        writer.name("orderDetail")
        clickableIconTextAdapter.toJson(writer, value_.orderDetail)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CheckOutStatusResponse)"
}
