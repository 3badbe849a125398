package com.lantetra.marche.myorders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.marche.main.MainActivity
import com.lantetra.marche.testing.page
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil

/** Scrolls the page's list, as a user does, until a row shows [text], and waits for [what] (the text, by default) */
fun MainActivity.scrollTo(text: String) {
    waitUntil("the page's list") { page()?.view?.let { findList(it) }?.adapter != null }
    val list = findList(page()!!.requireView())!!
    var position = 0
    waitUntil("a row showing $text") {
        window.decorView.texts().contains(text) || run {
            list.scrollToPosition(position.coerceAtMost((list.adapter?.itemCount ?: 1) - 1))
            position++
            false
        }
    }
}

private fun findList(view: View): RecyclerView? = when (view) {
    is RecyclerView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
    else -> null
}
