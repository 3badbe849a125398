/*
 * Converts LayoutContent to and from a flat JSON object of 35 optional properties. The constructor
 * looks up one delegate adapter per value type from the given Moshi instance, and properties of
 * the same type share a delegate. fromJson matches each name against the options table by index.
 * It decodes the value through the matching delegate into a local, then builds LayoutContent from
 * all the locals. toJson writes the same names back through the same delegates. The options table,
 * the when branches in fromJson and the name calls in toJson must stay in step.
 */
package com.lantetra.marche.core.network.models.home

import com.lantetra.marche.core.network.models.categories.CategoryPageData
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.corporate.Field
import com.lantetra.marche.core.network.models.details.IconWithText
import com.lantetra.marche.core.network.models.details.TitleWithIcon
import com.lantetra.marche.core.network.models.listing.ContentItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Uses the Moshi instance only while the fields below are set up. Afterwards the adapter keeps
 * just the options table and the cached delegates.
 */
class LayoutContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LayoutContent>() {
  /**
   * Each name's position is the number selectName returns for it, and fromJson's when matches on
   * those numbers: "meta" is 0, "imageSlider" is 25 and "subtitleLines" is 34. Putting a name
   * anywhere but the end shifts every later index, so every later when branch would have to be
   * renumbered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "title", "subtitle",
      "description", "alignment", "background", "feed", "slider", "banner", "button", "productsFeed",
      "bannerList", "endsIn", "clickableImage", "featureHighlights", "iconWithDescription",
      "benefits", "fields", "cta", "rightButton", "icon", "productList", "productFocusSlider",
      "bottleIconFilled", "bottleIconUnfilled", "imageSlider", "maxBottleCount", "padding",
      "gridBorderColor", "copyright", "layoutBgColor", "titleWithIcon", "categoryData", "imagePosition",
      "subtitleLines")

  /**
   * Each delegate is looked up once here and reused for every fromJson and toJson call.
   */
  private val metaAdapter: JsonAdapter<MetaObject?> = moshi.adapter(MetaObject::class.java,
      emptySet(), "meta")

  private val textAdapter: JsonAdapter<Text?> = moshi.adapter(Text::class.java, emptySet(),
      "title")

  /**
   * Also handles subtitleLines, the other List<String> property.
   */
  private val descriptionAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "description")

  /**
   * One String delegate serves nine properties: alignment, background, endsIn, icon, both bottle
   * icons, gridBorderColor, layoutBgColor and imagePosition.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "alignment")

  private val feedAdapter: JsonAdapter<List<LayoutContentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LayoutContentItem::class.java),
      emptySet(), "feed")

  private val sliderAdapter: JsonAdapter<List<SliderItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SliderItem::class.java),
      emptySet(), "slider")

  /**
   * Reads a single BannerWithTitle object, while bannerList has its own list delegate for the same
   * element type.
   */
  private val bannerAdapter: JsonAdapter<BannerWithTitle?> = moshi.adapter(BannerWithTitle::class.java,
      emptySet(), "banner")

  /**
   * Shared by button and rightButton.
   */
  private val buttonAdapter: JsonAdapter<PrimaryButton?> = moshi.adapter(PrimaryButton::class.java,
      emptySet(), "button")

  /**
   * Shared by productsFeed and productList, which are both lists of ContentItem.
   */
  private val productsFeedAdapter: JsonAdapter<List<ContentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
      emptySet(), "productsFeed")

  private val bannerListAdapter: JsonAdapter<List<BannerWithTitle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BannerWithTitle::class.java),
      emptySet(), "bannerList")

  private val clickableImageAdapter: JsonAdapter<List<ClickableImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClickableImage::class.java),
      emptySet(), "clickableImage")

  private val featureHighlightsAdapter: JsonAdapter<List<IconWithText>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IconWithText::class.java),
      emptySet(), "featureHighlights")

  private val iconWithDescriptionAdapter: JsonAdapter<List<IconWithDescription>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IconWithDescription::class.java),
      emptySet(), "iconWithDescription")

  private val benefitsAdapter: JsonAdapter<List<TitleWithIcon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TitleWithIcon::class.java),
      emptySet(), "benefits")

  private val fieldsAdapter: JsonAdapter<List<Field>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Field::class.java), emptySet(),
      "fields")

  private val ctaAdapter: JsonAdapter<Clickable?> = moshi.adapter(Clickable::class.java,
      emptySet(), "cta")

  private val productFocusSliderAdapter: JsonAdapter<List<ProductFocusSliderItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductFocusSliderItem::class.java),
      emptySet(), "productFocusSlider")

  private val imageSliderAdapter: JsonAdapter<List<Banner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Banner::class.java), emptySet(),
      "imageSlider")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, which matches the nullable Int? of
   * maxBottleCount.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxBottleCount")

  private val paddingAdapter: JsonAdapter<Padding?> = moshi.adapter(Padding::class.java,
      emptySet(), "padding")

  private val titleWithIconAdapter: JsonAdapter<TitleWithIconItem?> =
      moshi.adapter(TitleWithIconItem::class.java, emptySet(), "titleWithIcon")

  private val categoryDataAdapter: JsonAdapter<CategoryPageData?> =
      moshi.adapter(CategoryPageData::class.java, emptySet(), "categoryData")

  /**
   * The capacity of 35 is the exact length of the result: 21 characters of prefix, 13 for
   * LayoutContent and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LayoutContent").append(')')
  }

  /**
   * Every property starts as null, and only a matching name overwrites it. Keys missing from the
   * JSON therefore reach LayoutContent as null, and no constructor defaults are applied. If a name
   * appears twice, the later value wins.
   */
  override fun fromJson(reader: JsonReader): LayoutContent {
    var meta: MetaObject? = null
    var title: Text? = null
    var subtitle: Text? = null
    var description: List<String>? = null
    var alignment: String? = null
    var background: String? = null
    var feed: List<LayoutContentItem>? = null
    var slider: List<SliderItem>? = null
    var banner: BannerWithTitle? = null
    var button: PrimaryButton? = null
    var productsFeed: List<ContentItem>? = null
    var bannerList: List<BannerWithTitle>? = null
    var endsIn: String? = null
    var clickableImage: List<ClickableImage>? = null
    var featureHighlights: List<IconWithText>? = null
    var iconWithDescription: List<IconWithDescription>? = null
    var benefits: List<TitleWithIcon>? = null
    var fields: List<Field>? = null
    var cta: Clickable? = null
    var rightButton: PrimaryButton? = null
    var icon: String? = null
    var productList: List<ContentItem>? = null
    var productFocusSlider: List<ProductFocusSliderItem>? = null
    var bottleIconFilled: String? = null
    var bottleIconUnfilled: String? = null
    var imageSlider: List<Banner>? = null
    var maxBottleCount: Int? = null
    var padding: Padding? = null
    var gridBorderColor: String? = null
    var copyright: Text? = null
    var layoutBgColor: String? = null
    var titleWithIcon: TitleWithIconItem? = null
    var categoryData: CategoryPageData? = null
    var imagePosition: String? = null
    var subtitleLines: List<String>? = null
    // The reader must be positioned at an object, or beginObject throws.
    reader.beginObject()
    // hasNext turns false at the object's closing brace, which ends the loop once every name has
    // been handled.
    while (reader.hasNext()) {
      // selectName consumes a known name and returns its index in options. For an unknown name it
      // returns -1 without consuming it.
      when (reader.selectName(options)) {
        // Each branch hands the reader to a delegate, which consumes the whole value, nested
        // objects and arrays included, before the loop reads the next name.
        0 -> meta = metaAdapter.fromJson(reader)
        1 -> title = textAdapter.fromJson(reader)
        2 -> subtitle = textAdapter.fromJson(reader)
        3 -> description = descriptionAdapter.fromJson(reader)
        4 -> alignment = stringAdapter.fromJson(reader)
        5 -> background = stringAdapter.fromJson(reader)
        6 -> feed = feedAdapter.fromJson(reader)
        7 -> slider = sliderAdapter.fromJson(reader)
        8 -> banner = bannerAdapter.fromJson(reader)
        9 -> button = buttonAdapter.fromJson(reader)
        10 -> productsFeed = productsFeedAdapter.fromJson(reader)
        11 -> bannerList = bannerListAdapter.fromJson(reader)
        12 -> endsIn = stringAdapter.fromJson(reader)
        13 -> clickableImage = clickableImageAdapter.fromJson(reader)
        14 -> featureHighlights = featureHighlightsAdapter.fromJson(reader)
        15 -> iconWithDescription = iconWithDescriptionAdapter.fromJson(reader)
        16 -> benefits = benefitsAdapter.fromJson(reader)
        17 -> fields = fieldsAdapter.fromJson(reader)
        18 -> cta = ctaAdapter.fromJson(reader)
        // rightButton goes through the same delegate as button, so both accept the same
        // PrimaryButton shape.
        19 -> rightButton = buttonAdapter.fromJson(reader)
        20 -> icon = stringAdapter.fromJson(reader)
        21 -> productList = productsFeedAdapter.fromJson(reader)
        22 -> productFocusSlider = productFocusSliderAdapter.fromJson(reader)
        23 -> bottleIconFilled = stringAdapter.fromJson(reader)
        24 -> bottleIconUnfilled = stringAdapter.fromJson(reader)
        25 -> imageSlider = imageSliderAdapter.fromJson(reader)
        // maxBottleCount is the only number property here, so a value that isn't an integer, such
        // as 2.5, makes the Integer delegate throw.
        26 -> maxBottleCount = integerAdapter.fromJson(reader)
        27 -> padding = paddingAdapter.fromJson(reader)
        28 -> gridBorderColor = stringAdapter.fromJson(reader)
        29 -> copyright = textAdapter.fromJson(reader)
        30 -> layoutBgColor = stringAdapter.fromJson(reader)
        31 -> titleWithIcon = titleWithIconAdapter.fromJson(reader)
        32 -> categoryData = categoryDataAdapter.fromJson(reader)
        33 -> imagePosition = stringAdapter.fromJson(reader)
        // subtitleLines reuses descriptionAdapter because both are List<String>.
        34 -> subtitleLines = descriptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next turn of the loop would read it in place
          // of a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the caller's reader continues from the token after this
    // object.
    reader.endObject()
    // Named arguments make the order of the locals irrelevant, and each of the 35 properties is
    // passed exactly once.
    return LayoutContent(
        meta = meta,
        title = title,
        subtitle = subtitle,
        description = description,
        alignment = alignment,
        background = background,
        feed = feed,
        slider = slider,
        banner = banner,
        button = button,
        productsFeed = productsFeed,
        bannerList = bannerList,
        endsIn = endsIn,
        clickableImage = clickableImage,
        featureHighlights = featureHighlights,
        iconWithDescription = iconWithDescription,
        benefits = benefits,
        fields = fields,
        cta = cta,
        rightButton = rightButton,
        icon = icon,
        productList = productList,
        productFocusSlider = productFocusSlider,
        bottleIconFilled = bottleIconFilled,
        bottleIconUnfilled = bottleIconUnfilled,
        imageSlider = imageSlider,
        maxBottleCount = maxBottleCount,
        padding = padding,
        gridBorderColor = gridBorderColor,
        copyright = copyright,
        layoutBgColor = layoutBgColor,
        titleWithIcon = titleWithIcon,
        categoryData = categoryData,
        imagePosition = imagePosition,
        subtitleLines = subtitleLines,
    )
  }

  /**
   * Writes all 35 properties in the fixed order below, whatever order they were read in. Null
   * properties still pass through their adapters, and the writer's serializeNulls setting decides
   * whether they appear as null or are dropped.
   */
  override fun toJson(writer: JsonWriter, value: LayoutContent?) {
    // The adapter itself rejects a null value rather than writing a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Each name call must come before its value, and the delegate then writes only the value for
    // that name.
    writer.name("meta")
    metaAdapter.toJson(writer, value.meta)
    writer.name("title")
    textAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    textAdapter.toJson(writer, value.subtitle)
    writer.name("description")
    descriptionAdapter.toJson(writer, value.description)
    writer.name("alignment")
    stringAdapter.toJson(writer, value.alignment)
    writer.name("background")
    stringAdapter.toJson(writer, value.background)
    writer.name("feed")
    feedAdapter.toJson(writer, value.feed)
    writer.name("slider")
    sliderAdapter.toJson(writer, value.slider)
    writer.name("banner")
    bannerAdapter.toJson(writer, value.banner)
    writer.name("button")
    buttonAdapter.toJson(writer, value.button)
    writer.name("productsFeed")
    productsFeedAdapter.toJson(writer, value.productsFeed)
    writer.name("bannerList")
    bannerListAdapter.toJson(writer, value.bannerList)
    writer.name("endsIn")
    stringAdapter.toJson(writer, value.endsIn)
    writer.name("clickableImage")
    clickableImageAdapter.toJson(writer, value.clickableImage)
    writer.name("featureHighlights")
    featureHighlightsAdapter.toJson(writer, value.featureHighlights)
    writer.name("iconWithDescription")
    iconWithDescriptionAdapter.toJson(writer, value.iconWithDescription)
    writer.name("benefits")
    benefitsAdapter.toJson(writer, value.benefits)
    writer.name("fields")
    fieldsAdapter.toJson(writer, value.fields)
    writer.name("cta")
    ctaAdapter.toJson(writer, value.cta)
    writer.name("rightButton")
    buttonAdapter.toJson(writer, value.rightButton)
    writer.name("icon")
    stringAdapter.toJson(writer, value.icon)
    writer.name("productList")
    productsFeedAdapter.toJson(writer, value.productList)
    writer.name("productFocusSlider")
    productFocusSliderAdapter.toJson(writer, value.productFocusSlider)
    writer.name("bottleIconFilled")
    stringAdapter.toJson(writer, value.bottleIconFilled)
    writer.name("bottleIconUnfilled")
    stringAdapter.toJson(writer, value.bottleIconUnfilled)
    writer.name("imageSlider")
    imageSliderAdapter.toJson(writer, value.imageSlider)
    writer.name("maxBottleCount")
    integerAdapter.toJson(writer, value.maxBottleCount)
    writer.name("padding")
    paddingAdapter.toJson(writer, value.padding)
    writer.name("gridBorderColor")
    stringAdapter.toJson(writer, value.gridBorderColor)
    writer.name("copyright")
    textAdapter.toJson(writer, value.copyright)
    writer.name("layoutBgColor")
    stringAdapter.toJson(writer, value.layoutBgColor)
    writer.name("titleWithIcon")
    titleWithIconAdapter.toJson(writer, value.titleWithIcon)
    writer.name("categoryData")
    categoryDataAdapter.toJson(writer, value.categoryData)
    writer.name("imagePosition")
    stringAdapter.toJson(writer, value.imagePosition)
    writer.name("subtitleLines")
    descriptionAdapter.toJson(writer, value.subtitleLines)
    writer.endObject()
  }
}
