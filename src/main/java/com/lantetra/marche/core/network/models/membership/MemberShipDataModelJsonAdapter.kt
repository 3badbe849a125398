/*
 * Moshi adapter that turns the membership JSON object into MemberShipDataModel and back. Building
 * it asks Moshi for one adapter per field type, so the Moshi instance must be able to supply
 * BannerWithTitle, MemberPlans, Perks, Testimonials, SimilarProductsContent lists, Faqs and
 * Clickable. fromJson walks the object's keys in any order and dispatches each by its index in
 * options. toJson emits all eight keys in the fixed options order.
 */
package com.lantetra.marche.core.network.models.membership

import com.lantetra.marche.core.network.models.SimilarProductsContent
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MemberShipDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<MemberShipDataModel>() {
  /**
   * A key's index in this list is its branch number in fromJson, from banner at 0 to cta at 7.
   * Adding a key means appending it here and adding a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("banner", "plans", "perks",
      "testimonials", "promotionalBanner", "productFeed", "faqs", "cta")

  /**
   * banner and promotionalBanner are both BannerWithTitle, so this one adapter decodes and encodes
   * both.
   */
  private val bannerAdapter: JsonAdapter<BannerWithTitle?> =
      moshi.adapter<BannerWithTitle?>(BannerWithTitle::class.java, emptySet(), "banner")

  private val plansAdapter: JsonAdapter<MemberPlans?> =
      moshi.adapter<MemberPlans?>(MemberPlans::class.java, emptySet(), "plans")

  private val perksAdapter: JsonAdapter<Perks?> =
      moshi.adapter<Perks?>(Perks::class.java, emptySet(), "perks")

  private val testimonialsAdapter: JsonAdapter<Testimonials?> =
      moshi.adapter<Testimonials?>(Testimonials::class.java, emptySet(), "testimonials")

  /**
   * Decodes a JSON array and reads each element as SimilarProductsContent.
   */
  private val productFeedAdapter: JsonAdapter<List<SimilarProductsContent>?> =
      moshi.adapter<List<SimilarProductsContent>?>(Types.newParameterizedType(List::class.java,
      SimilarProductsContent::class.java), emptySet(), "productFeed")

  private val faqsAdapter: JsonAdapter<Faqs?> =
      moshi.adapter<Faqs?>(Faqs::class.java, emptySet(), "faqs")

  private val ctaAdapter: JsonAdapter<Clickable?> =
      moshi.adapter<Clickable?>(Clickable::class.java, emptySet(), "cta")

  override fun fromJson(reader: JsonReader): MemberShipDataModel {
    reader.beginObject()
    var banner: BannerWithTitle? = null
    var plans: MemberPlans? = null
    var perks: Perks? = null
    var testimonials: Testimonials? = null
    var promotionalBanner: BannerWithTitle? = null
    var productFeed: List<SimilarProductsContent>? = null
    var faqs: Faqs? = null
    var cta: Clickable? = null
    // Keys may arrive in any order. An absent key leaves its section null, and a repeated key
    // keeps the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> banner = bannerAdapter.fromJson(reader)
        1 -> plans = plansAdapter.fromJson(reader)
        2 -> perks = perksAdapter.fromJson(reader)
        3 -> testimonials = testimonialsAdapter.fromJson(reader)
        4 -> promotionalBanner = bannerAdapter.fromJson(reader)
        5 -> productFeed = productFeedAdapter.fromJson(reader)
        6 -> faqs = faqsAdapter.fromJson(reader)
        7 -> cta = ctaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName and skipValue discard an unknown key together with its whole value, nested or
          // not, so later keys still parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MemberShipDataModel(
        banner = banner,
        plans = plans,
        perks = perks,
        testimonials = testimonials,
        promotionalBanner = promotionalBanner,
        productFeed = productFeed,
        faqs = faqs,
        cta = cta
    )
  }

  override fun toJson(writer: JsonWriter, value_: MemberShipDataModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner")
    bannerAdapter.toJson(writer, value_.banner)
    writer.name("plans")
    plansAdapter.toJson(writer, value_.plans)
    writer.name("perks")
    perksAdapter.toJson(writer, value_.perks)
    writer.name("testimonials")
    testimonialsAdapter.toJson(writer, value_.testimonials)
    writer.name("promotionalBanner")
    bannerAdapter.toJson(writer, value_.promotionalBanner)
    writer.name("productFeed")
    productFeedAdapter.toJson(writer, value_.productFeed)
    writer.name("faqs")
    faqsAdapter.toJson(writer, value_.faqs)
    writer.name("cta")
    ctaAdapter.toJson(writer, value_.cta)
    writer.endObject()
  }

  /**
   * 41 = 21 + 19 + 1, the length of "GeneratedJsonAdapter(MemberShipDataModel)".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MemberShipDataModel").append(')') }
}
