/*
 * Wraps one help-center Topic as a FastAdapter list row inflated from topic_item_view. The view
 * holder hands the topic and its Router to the data-binding layout on bind, and clears only the
 * topic on unbind, so the router stays set until the next bind replaces it.
 */
package com.lantetra.marche.helpcenter.adapter

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.helpcenter.Topic
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.TopicItemViewBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class TopicItem(
  val data: Topic, val stateUpdater: Router
) : AbstractItem<TopicItem.TopicViewHolder>() {

  override val type: Int get() = R.id.cl_topic_item_view

  override val layoutRes: Int get() = R.layout.topic_item_view

  override fun getViewHolder(v: View) = TopicViewHolder(v)

  class TopicViewHolder(view: View) : FastAdapter.ViewHolder<TopicItem>(view) {

    private val binding = TopicItemViewBinding.bind(view)

    override fun bindView(item: TopicItem, payloads: List<Any>) {
      binding.topic = item.data
      binding.router = item.stateUpdater
    }

    override fun unbindView(item: TopicItem) {
      binding.topic = null
    }

  }
}
