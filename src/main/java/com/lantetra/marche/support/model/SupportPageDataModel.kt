/*
 * Carries the support page's displayed content. It derives View visibility values for the optional
 * parts so layouts can bind them directly.
 */
package com.lantetra.marche.support.model

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.Text
import com.lantetra.marche.core.network.models.helpcenter.TextWithHyperLink
import com.lantetra.marche.core.network.models.support.SFPFields

data class SupportPageDataModel(
    var text: String?,
    var subscriptV2: TextWithHyperLink?,
    var subtitle: Text?,
    var fields: SFPFields?,
    var description: String?,
    var formTitle: String?,
    var feedBackImageDataModel: FeedBackImageDataModel = FeedBackImageDataModel(),
    var cta: Clickable?
) {
    /**
     * Each visibility is GONE when its field is null and VISIBLE otherwise; for example, a null
     * cta hides the button.
     */
    val subscriptV2Visibility get() = if (subscriptV2 == null) View.GONE else View.VISIBLE
    val subtitleVisibility get() = if (subtitle == null) View.GONE else View.VISIBLE
    val ctaVisibility get() = if (cta == null) View.GONE else View.VISIBLE
}
