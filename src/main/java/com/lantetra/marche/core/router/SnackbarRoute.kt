/*
 * Builds the route path and action parameters that ask for a snackbar with the given text,
 * optionally adding a button label and a button link.
 */
package com.lantetra.marche.core.router

import android.net.Uri
import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType

class SnackbarRoute(
    private val text: String,
    private val buttonText: String? = null,
    private val buttonLink: String? = null
) : RouteFunction() {

    override fun buildParams(): Pair<String, HashMap<String, String>> {
            val actionParams = hashMapOf(
                ActionExtraKey.ACTION.value to ActionType.SNACK_BAR.value,
                "text" to text
            )
            if (buttonText != null) {
                actionParams["buttonText"] = buttonText
            }
            if (buttonLink != null) {
                // Uri.encode escapes reserved characters such as "/", "?" and "&", so the whole
                // link fits in one parameter value; the text and button label are stored
                // unencoded.
                actionParams["buttonLink"] = Uri.encode(buttonLink)
            }

            return Pair("/fn/internal/snackbar", actionParams)
        }
}
