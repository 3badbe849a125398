/*
 * Shows a title, description and button block as a list row by binding layout content into a
 * data-binding layout. The item hands its content and router to the holder it creates. bindView
 * sets the layout content from those constructor values, not from the item argument, and unbind
 * sets it to null so a recycled view keeps no old content.
 */
package com.lantetra.marche.corporate.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.home.LayoutContent
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.CgpTitleDescriptionWithButtonBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TitleDescriptionButtonItem(
    private val content : LayoutContent,
    private val corporatePageStateUpdater: Router
) : AbstractItem<TitleDescriptionButtonItem.TitleDescriptionButtonViewHolder>() {
    /**
     * The view type is the item identifier converted to Int, keeping its low 32 bits, so
     * identifier 4 gives view type 4.
     */
    override val type: Int
        get() = identifier.toInt()

    override val layoutRes: Int
        get() = R.layout.cgp_title_description_with_button

    override fun getViewHolder(v: View): TitleDescriptionButtonViewHolder {
        return TitleDescriptionButtonViewHolder(v, content, corporatePageStateUpdater)
    }

    class TitleDescriptionButtonViewHolder(view: View, private val content : LayoutContent, private val corporatePageStateUpdater: Router) : FastAdapter.ViewHolder<TitleDescriptionButtonItem>(view) {

        /**
         * Created once per holder from the inflated view and reused by every bind.
         */
        private val binding = CgpTitleDescriptionWithButtonBinding.bind(view)

        override fun bindView(item: TitleDescriptionButtonItem, payloads: List<Any>) {
            binding.layoutContent = content
        }

        override fun unbindView(item: TitleDescriptionButtonItem) {
            binding.layoutContent = null
        }


    }

}
