/*
 * Describes local function routes: each subclass supplies an id and query, and toRouteString turns
 * them into a route string. ActionFactory goes the other way, building a subclass from a parsed id
 * and query, and the companion holds ready-made function routes for common actions.
 */
package com.lantetra.marche.core.router

import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType

abstract class RouteFunction {
    /**
     * Returns the id and the query parameters; toRouteString joins them with buildRoute.
     */
    protected abstract fun buildParams(): Pair<String, Map<String, String?>>

    fun toRouteString(): String {
            val params = buildParams()
            return RouteParser.buildRoute(params.first, params.second)
        }

    object ActionFactory {
        fun create(id: String, parameters: Map<String, String?>): RouteFunction {
            // The action query value wins over the id; for example, id /fn/internal with an action
            // matching BACK_PRESSED yields BackPressedRoute.INSTANCE. Missing flags read as false,
            // and any unmatched value throws RouteNotFoundException, which RouteListener catches
            // and logs.
            return when(parameters[ActionExtraKey.ACTION.value] ?: id) {
                ActionType.BOTTOM_BAR.value -> BottomBarRoute(
                    parameters["visibility"].toBoolean()
                )
                ActionType.BACK_PRESSED.value -> BackPressedRoute.INSTANCE
                ActionType.POP_BACK.value -> PopBackRoute(
                    parameters["pageId"], parameters["redirect"]
                )
                ActionType.LOG_OUT.value -> LogOutSessionRoute.INSTANCE
                ActionType.PROGRESS_BAR.value -> ProgressBarVisibilityRoute(
                    parameters["visibility"].toBoolean()
                )
                ActionType.NAVIGATION_COUNT.value -> ProgressBarRoute(
                    parameters["indexId"], parameters["updateId"], parameters["count"]
                )
                ActionType.CLEAR_RECENT_PRODUCTS_VIEW.value -> LogOutRoute.INSTANCE
                ActionType.START_ACTIVITY.value -> StartActivityRoute(
                    parameters[ActionExtraKey.INTENT_ACTION.value].toString()
                )
                ActionType.SNACK_BAR.value -> SnackbarRoute(
                    parameters["text"].toString(), parameters["buttonText"], parameters["buttonLink"]
                )
                else -> throw RouteParser.RouteNotFoundException(id)
            }
        }
    }

    companion object {
        /**
         * Each of these contains /fn/, so RouteParser treats it as a function route with id
         * /fn/internal or /fn/qrcode and the action in its query.
         */
        val nextRoute = "/fn/internal?action=${ActionType.NEXT.value}"
        val previousRoute = "/fn/internal?action=${ActionType.PREVIOUS.value}"
        val clearRecentProductsRoute = "/fn/internal?action=${ActionType.CLEAR_RECENT_PRODUCTS_VIEW.value}"
        val qrCodeRoute = "/fn/qrcode?action=${ActionType.OPEN_QRCODE_SHEET.value}"
        val expandRoute = "/fn/internal?layout=type&action=${ActionType.EXPAND.value}&expanded=state"
    }
}
