/*
 * Interpolates a view's alpha from startAlpha to endAlpha as position goes 0 to 100, then divides
 * by 255.
 */
package com.lantetra.marche.collection.adapter

import android.view.View

class AlphaPageTransformer(
    private val endAlpha: Float,
    private val startAlpha: Float
) : PageTransformer() {
    override fun transformPage(view: View, position: Float) {
        view.alpha = (startAlpha + (position / 100f) * (endAlpha - startAlpha)) / 255
    }
}
