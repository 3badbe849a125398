/*
 * Converts a bag payload between JSON and BagContent using Moshi, with one delegate adapter per
 * field type looked up from the given Moshi when the adapter is built. toJson writes every field
 * in a fixed order. fromJson matches each name against options by index, stores the values in
 * locals, and builds BagContent once the object ends. title, items and costing are required: an
 * explicit null fails inside the loop, and a missing key fails at construction. Unknown keys are
 * skipped, and a repeated key keeps its last value.
 */
package com.lantetra.marche.core.network.models.bag

import com.lantetra.marche.core.network.models.common.BannerWithLayout
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.Offer
import com.lantetra.marche.core.network.models.details.GiftWrapStrip
import com.lantetra.marche.core.network.models.listing.TimerStrip
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BagContentJsonAdapter(moshi: Moshi) : JsonAdapter<BagContent>() {

    /**
     * selectName returns a position in this list, so the when branches in fromJson depend on this
     * exact order. For example, "banner" yields 2 and goes to bannerAdapter. Inserting or
     * reordering a name here shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "title",
        "coupon",
        "banner",
        "items",
        "memberShipOffer",
        "costing",
        "cta",
        "ctaFooter",
        "giftWrapStrip",
        "offer",
        "offerContent",
        "voucherContent",
        "freebieReminderStrip",
        "timerStrip",
        "shareButton"
    )

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")
    /**
     * One adapter serves coupon, memberShipOffer and offer, since all three are Offer values.
     */
    private val couponAdapter = moshi.adapter<Offer?>(Offer::class.java, emptySet(), "coupon")
    private val bannerAdapter =
        moshi.adapter<BannerWithLayout?>(BannerWithLayout::class.java, emptySet(), "banner")

    /**
     * A parameterized List<CartProduct> type is requested so Moshi resolves the element adapter
     * for CartProduct instead of treating the list as raw.
     */
    private val itemsAdapter = moshi.adapter<List<CartProduct>>(
        Types.newParameterizedType(
            List::class.java,
            CartProduct::class.java
        ), emptySet(), "items"
    )

    private val costingAdapter = moshi.adapter<Table?>(Table::class.java, emptySet(), "costing")
    private val ctaAdapter = moshi.adapter<Clickable?>(Clickable::class.java, emptySet(), "cta")
    private val ctaFooterAdapter = moshi.adapter<TableFeedStyle?>(TableFeedStyle::class.java, emptySet(), "ctaFooter")
    private val giftWrapStripAdapter = moshi.adapter<GiftWrapStrip?>(GiftWrapStrip::class.java, emptySet(), "giftWrapStrip")
    private val offerContentAdapter = moshi.adapter<OfferContent?>(OfferContent::class.java, emptySet(), "offerContent")

    private val voucherContentAdapter = moshi.adapter<VoucherContent?>(VoucherContent::class.java, emptySet(), "voucherContent")

    /**
     * This is also parameterized, so each FreebieReminder element gets its own adapter; the field
     * itself stays optional in fromJson.
     */
    private val freebieReminderStripAdapter = moshi.adapter<List<FreebieReminder>>(
        Types.newParameterizedType(
            List::class.java,
            FreebieReminder::class.java
        ), emptySet(), "freebieReminderStrip"
    )
    private val timerStripAdapter = moshi.adapter<TimerStrip?>(TimerStrip::class.java, emptySet(), "timerStrip")
    private val shareButtonAdapter = moshi.adapter<ClickableIconText?>(ClickableIconText::class.java, emptySet(), "shareButton")

    /**
     * Writes the same fifteen names as options, in the same order, passing each value to its
     * delegate. A null BagContent is rejected, so callers that must write null need to wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: BagContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("coupon")
        couponAdapter.toJson(writer, value_.coupon)
        writer.name("banner")
        bannerAdapter.toJson(writer, value_.banner)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("memberShipOffer")
        couponAdapter.toJson(writer, value_.memberShipOffer)
        writer.name("costing")
        costingAdapter.toJson(writer, value_.costing)
        writer.name("cta")
        ctaAdapter.toJson(writer, value_.cta)
        writer.name("ctaFooter")
        ctaFooterAdapter.toJson(writer, value_.ctaFooter)
        writer.name("giftWrapStrip")
        giftWrapStripAdapter.toJson(writer, value_.giftWrapStrip)
        writer.name("offer")
        couponAdapter.toJson(writer, value_.offer)
        writer.name("offerContent")
        offerContentAdapter.toJson(writer, value_.offerContent)
        writer.name("voucherContent")
        voucherContentAdapter.toJson(writer, value_.voucherContent)
        writer.name("freebieReminderStrip")
        freebieReminderStripAdapter.toJson(writer, value_.freebieReminderStrip)
        writer.name("timerStrip")
        timerStripAdapter.toJson(writer, value_.timerStrip)
        writer.name("shareButton")
        shareButtonAdapter.toJson(writer, value_.shareButton)

        writer.endObject()
    }

    /**
     * Every local starts as null, so after the loop the code can tell keys that never appeared
     * from keys that were supplied.
     */
    override fun fromJson(reader: JsonReader): BagContent {
        var title: String? = null
        var coupon: Offer? = null
        var banner: BannerWithLayout? = null
        var items: List<CartProduct>? = null
        var memberShipOffer: Offer? = null
        var costing: Table? = null
        var cta: Clickable? = null
        var ctaFooter: TableFeedStyle? = null
        var giftWrapStrip: GiftWrapStrip? = null
        var offer: Offer? = null
        var offerContent: OfferContent? = null
        var voucherContent: VoucherContent? = null
        var freebieReminderStrip: List<FreebieReminder>? = null
        var timerStrip: TimerStrip? = null
        var shareButton: ClickableIconText? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for title fails here through unexpectedNull, before
                    // the missing-property check is reached.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> coupon = couponAdapter.fromJson(reader)
                2 -> banner = bannerAdapter.fromJson(reader)
                3 -> {
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }
                4 -> memberShipOffer = couponAdapter.fromJson(reader)
                5 -> {
                    // costing is required like title and items, so an explicit null is rejected
                    // immediately.
                    costing = costingAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("costing", "costing", reader)
                }
                6 -> cta = ctaAdapter.fromJson(reader)
                7 -> ctaFooter = ctaFooterAdapter.fromJson(reader)
                8 -> giftWrapStrip = giftWrapStripAdapter.fromJson(reader)
                9 -> offer = couponAdapter.fromJson(reader)
                10 -> offerContent = offerContentAdapter.fromJson(reader)
                11 -> voucherContent = voucherContentAdapter.fromJson(reader)
                12 -> freebieReminderStrip = freebieReminderStripAdapter.fromJson(reader)
                13 -> timerStrip = timerStripAdapter.fromJson(reader)
                14 -> shareButton = shareButtonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed too; otherwise the next selectName would land on
                    // it instead of on a name.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the required checks, so a missing title, items or costing is
        // reported only after the whole object has been read.
        reader.endObject()
        // Optional fields pass through as read and are null when absent. Only title, items and
        // costing can throw missingProperty here.
        return BagContent(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            coupon = coupon,
            banner = banner,
            items = items ?: throw Util.missingProperty("items", "items", reader),
            memberShipOffer = memberShipOffer,
            costing = costing ?: throw Util.missingProperty("costing", "costing", reader),
            cta = cta,
            ctaFooter = ctaFooter,
            giftWrapStrip = giftWrapStrip,
            offer = offer,
            offerContent = offerContent,
            voucherContent = voucherContent,
            freebieReminderStrip = freebieReminderStrip,
            timerStrip = timerStrip,
            shareButton = shareButton,

        )
    }

    /**
     * Capacity 32 is the exact length: 21 characters for "GeneratedJsonAdapter(", 10 for
     * "BagContent" and 1 for ")".
     */
    override fun toString(): String = StringBuilder(32)
        .append("GeneratedJsonAdapter(").append("BagContent")
        .append(')').toString()
}
