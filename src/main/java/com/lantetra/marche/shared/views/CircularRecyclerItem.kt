/*
 * Places a horizontal nested RecyclerView inside one row of an outer FastAdapter list, with the
 * nested list fed by a CircularAdapterManager built around the shared Router. Callers collect
 * content with addVariants before the row is bound. Each bind hands those variants to the manager
 * as Style, along with the size and auto-scroll flag. Outer margins and the spacing decoration are
 * applied only once per view holder, when it is created.
 */
package com.lantetra.marche.shared.views

import android.view.View
import com.lantetra.marche.core.network.models.common.Style
import androidx.recyclerview.widget.RecyclerView
import com.lantetra.R
import com.lantetra.marche.Marche
import com.lantetra.marche.core.network.models.common.Margin
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.RecyclerListBinding
import com.lantetra.marche.shared.decoration.GridSpacingItemDecoration
import com.lantetra.marche.shared.views.circular.CircularAdapterManager
import com.lantetra.marche.shared.views.circular.CircularSize
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class CircularRecyclerItem(private val stateUpdater: Router, private val circularLayoutType: CircularSize, private val autoScroll: Boolean, private val margin: Margin) :
    AbstractItem<CircularRecyclerItem.CircularRecyclerViewHolder>() {
    /**
     * This list only grows: each addVariants call appends to what is already here rather than
     * replacing it.
     */
    private val variants = ArrayList<Any>()

    override val type: Int
        get() = R.id.rv_blank_recycler

    override val layoutRes: Int
        get() = R.layout.horizontal_recycler_view

    /**
     * The margin comes from whichever item creates the holder. A recycled holder keeps that first
     * margin even when bound to an item with a different one.
     */
    override fun getViewHolder(v: View): CircularRecyclerViewHolder {
        return CircularRecyclerViewHolder(v, stateUpdater, margin)
    }

    fun addVariants(variants: List<Any>): CircularRecyclerItem {
        this.variants.addAll(variants)
        return this
    }

    class CircularRecyclerViewHolder(
        val containerView: View,
        private val stateUpdater: Router,
        private val margin: Margin
    ) : FastAdapter.ViewHolder<CircularRecyclerItem>(containerView) {
        private val circularAdapter = CircularAdapterManager(stateUpdater)
        private val binding = RecyclerListBinding.bind(containerView);

        /**
         * Margins are in dp and are scaled to pixels by Marche.density. For example, margin.left
         * 12 at density 2.0 gives a 24 px left margin.
         */
        init {
            (containerView.layoutParams as RecyclerView.LayoutParams).leftMargin =
                (margin.left * Marche.density).toInt();
            (containerView.layoutParams as RecyclerView.LayoutParams).topMargin =
                (margin.top * Marche.density).toInt()
            (containerView.layoutParams as RecyclerView.LayoutParams).rightMargin =
                (margin.right * Marche.density).toInt()
            (containerView.layoutParams as RecyclerView.LayoutParams).bottomMargin =
                (margin.bottom * Marche.density).toInt()
            binding.recyclerView.adapter = circularAdapter.adapter;
            // The decoration is added in init so it is attached once per holder. Adding it in
            // bindView would stack one more decoration on every rebind.
            binding.recyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    0,
                    leftSpacing = 8,
                    rightSpacing = 8,
                    extraStartSpacing = 24,
                    extraEndSpacing = 16,
                )
            )

        }

        override fun bindView(item: CircularRecyclerItem, payloads: List<Any>) {
            // The cast is unchecked, so every variant must actually be a Style.
            circularAdapter.setItems(
                item.variants as List<Style>,
                item.circularLayoutType,
                item.autoScroll
            )
        }

        override fun unbindView(item: CircularRecyclerItem) {

        }
    }
}
