/*
 * Holds a member header's plain text and its title and subtitle as Text values.
 */
package com.lantetra.marche.core.network.models.useraccount

import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MemberHeader(val text: String?, val title: Text?, val subtitle: Text?)
