/*
 * Holds what an error view shows and turns it into values ready for the view. It is built in one
 * of three ways. A single Error keeps only its title, as the message. A list takes its fields from
 * its first entry only. The no-internet factory marks the error as local and adds a retry action.
 * The getters below work out visibility and label text from whether cta and errorCode are null.
 */
package com.lantetra.marche.shared.ui

import android.view.View
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.ClickableIconText
import com.lantetra.marche.core.network.models.common.Error
import com.lantetra.marche.core.router.ReloadRoute

data class ErrorModel(
    var isStatus: Boolean = false,
    var title: String? = null,
    val link: String? = null,
    var image: String? = null,
    var message: String? = "Something Unexpected Happened",
    val cta: Clickable? = null,
    val isLocalError: Boolean = false,
    private val errorCode: String? = null,
    val layoutType: String? = null,
    val buttons: List<ClickableIconText>? = null,
) {

    constructor(error: Error) : this(
        isStatus = true,
        message = error.title ?: "Something Unexpected Happened",
    )

    /**
     * A null or empty list sets every copied field to null, including message, so the default text
     * is lost rather than kept.
     */
    constructor(error: List<Error>?) : this(
        isStatus = true,
        title = error?.firstOrNull()?.title,
        image = error?.firstOrNull()?.image,
        message = error?.firstOrNull()?.description,
        cta = error?.firstOrNull()?.cta,
        isLocalError = false,
        errorCode = error?.firstOrNull()?.code,
        layoutType = error?.firstOrNull()?.layoutType,
        buttons = error?.firstOrNull()?.buttons
    )

    companion object NoInternetError {
        fun create(): ErrorModel {
            val clickable = Clickable(
                "RETRY", ReloadRoute.INSTANCE.toRouteString(),
                "#FFFFFF"
            )
            return ErrorModel(
                isStatus = true,
                title = "No Internet",
                message = "Please Check Your Internet Connection",
                cta = clickable,
                isLocalError = true
            )
        }
    }

    fun getCtaVisibility(): Int {
        return if (cta == null) View.GONE else View.VISIBLE
    }

    fun getErrorCodeVisibility(): Int {
        return if (errorCode != null) View.VISIBLE else View.GONE
    }

    fun getErrorCode(): String? {
        // An errorCode of "500" gives "Error code: 500". A null code stays null, which matches the
        // GONE visibility above.
        return errorCode?.let { "Error code: $it" }
    }
}
