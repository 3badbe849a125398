/*
 * A plain View that inflates the circular item layout into a given parent and leaves it with no
 * style bound.
 */
package com.lantetra.marche.shared.views.circular

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.lantetra.R
import com.lantetra.marche.databinding.CircularItemViewBinding

class CircularImageView(context: Context) : View(context) {
    private lateinit var circularItemViewBinding: CircularItemViewBinding

    fun setView(parent: ViewGroup) {
        // Passing true attaches the inflated layout directly to parent.
        circularItemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.circular_item_view, parent, true)
        circularItemViewBinding.style = null
    }
}
