/*
 * Gives each list row pixel offsets. The constructor values are multiplied by Marche.density, and
 * rows of the image and text view types get their top and bottom from GenericPageSpacing instead.
 */
package com.lantetra.marche.genericpage.adapter.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.genericpage.model.GenericPageSpacing

class SpacingItemDecoration(
    private var top: Int =0,
    private var right: Int=0,
    private var bottom: Int=0,
    private var left: Int=0
) : RecyclerView.ItemDecoration() {


    /**
     * Each side is scaled once here and truncated by toInt, so 5 at density 2.5 becomes 12 pixels.
     */
    init {
        top = (top * Marche.density).toInt()
        right = (right * Marche.density).toInt()
        bottom = (bottom * Marche.density).toInt()
        left = (left * Marche.density).toInt()

    }

    private fun applyOffsets(rect: Rect) {
        rect.left = left
        rect.right = right
        rect.top = top
        rect.bottom = bottom
    }

    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        val holder = parent.getChildViewHolder(view)
        // The view type is looked up by adapter position and compared with resource ids. Only
        // those two types change top and bottom; left and right keep their constructed values.
        val id = holder.adapterPosition
        val  type= parent.adapter!!.getItemViewType(id)

        when(type){
            R.id.iv_gp_image_item -> {
                top = (GenericPageSpacing.GP_IMAGE.top * Marche.density).toInt()
                bottom  = (GenericPageSpacing.GP_IMAGE.bottom * Marche.density).toInt()
            }
            R.id.tv_gp_text_item -> {
                top  = (GenericPageSpacing.GP_TEXT.top * Marche.density).toInt()
                bottom  = (GenericPageSpacing.GP_TEXT.bottom * Marche.density).toInt()
            }
        }
        applyOffsets(outRect)
    }

}
