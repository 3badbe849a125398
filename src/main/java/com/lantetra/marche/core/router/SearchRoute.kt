/*
 * Builds the route path and action parameters for a search action; the query is sent as "q", and
 * an empty query leaves that key out.
 */
package com.lantetra.marche.core.router

import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.ActionType

class SearchRoute(
    private val query: String
) : RouteFunction() {

    override fun buildParams(): Pair<String, HashMap<String, String>> {
            val actionParams = hashMapOf(
                ActionExtraKey.ACTION.value to ActionType.SEARCH.value,
            )
            if (query.isNotEmpty()) {
                actionParams["q"] = query
            }

            return Pair("/fn/search", actionParams)
        }
}
