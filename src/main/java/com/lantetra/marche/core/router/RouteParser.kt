/*
 * Turns route strings into ParsedRoute values and back. parseRoute picks page or function from the
 * path, makes relative routes absolute on the primary host, then derives the id and decodes the
 * query into a map; buildRoute joins an id and a map into a route string.
 */
package com.lantetra.marche.core.router

import com.lantetra.marche.main.model.ActionExtraKey
import com.lantetra.marche.main.model.PageType
import java.net.URL
import java.net.URLDecoder

class RouteParser {

  private val primaryHost = "www.store.example"
  private val devHost = "dev.store.example"

  class RouteNotFoundException(routeId: String) : Exception(routeId)

  private fun URL.resolvePageId(): String {
    /**
     * Any other host is an external link, whatever its path.
     */
    if (!(host == primaryHost || host == devHost)) {
      return PageType.EXTERNAL_LINK.pageId
    }
    val pathComponents = path.split('/')
    if (path.contains("/blog/")) {
      return "blog"
    }
    /**
     * For example /shop/shoes gives shoes, while a path ending in a slash gives an empty id.
     */
    return pathComponents.last()
  }

  private fun URL.parseQuery(): HashMap<String, String?> {
    if (!query.isNullOrEmpty()) {
      val queryItems = query.split("&").map { it.parseParam() }
      return HashMap(queryItems.toMap())
    }
    return HashMap()
  }

  private fun String.parseParam(): Pair<String, String?> {
    // Splits at the first =: a=b%20c gives a and b c, a= gives a with a null value, and text with
    // no = or starting with = becomes a key with a null value.
    val index = indexOf("=")
    var key = this
    var value: String? = null
    if (index > 0) {
      key = substring(0, index)
    }
    if (index > 0 && length > index + 1) {
      value = substring(index + 1)
    }
    return Pair(URLDecoder.decode(key, "UTF-8"), value?.let { URLDecoder.decode(it, "UTF-8") })
  }

  fun parseRoute(route: String): ParsedRoute? {
    try {
      var routeType = RouteType.PAGE
      // Function routes are identified by their path alone, whatever host an absolute URL names.
      if (route.contains("/fn/")) {
        routeType = RouteType.FUNCTION
      }
      val url = URL(
        if (route.startsWith("http")) route else "https://www.store.example" + route
      )
      val id = if (routeType == RouteType.PAGE) url.resolvePageId() else url.path
      val parameters = url.parseQuery()
      if (routeType == RouteType.PAGE) {
        parameters[ActionExtraKey.LOCAL_PATH.value] = route
      }
      return ParsedRoute(routeType, id, parameters)
    } catch (e: IllegalArgumentException) {
      e.printStackTrace()
    } catch (e: NullPointerException) {
      e.printStackTrace()
    }
    return null
  }

  companion object {
    fun parseRoute(route: String): ParsedRoute? {
      val parser = RouteParser()
      return parser.parseRoute(route)
    }

    fun buildRoute(id: String, parameters: Map<String, String?>): String {
      // Keys and values go in unencoded, in map order; id /fn/internal with action=x gives
      // /fn/internal?action=x.
      val paramString = parameters.entries.joinToString("&") { "${it.key}=${it.value}" }
      return "$id?$paramString"
    }
  }
}

/**
 * A copy of the page query without the keys that only steer the routing (refresh, transition, ...).
 */
fun filterReservedKeys(reservedKeys: List<String>, parameters: Map<String, String>): HashMap<String, String> {
  return HashMap(parameters.filterKeys { it !in reservedKeys })
}
