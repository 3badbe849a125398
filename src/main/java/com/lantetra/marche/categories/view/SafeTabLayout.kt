/*
 * A TabLayout that accepts only TabItem children through its addView overloads. Any other view
 * passed to them is silently dropped rather than added, and each overload repeats the same check.
 */
package com.lantetra.marche.categories.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.tabs.TabItem
import com.google.android.material.tabs.TabLayout

class SafeTabLayout@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : TabLayout(context,attrs,defStyleRes) {

    override fun addView(child: View, width: Int, height: Int) {
        if(child is TabItem) super.addView(child, width, height)
    }

    override fun addView(child: View, width: Int) {
        if(child is TabItem) super.addView(child, width, height)
    }

    override fun addView(child: View) {
        if(child is TabItem) super.addView(child, width, height)
    }
}
