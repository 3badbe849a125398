package com.lantetra.marche.core.router

/**
 * A Parsed Route with the following parameters
 *
 * Type: Route Type [RouteType.FUNCTION] or [RouteType.PAGE],
 *
 * Id: Id of the route passed or the last path "pathname" associated with page route
 *
 * Parameters: A map containing all the values present in the url query (path=value)
 */
data class ParsedRoute(
    private val type: RouteType, private val id: String, private val parameters: HashMap<String, String?>
) {
    fun getId(): String {
        return id
    }
    /**
     * Returns the stored map itself, so changes made by callers show up in this route.
     */
    fun getParameters(): HashMap<String, String?> {
        return parameters
    }
    fun getType(): RouteType {
        return type
    }

    fun toPageAttributes(): PageAttributes {
        // refresh and transient accept "true" in any case, but openImmediate needs exactly "true";
        // "TRUE" sets only the first two.
        return PageAttributes(
            parameters["refresh"].toBoolean(), parameters["transient"].toBoolean(),
            TransitionUtils.parseTransition(parameters["transition"]), parameters["openImmediate"] == "true"
        )
    }
}
