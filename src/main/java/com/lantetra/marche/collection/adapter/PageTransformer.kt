/*
 * Sealed base whose subclasses restyle a view from a float position.
 */
package com.lantetra.marche.collection.adapter

import android.view.View

sealed class PageTransformer {
    abstract fun transformPage(view: View, position: Float)
}
