/*
 * Renders a text title in a list row with styling chosen per item. The item hands padding, text
 * size, text appearance, line spacing and strike-through to the view holder, which applies them
 * once in init. On each bind, bindItem passes the text, items, router and label to the
 * data-binding layout. Styling therefore stays fixed for the holder's lifetime, which is why the
 * view type hashes those same fields.
 */
package com.lantetra.marche.shared.views.pagetitle

import android.graphics.Paint
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.lantetra.R
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.home.Padding
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.core.utils.DimensionUtils
import com.lantetra.marche.databinding.ResizableTitleBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class PageTitleItem(
    val text: Text?, private val textSize: Float? = null, private val padding: Padding? = null,
    private val textAppearance: Int? = null, private val lineSpacing: Float? = null, val items: List<Any>? = null,
    val stateUpdater: Router? = null, val label: String? = null, private val strikeThrough: Boolean = false
) : AbstractItem<PageTitleItem.PageTitleViewHolder>() {

    /**
     * Padding, textSize, textAppearance, lineSpacing and strikeThrough feed the view type, so only
     * items that match on all of these share holders.
     */
    override val type: Int get() = ((""+padding+textSize+textAppearance+lineSpacing+strikeThrough).hashCode() + R.id.fastadapter_item_adapter)

    override val layoutRes: Int get() = R.layout.resizable_title

    override fun getViewHolder(view: View): PageTitleViewHolder {
        return PageTitleViewHolder(view,textSize,padding,textAppearance,lineSpacing,strikeThrough)
    }

    class PageTitleViewHolder(
        view: View, private val textSize: Float?, private val padding: Padding?,
        private val textAppearance: Int?, private val lineSpacing: Float?, private val strikeThrough: Boolean
    ) : FastAdapter.ViewHolder<PageTitleItem>(view) {

        private val binding = ResizableTitleBinding.bind(view)

        init {

            val params = binding.rootLayout.layoutParams
            // DimensionUtils.applyMargins turns padding into margins. The root must have
            // MarginLayoutParams or the cast throws.
            binding.rootLayout.layoutParams =  DimensionUtils.applyMargins(params as ViewGroup.MarginLayoutParams,padding)

            // The single-argument setTextAppearance exists only from API 23, so older devices
            // ignore textAppearance. It runs before textSize so that an explicit textSize
            // overrides the size set by the appearance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textAppearance?.let {
                    binding.titleView.setTextAppearance(textAppearance)
                }
            }


            // The TextView.textSize setter reads its value in sp.
            textSize?.let {
                binding.titleView.textSize = it
            }

            // lineSpacing is extra space in dp, converted to pixels and applied with a multiplier
            // of 1. For example, 4 dp at density 2 adds 8 px between lines.
            lineSpacing?.let {
                binding.titleView.setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        it, itemView.resources.displayMetrics
                    ), 1f
                )
            }
            // OR-ing keeps the paint's existing flags and adds strike-through.
            if (strikeThrough)
                binding.titleView.paintFlags = binding.titleView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        override fun bindView(item: PageTitleItem, payloads: List<Any>) {
            bindItem(item,payloads)
        }

        override fun unbindView(item: PageTitleItem) {
            unbindItem(item)
        }

        fun bindItem(item: PageTitleItem, payloads: List<Any>) {
            binding.run {
                text=item.text
                items=item.items
                router=item.stateUpdater
                title=item.label
            }
        }

        fun unbindItem(item: PageTitleItem) {
            binding.run {
                text=null
            }
        }
    }

}
