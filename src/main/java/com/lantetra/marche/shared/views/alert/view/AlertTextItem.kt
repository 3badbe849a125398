/*
 * Shows one alert message row in a FastAdapter list. The item holds the message text and an
 * optional link list. Its ViewHolder binds both into the generated layout binding on bind and sets
 * both back to null on unbind, so a recycled holder carries nothing over from the last item.
 */
package com.lantetra.marche.shared.views.alert.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.AlertTextItemBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class AlertTextItem(
    private val stateUpdater: Router,
    val contentData: String,
    val hyperLinks: List<Any>?,
):
    AbstractItem<AlertTextItem.ViewHolder>()
{

    override val layoutRes: Int
        get() = R.layout.alert_text_item

    /**
     * Every alert text item uses this one fixed view type, so any holder of this layout can be
     * recycled for any such item.
     */
    override val type: Int
        get() = R.id.tv_text

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder(
        view: View
    ) : FastAdapter.ViewHolder<AlertTextItem>(view)
    {

        private val binding = AlertTextItemBinding.bind(view)

        override fun bindView(item: AlertTextItem, payloads: List<Any>) {
            bindItem(item, payloads)
        }

        override fun unbindView(item: AlertTextItem) {
            unbindItem(item)
        }

        /**
         * Reads the item's own hyperLinks field, not the adapter's payloads argument. A list that is
         * not an ArrayList binds as null.
         */
        private fun bindItem(item: AlertTextItem, payloads: List<Any>) {
            binding.message = item.contentData
            binding.items = item.hyperLinks as? ArrayList<String>
        }

        private fun unbindItem(item: AlertTextItem) {
            binding.items = null;
            binding.message = null;
        }
    }
}
