package com.lantetra.marche.useraccount

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.marche.testing.texts
import com.lantetra.marche.testing.waitUntil
import com.lantetra.marche.testing.withText

/** Scrolls the list, as the user does, until a row shows [text]; returns the view showing it */
fun RecyclerView.scrollTo(text: String): View {
    for (position in 0 until adapter!!.itemCount) {
        scrollToPosition(position)
        waitUntil("the list to settle") { !isLayoutRequested }
        if (text in texts()) return withText(text)
    }
    throw NoSuchElementException(text)
}

/** Every text of the list's rows, scrolled through from the top */
fun RecyclerView.allTexts(): List<String> = (0 until adapter!!.itemCount).flatMap { position ->
    scrollToPosition(position)
    waitUntil("the list to settle") { !isLayoutRequested }
    texts()
}.distinct()
