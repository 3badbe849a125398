/*
 * Top-level response model: a Text title, a subtitle string, a feed of PolicyDetailItem entries,
 * and Topics and MoreInfo values from the helpcenter models, all nullable.
 */
package com.lantetra.marche.core.network.models.policydetail

import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.MoreInfo
import com.lantetra.marche.core.network.models.helpcenter.Topics
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PolicyDetailResponse(
    val title: Text?,
    val subTitle: String?,
    val feed: List<PolicyDetailItem>?,
    val bottomTopics: Topics?,
    val moreInfo: MoreInfo?
)
