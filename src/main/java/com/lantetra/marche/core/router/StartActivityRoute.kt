/*
 * Builds the route path and action parameters for starting an activity, passing the intent action
 * string under its own key alongside the action type.
 */
package com.lantetra.marche.core.router

import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType

class StartActivityRoute(
    private val intentAction: String
) : RouteFunction() {

    override fun buildParams(): Pair<String, HashMap<String, String>> = Pair(
            "/fn/internal/start-activity", hashMapOf(
                ActionExtraKey.ACTION.value to ActionType.START_ACTIVITY.value,
                ActionExtraKey.INTENT_ACTION.value to intentAction
            )
        )
}
