/*
 * Holds required filters content; feed is the only non-null field, and text and feed can be
 * reassigned.
 */
package com.lantetra.marche.core.network.models.brandmodel

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequiredFiltersContent(
      var text:String?,
      val title:Text?,
      var feed:List<RFItem>,
      val active:Int?
)
