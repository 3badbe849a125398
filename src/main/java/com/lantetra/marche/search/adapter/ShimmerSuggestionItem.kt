/*
 * A FastAdapter row that inflates the shimmer suggestions layout and carries no data. Its view
 * holder therefore binds and unbinds nothing.
 */
package com.lantetra.marche.search.adapter

import android.view.View
import com.lantetra.R
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class ShimmerSuggestionItem : AbstractItem<ShimmerSuggestionItem.ShimmerSuggestionViewHolder>() {
    /**
     * The resource id R.id.sfl_suggestions serves as the adapter view type. All rows of this class
     * share one type and can recycle each other's holders.
     */
    override val type: Int
        get() = R.id.sfl_suggestions

    override fun getViewHolder(v: View): ShimmerSuggestionViewHolder {
        return ShimmerSuggestionViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.shimmer_search_suggestions_item

    class ShimmerSuggestionViewHolder(view: View) : FastAdapter.ViewHolder<ShimmerSuggestionItem>(view) {
        // Placeholder row has no data to bind
        override fun bindView(item: ShimmerSuggestionItem, payloads: List<Any>) {
        }

        override fun unbindView(item: ShimmerSuggestionItem) {
        }

    }

}
