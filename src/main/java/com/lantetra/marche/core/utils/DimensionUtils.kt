/*
 * Converts dp and sp values to pixels using the context's display metrics, and copies a Padding's
 * sides onto layout margins. The object forwards to these top-level functions.
 */
package com.lantetra.marche.core.utils

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import com.lantetra.marche.core.network.models.home.Padding

/**
 * The pixel value is dp times the screen density; for example, 16dp at density 2.0 gives 32px.
 */
fun dpToPx(dp: Float, context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        context.resources.displayMetrics
    )
}

/**
 * Unlike dp, the result also follows the user's font size setting.
 */
fun spToPx(sp: Float, context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics
    )
}

/**
 * Only non-null sides overwrite a margin, and a null padding leaves all four unchanged. The values
 * are used as raw pixels without dp conversion, and the same params object is returned for
 * chaining.
 */
fun ViewGroup.MarginLayoutParams.applyMargins(padding: Padding?): ViewGroup.MarginLayoutParams {
    padding?.top?.let {
        topMargin = it.toInt()
    }
    padding?.bottom?.let {
        bottomMargin = it.toInt()
    }
    padding?.left?.let {
        leftMargin = it.toInt()
    }
    padding?.right?.let {
        rightMargin = it.toInt()
    }
    return this
}

/**
 * The conversions above for callers that name them through the object.
 */
object DimensionUtils {
    fun dpToPx(dp: Float, context: Context): Float = com.lantetra.marche.core.utils.dpToPx(dp, context)

    fun spToPx(sp: Float, context: Context): Float = com.lantetra.marche.core.utils.spToPx(sp, context)

    fun applyMargins(params: ViewGroup.MarginLayoutParams, padding: Padding?): ViewGroup.MarginLayoutParams =
        params.applyMargins(padding)
}
