/*
 * Hides the soft keyboard, either for a given window token or for whatever view has focus in an
 * activity, and strips listed keys from a query map.
 */
package com.lantetra.marche.core.router

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {
    fun hideKeyboard(context: Context, token: IBinder) {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(token, 0)
    }

    fun hideKeyboardFromFocus(context: Activity) {
        try {
            // With nothing focused, a new view that is not attached to any window stands in, and
            // any exception from the call is swallowed.
            val view = context.currentFocus ?: View(context)
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }  catch (_: Exception) {}
    }

    /**
     * Removes the keys from the given map itself and returns that same map, so the caller's map
     * changes too.
     */
    fun removeAttributes(attributes: List<String>, parameters: HashMap<String, String?>): HashMap<String, String?> {
        for (parameter in attributes) {
            parameters.remove(parameter)
        }
        return parameters
    }
}
