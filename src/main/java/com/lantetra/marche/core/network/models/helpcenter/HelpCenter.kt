/*
 * Models the help-center page and post-processes the topicDetails and faq feeds during
 * construction. Each topic gets its list position as index. A topic with no link receives
 * RouteFunction.expandRoute with "type" replaced, case-sensitively, by the section name.
 */
package com.lantetra.marche.core.network.models.helpcenter

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.router.RouteFunction
import com.lantetra.marche.shared.ui.Iconable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HelpCenter(
    val back: Iconable?,
    val title: Text?,
    val topTopics: Topics?,
    val topicDetails: TopicDetails?,
    val faq: TopicDetails?,
    val bottomTopics: Topics?,
    val moreInfo: MoreInfo?
) {
    init {
        // Links that are already set are kept; e.g. a third topic with a null link gets index 2
        // and expandRoute with "type" replaced by "topic_details".
        topicDetails?.feed?.forEachIndexed { index, topic ->
            topic.index = index
            topic.link = topic.link ?: RouteFunction.expandRoute.replace(
                "type",
                "topic_details",
                false
            )
        }
        faq?.feed?.forEachIndexed { index, topic ->
            topic.index = index
            topic.link =
                topic.link ?: RouteFunction.expandRoute.replace(
                    "type",
                    "faq",
                    false
                )
        }
    }

    companion object
}
