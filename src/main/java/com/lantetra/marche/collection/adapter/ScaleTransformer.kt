/*
 * Scales a page evenly on both axes, moving linearly between the two bounds as progress rises.
 */
package com.lantetra.marche.collection.adapter

import android.view.View

class ScaleTransformer(private val maxScale: Float, private val minScale: Float) : PageTransformer() {

    // progress is a percentage between minScale (0) and maxScale (100)
    override fun transformPage(view: View, progress: Float) {
        // Progress 50 with bounds 0.8 and 1.0 gives 0.9.
        val scale = minScale + progress / 100 * (maxScale - minScale)
        view.scaleX = scale
        view.scaleY = scale
    }
}
