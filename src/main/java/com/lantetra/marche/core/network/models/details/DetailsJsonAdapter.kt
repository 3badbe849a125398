/*
 * Converts Details to and from JSON with Moshi's streaming reader and writer, handing each field
 * to a delegate adapter that is looked up once when this adapter is built. Reading matches each
 * key against a fixed name table, keeps the last value seen per key and skips unknown keys. Title
 * and subtitle must end up non-null, while every other field defaults to null. Writing emits all
 * fourteen keys in table order and passes null fields to their delegates as well.
 */
package com.lantetra.marche.core.network.models.details

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.listing.Membership
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi passed in must be able to supply an adapter for every nested type, because all
 * delegates are requested here at construction.
 */
class DetailsJsonAdapter(moshi: Moshi) : JsonAdapter<Details>() {
    /**
     * The position of each name is the index that selectName returns, and the when in fromJson is
     * keyed on those indices. Inserting a name shifts every later branch: adding one before "info"
     * would make info arrive as 7, the branch that reads deliveryCheck.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "subtitle", "action", "price", "mrp", "priceDescription", "info", "deliveryCheck",
            "memberPrice", "easyPayment", "easyPayments", "preOrderPriceV2",
            "preOrderPriceDescription", "payLater")

    /**
     * This adapter serves both title and subtitle. The last argument is a field name given to
     * Moshi, not a limit on which key the adapter reads.
     */
    private val titleAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(),
            "title")

    private val actionAdapter: JsonAdapter<Clickable> = moshi.adapter(Clickable::class.java,
            emptySet(), "action")

    /**
     * A second Text lookup, shared by price, mrp, priceDescription and preOrderPriceDescription.
     */
    private val textAdapter: JsonAdapter<Text> = moshi.adapter(Text::class.java, emptySet(), "price")

    /**
     * MutableList::class.java is java.util.List on the JVM, so this requests the same
     * List<ProductInfo> type that the property declares.
     */
    private val infoAdapter: JsonAdapter<List<ProductInfo>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, ProductInfo::class.java), emptySet(), "info")

    private val deliveryCheckAdapter: JsonAdapter<DPDeliveryCheck> =
            moshi.adapter(DPDeliveryCheck::class.java, emptySet(), "deliveryCheck")

    private val memberPriceAdapter: JsonAdapter<Membership> = moshi.adapter(Membership::class.java,
            emptySet(), "memberPrice")

    private val easyPaymentAdapter: JsonAdapter<EasyPayment> = moshi.adapter(EasyPayment::class.java,
            emptySet(), "easyPayment")

    private val easyPaymentsAdapter: JsonAdapter<EasyPaymentInline> = moshi.adapter(EasyPaymentInline::class.java,
            emptySet(), "easyPayments")

    private val preOrderPriceV2Adapter: JsonAdapter<PreorderPriceV2> =
            moshi.adapter(PreorderPriceV2::class.java, emptySet(), "preOrderPriceV2")

    private val payLaterAdapter: JsonAdapter<PayLater> =
        moshi.adapter(PayLater::class.java, emptySet(), "payLater")

    /**
     * Every local starts null, so a key that never appears leaves its field null, and a key
     * repeated in the input overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): Details {
        var title : Text? = null
        var subtitle : Text? = null
        var action : Clickable? = null
        var price : Text? = null
        var mrp : Text? = null
        var priceDescription : Text? = null
        var info : List<ProductInfo>? = null
        var deliveryCheck : DPDeliveryCheck? = null
        var memberPrice : Membership? = null
        var easyPayment : EasyPayment? = null
        var easyPayments : EasyPaymentInline? = null
        var preOrderPriceV2 : PreorderPriceV2? = null
        var preOrderPriceDescription : Text? = null
        var payLater : PayLater? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the key's index in options, or -1 for a name that is not in the
            // table.
            when (reader.selectName(options)) {
                0 -> {
                    val tempTitle = titleAdapter.fromJson(reader);
                    // A JSON null for title fails here through unexpectedNull, while a missing
                    // title fails only after the whole object is read, through missingProperty.
                    title = tempTitle ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    val tempSubtitle = titleAdapter.fromJson(reader);
                    subtitle = tempSubtitle ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }
                2 -> {
                    val tempAction = actionAdapter.fromJson(reader);
                        // Optional fields store whatever the delegate returns, so an explicit JSON
                        // null is kept and also clears any value read earlier for the same key.
                        action = tempAction;
                }
                3 -> {
                    val tempPrice = textAdapter.fromJson(reader);
                        price = tempPrice;
                }
                4 -> {
                    val tempMrp = textAdapter.fromJson(reader);
                        mrp = tempMrp;
                }
                5 -> {
                    val tempPriceDescription = textAdapter.fromJson(reader);
                        priceDescription = tempPriceDescription;
                }
                6 -> {
                    val tempInfo = infoAdapter.fromJson(reader);
                        info = tempInfo;
                }
                7 -> {
                    val tempDeliveryCheck = deliveryCheckAdapter.fromJson(reader);
                        deliveryCheck = tempDeliveryCheck;
                }
                8 -> {
                    val tempMemberPrice = memberPriceAdapter.fromJson(reader);
                        memberPrice = tempMemberPrice;
                }
                9 -> {
                    val tempEasyPayment = easyPaymentAdapter.fromJson(reader);
                        easyPayment = tempEasyPayment;
                }
                10 -> {
                    val tempEasyPayments = easyPaymentsAdapter.fromJson(reader);
                        easyPayments = tempEasyPayments;
                }
                11 -> {
                    val tempPreOrderPriceV2 = preOrderPriceV2Adapter.fromJson(reader);
                        preOrderPriceV2 = tempPreOrderPriceV2;
                }
                12 -> {
                    val tempPreOrderPriceDescription = textAdapter.fromJson(reader);
                        preOrderPriceDescription = tempPreOrderPriceDescription;
                }
                13 -> {
                    val payLaterInfo = payLaterAdapter.fromJson(reader)
                    payLater = payLaterInfo
                }
                -1 -> {
                    // Skipping both the name and the value lets extra keys in the input pass
                    // without error and leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks run after endObject. For an object with a subtitle but no title, the
        // error is missingProperty for title, raised once all keys have been consumed.
        reader.endObject()
        return Details(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            action = action,
            price = price,
            mrp = mrp,
            priceDescription = priceDescription,
            info = info,
            deliveryCheck = deliveryCheck,
            memberPrice = memberPrice,
            easyPayment = easyPayment,
            easyPayments = easyPayments,
            preOrderPriceV2 = preOrderPriceV2,
            preOrderPriceDescription = preOrderPriceDescription,
            payLater = payLater
        )
    }

    /**
     * A null Details is rejected, so callers writing nullable values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: Details?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value_.subtitle)
        writer.name("action")
        // Nullable fields are handed to their delegates without a null check, and whether a null
        // key then appears in the output depends on how the writer is configured.
        actionAdapter.toJson(writer, value_.action)
        writer.name("price")
        textAdapter.toJson(writer, value_.price)
        writer.name("mrp")
        textAdapter.toJson(writer, value_.mrp)
        writer.name("priceDescription")
        textAdapter.toJson(writer, value_.priceDescription)
        writer.name("info")
        infoAdapter.toJson(writer, value_.info)
        writer.name("deliveryCheck")
        deliveryCheckAdapter.toJson(writer, value_.deliveryCheck)
        writer.name("memberPrice")
        memberPriceAdapter.toJson(writer, value_.memberPrice)
        writer.name("easyPayment")
        easyPaymentAdapter.toJson(writer, value_.easyPayment)
        writer.name("easyPayments")
        easyPaymentsAdapter.toJson(writer, value_.easyPayments)
        writer.name("preOrderPriceV2")
        preOrderPriceV2Adapter.toJson(writer, value_.preOrderPriceV2)
        writer.name("preOrderPriceDescription")
        textAdapter.toJson(writer, value_.preOrderPriceDescription)
        writer.name("payLater")
        payLaterAdapter.toJson(writer, value_.payLater)
        writer.endObject()
    }

    /**
     * The capacity 29 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 7 for "Details" and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return (StringBuilder(29)).run {
            append("GeneratedJsonAdapter(")
            append("Details")
            append(')')
            toString()
        }
    }
}
