/*
 * Opens the soft keyboard for a view, asking InputMethodManager to show it implicitly only after
 * the view accepts focus.
 */
package com.lantetra.marche.search.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object ViewFocusHelper {
    fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            val manager = view.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
