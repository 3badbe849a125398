package com.lantetra.marche.testing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.marche.main.MainActivity

/** Scrolls the list, as the user does, until its window shows [text]; returns the view showing it */
fun RecyclerView.scrollTo(text: String): View {
    var position = 0
    waitUntil("a row showing $text") {
        text in rootView.texts() || run {
            scrollToPosition(position.coerceAtMost(adapter!!.itemCount - 1))
            position++
            false
        }
    }
    return rootView.withText(text)
}

/** Scrolls the page's list, as the user does, until the page shows [text]; returns the view showing it */
fun MainActivity.scrollTo(text: String): View {
    waitUntil("the page's list") { page()?.view?.views()?.filterIsInstance<RecyclerView>()?.firstOrNull()?.adapter != null }
    return page()!!.requireView().views().filterIsInstance<RecyclerView>().first().scrollTo(text)
}

/** Every text of the list's rows, scrolled through from the top */
fun RecyclerView.allTexts(): List<String> = (0 until adapter!!.itemCount).flatMap { position ->
    scrollToPosition(position)
    waitUntil("the list to settle") { !isLayoutRequested }
    texts()
}.distinct()
