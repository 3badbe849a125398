/*
 * Converts ContentItem to and from JSON with Moshi. The constructor gets one delegate adapter per
 * field type from the given Moshi and shares each one among all fields of that type. fromJson
 * accepts names in any order through a fixed options table and ignores names it does not know.
 * toJson writes all seventeen fields back in declaration order. id is the only required field: a
 * missing id or a JSON null for it raises JsonDataException. Any other field that is absent stays
 * null.
 */
package com.lantetra.marche.core.network.models.listing

import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.OverlyText
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.BannerWithTitle
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<ContentItem>() {
  /**
   * selectName returns a name's index in this table, or -1. The indexes must match the when
   * branches in fromJson, so reordering names here without renumbering those branches puts values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "layout", "image",
      "link", "text", "title", "subtitle", "price", "mrp", "variantDetail", "overlay", "button",
      "cta", "banner", "memberPrice", "inStock", "productBgColor")

  /**
   * Only id uses this adapter. A JSON null read through it yields null, which fromJson turns into
   * an error instead of storing it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Shared by layout, image, link, text, variantDetail and productBgColor. The last argument is
   * only the property name Moshi reports if it cannot build the adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "layout")

  /**
   * One Text adapter serves title, subtitle, price and mrp.
   */
  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(), "title")

  private val overlyTextAdapter: JsonAdapter<OverlyText?> = moshi.adapter(OverlyText::class.java,
      emptySet(), "overlay")

  private val iconableAdapter: JsonAdapter<Iconable?> = moshi.adapter(Iconable::class.java,
      emptySet(), "button")

  private val clickableAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "cta")

  private val bannerWithTitleAdapter: JsonAdapter<BannerWithTitle?> =
      moshi.adapter(BannerWithTitle::class.java, emptySet(), "banner")

  private val membershipAdapter: JsonAdapter<Membership?> = moshi.adapter(Membership::class.java,
      emptySet(), "memberPrice")

  /**
   * javaObjectType asks for the boxed Boolean, so an absent or null inStock can stay null instead
   * of becoming false.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "inStock")

  /**
   * The capacity 33 is the exact length of the result: a 21-character prefix, the 11-character
   * class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ContentItem").append(')')
    }

  override fun fromJson(reader: JsonReader): ContentItem {
    // Every slot starts as null. If a name appears twice in the object, the later value overwrites
    // the earlier one.
    var id: String? = null
    var layout: String? = null
    var image: String? = null
    var link: String? = null
    var text: String? = null
    var title: Text? = null
    var subtitle: Text? = null
    var price: Text? = null
    var mrp: Text? = null
    var variantDetail: String? = null
    var overlay: OverlyText? = null
    var button: Iconable? = null
    var cta: Clickable? = null
    var banner: BannerWithTitle? = null
    var memberPrice: Membership? = null
    var inStock: Boolean? = null
    var productBgColor: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // This is the case where id is present but null. A missing id is reported later, when the
        // ContentItem is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> layout = nullableStringAdapter.fromJson(reader)
        2 -> image = nullableStringAdapter.fromJson(reader)
        3 -> link = nullableStringAdapter.fromJson(reader)
        4 -> text = nullableStringAdapter.fromJson(reader)
        5 -> title = textAdapter.fromJson(reader)
        6 -> subtitle = textAdapter.fromJson(reader)
        7 -> price = textAdapter.fromJson(reader)
        8 -> mrp = textAdapter.fromJson(reader)
        9 -> variantDetail = nullableStringAdapter.fromJson(reader)
        10 -> overlay = overlyTextAdapter.fromJson(reader)
        11 -> button = iconableAdapter.fromJson(reader)
        12 -> cta = clickableAdapter.fromJson(reader)
        13 -> banner = bannerWithTitleAdapter.fromJson(reader)
        14 -> memberPrice = membershipAdapter.fromJson(reader)
        15 -> inStock = booleanAdapter.fromJson(reader)
        16 -> productBgColor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value as the next token, and the loop would
          // then try to read that value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // An id still null here never appeared in the object, because an explicit null would already
    // have thrown.
    return ContentItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        layout = layout,
        image = image,
        link = link,
        text = text,
        title = title,
        subtitle = subtitle,
        price = price,
        mrp = mrp,
        variantDetail = variantDetail,
        overlay = overlay,
        button = button,
        cta = cta,
        banner = banner,
        memberPrice = memberPrice,
        inStock = inStock,
        productBgColor = productBgColor
    )
  }

  /**
   * Rejects a null item. Callers that must write null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ContentItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written even for null fields. With serializeNulls off, Moshi's JsonWriter drops a
    // name whose value is null, so the output omits those fields.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("layout")
    nullableStringAdapter.toJson(writer, value_.layout)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("title")
    textAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    textAdapter.toJson(writer, value_.subtitle)
    writer.name("price")
    textAdapter.toJson(writer, value_.price)
    writer.name("mrp")
    textAdapter.toJson(writer, value_.mrp)
    writer.name("variantDetail")
    nullableStringAdapter.toJson(writer, value_.variantDetail)
    writer.name("overlay")
    overlyTextAdapter.toJson(writer, value_.overlay)
    writer.name("button")
    iconableAdapter.toJson(writer, value_.button)
    writer.name("cta")
    clickableAdapter.toJson(writer, value_.cta)
    writer.name("banner")
    bannerWithTitleAdapter.toJson(writer, value_.banner)
    writer.name("memberPrice")
    membershipAdapter.toJson(writer, value_.memberPrice)
    writer.name("inStock")
    booleanAdapter.toJson(writer, value_.inStock)
    writer.name("productBgColor")
    nullableStringAdapter.toJson(writer, value_.productBgColor)
    writer.endObject()
  }
}
