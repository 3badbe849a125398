/*
 * Binding adapters that data binding calls when a layout attribute such as hyperLinkText,
 * imageUrl, backgroundTint or strikeText is set, each turning one bound value into a change on a
 * view. Text adapters build a SpannableString and attach style, color, font and click spans before
 * assigning it, while the paint-flag adapters toggle one bit and keep the rest. The constraint
 * adapters clone the layout's current ConstraintSet, change ratios or biases for given view ids,
 * and apply it back. No state is shared between adapters, so each one can run alone and in any
 * order.
 */
package com.lantetra.marche.core

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

import com.lantetra.R
import com.lantetra.marche.core.image.ImageLoader
import com.lantetra.marche.core.network.models.helpcenter.HyperLink
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.shared.ui.TextStyleSpan
import com.google.android.material.textfield.TextInputLayout

import de.hdodenhof.circleimageview.CircleImageView

object ViewBindings {

    /**
     * Because requireAll is false, any of the three attributes may be missing and arrive as null.
     * Each HyperLink marks a span from start to end, and those offsets must fall inside text or
     * setSpan throws.
     */
    @JvmStatic
    @BindingAdapter(value = ["hyperLinkText", "links", "router"], requireAll = false)
    fun TextView?.setTextWithLinks(
        text: String?,
        highlightedTexts: List<HyperLink>?,
        router: Router?
    ) {
        // Null or empty text returns before the view is touched, so the view keeps whatever text
        // it had.
        if (text == null || text.isEmpty()) return

        val spannableText = SpannableString(text)

        highlightedTexts?.forEach { link ->

            link.fontStyle?.let {
                // Only a fontStyle equal to "bold" gives a bold span, and any other value, such as
                // "regular", applies Typeface.NORMAL.
                spannableText.setSpan(
                    if (TextStyle.ROBOTO_CONDENSED_BOLD.style == it)
                        StyleSpan(Typeface.BOLD)
                    else
                        StyleSpan(Typeface.NORMAL),
                    link.start,
                    link.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )


                // The color span is added only inside the fontStyle branch, so a link with no
                // fontStyle gets no ForegroundColorSpan here.
                spannableText.setSpan(
                    ForegroundColorSpan(link.parsedColor),
                    link.start,
                    link.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )


            }

            // A clickable span is added only when the HyperLink carries a link, and its target
            // goes to the router as it is.
            link.link?.let { linkUrl ->
                spannableText.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(view: View) {
                            // With no router bound, a tap does nothing.
                            router?.route(linkUrl)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // The super call applies the default link drawing, and the color is
                            // set after it so that this color wins.
                            super.updateDrawState(ds)
                            // Links without their own color fall back to the accent color
                            this@setTextWithLinks?.context?.let {
                                ds.color = if (link.color != null)
                                    link.parsedColor
                                else
                                    ContextCompat.getColor(it, R.color.accent)
                            }
                        }
                    },
                    link.start,
                    link.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The receiver is nullable, so a missing view skips the assignment, but the spans have
        // already been built.
        this?.text = spannableText

        // ClickableSpans get taps only through LinkMovementMethod, so without a router the links
        // are drawn but cannot be tapped.
        if (router != null) this?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * This adapter and the TextView one below share the attribute gridItemDataEnable, and binding
     * picks the one that matches the view's type.
     */
    @JvmStatic
    @BindingAdapter("gridItemDataEnable")
    fun FrameLayout.setFrameEnabled(enable: Boolean) {
        isEnabled = enable
    }

    @JvmStatic
    @BindingAdapter("gridItemDataEnable")
    fun TextView.setTextColorByState(enable: Boolean) {
        // An enabled item uses the primary color and a disabled one uses colorOnSurface.
        setTextColor(
            ContextCompat.getColor(
                this.context,
                if (enable) R.color.primary else R.color.colorOnSurface
            )
        )
    }

    @JvmStatic
    @BindingAdapter("imageBorder")
    fun CircleImageView.setCircleBorderPadding(enable: Boolean) {
        // The dimension is a float in pixels, and toInt truncates it, so 7.9 becomes 7.
        val padding = if (enable) this.context.resources.getDimension(R.dimen.circular_image_border_padding)
            .toInt() else 0
        setPadding(padding, padding, padding, padding)
    }

    @JvmStatic
    @BindingAdapter(
        value = ["headingText", "bodyText"],
        requireAll = false
    )
    /**
     * A heading "Size" with body "M" gives "Size: M", and the bold span covers only offsets 0 to
     * 4, so the colon and body stay regular.
     */
    fun TextView?.setBoldLabelText(heading: String?, body: String?) {

        val displayText = (heading?.let {
            "$it: "
        } ?: "") + (body ?: "")

        // The text is empty only when both values are null or empty, and then the view is left
        // unchanged.
        if (displayText.isEmpty()) return

        val spannable = SpannableString(displayText)

        heading?.let {
            // With a null view, no context is available, so TextStyleSpan receives a null font.
            spannable.setSpan(
                TextStyleSpan(this?.context?.let { context ->
                    ResourcesCompat.getFont(context, R.font.roboto_condensed_bold)
                }),
                0,
                it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        this?.text = spannable
    }

    @JvmStatic
    @BindingAdapter(
        value = ["imageUrl", "imageCallBackBinder", "resizePercentage", "transparent", "preserveImageAspectRatio"],
        requireAll = false
    )
    /**
     * The view's current width and height are passed, and these are 0 until the view has been laid
     * out. A null URL leaves the current image in place.
     */
    fun loadImage(
        image: ImageView,
        imageUrl: String?,
        listener: ImageLoader.ImageCallback?,
        resizePercentage: Float,
        isTransparent: Boolean,
        preserveImageAspectRatio: Boolean
    ) {
        if (imageUrl != null) {
            val width = image.width
            val height = image.height

            ImageLoader.loadInto(
                image,
                imageUrl,
                width,
                height,
                listener
            )
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundTint")
    fun View.setBackgroundTint(color: Int) {
        // ColorStateList uses the first state set that matches, so an enabled view gets the bound
        // color and a disabled one gets primary_disabled.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )

        val colors = intArrayOf(
            color,
            ContextCompat.getColor(context, R.color.primary_disabled)
        )

        backgroundTintList = ColorStateList(states, colors)
    }

    @JvmStatic
    @BindingAdapter("errorText")
    fun TextInputLayout.setErrorText(error: String?) {
        // Passing null clears any error the layout is showing.
        this.error = error
    }

    @JvmStatic
    @BindingAdapter("dimensionRatio", "targetElement", "ratiosAsTargets", "targetElement3")
    fun applyConstraints(
        constraintLayout: ConstraintLayout,
        ratio: String?,
        targetElement: Int,
        targetElement2: Int?,
        targetElement3: Int?
    ) {
        // Cloning copies the layout's current constraints, so only the dimension ratios change
        // when the set is applied back. A ratio such as "16:9" goes to targetElement and, when
        // present, to the ids bound through ratiosAsTargets and targetElement3.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.setDimensionRatio(targetElement, ratio)
        targetElement2?.let {
            constraintSet.setDimensionRatio(it, ratio)
        }
        targetElement3?.let {
            constraintSet.setDimensionRatio(it, ratio)
        }
        constraintSet.applyTo(constraintLayout)
    }

    @JvmStatic
    @BindingAdapter("bail", "targetButton", "targetTextView")
    fun applyHorizontalBias(
        constraintLayout: ConstraintLayout,
        bias: Pair<Number, Number>?,
        targetButton: Int,
        targetTextView: Int
    ) {
        // an unbound item passes no bias
        bias ?: return
        // The bias Pair(0.5, 1) sets a horizontal bias of 0.5 on both views and a vertical bias of
        // 1.0 on the text view only.
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.setHorizontalBias(targetButton, bias.first.toFloat())
        constraintSet.setHorizontalBias(targetTextView, bias.first.toFloat())
        constraintSet.setVerticalBias(targetTextView, bias.second.toFloat())
        constraintSet.applyTo(constraintLayout)
    }

    @JvmStatic
    @BindingAdapter("android:strikeText")
    fun TextView.setStrikeThrough(strike: Boolean) {
        if (strike) {
            // OR sets the strike-through bit, and AND with the inverted flag clears just that bit,
            // so other paint flags stay as they were.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    @JvmStatic
    @BindingAdapter("underlineEnabled")
    fun Button.setButtonUnderline(underline: Boolean) {
        if (underline) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }

    @JvmStatic
    @BindingAdapter("underlineText")
    fun TextView.setTextUnderline(underline: Boolean) {
        if (underline) {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } else {
            paintFlags = paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundColorHex")
    fun View.setBackgroundColorHex(colorHex: String?) {
        try {
            // Color.parseColor throws on a string it cannot parse, and the exception is swallowed,
            // so the background stays unchanged.
            if (colorHex != null) setBackgroundColor(Color.parseColor(colorHex))
        } catch (ignore: Exception) {
        }
    }

    /**
     * The style strings are compared with HyperLink.fontStyle in setTextWithLinks.
     */
    enum class TextStyle(val style: String) {
        ROBOTO_CONDENSED_BOLD("bold"),
        ROBOTO_REGULAR("regular")
    }
}
