/*
 * A Router whose listener ignores page routes and hands every state update straight to
 * executeFunction instead of loading it, while navigate does nothing here.
 */
package com.lantetra.marche.core.router

class RouteHandler(
  val executeFunction: (String, Router, HashMap<String, String>) -> Unit
): Router() {
  override fun getNavigator(): RouteListener =
    object : RouteListener {
      override fun onPage(
        pageId: String,
        pageAttributes: PageAttributes?,
        parameters: HashMap<String, String>
      ) {
      }

      override fun onStateUpdate(
        id: String,
        stateUpdater: Router,
        parameters: HashMap<String, String>
      ) {
        executeFunction(id, stateUpdater, parameters)
      }
    }

    override fun navigate(indexId: String?, updateId: String?, state: Map<String, Any?>?) {}

}
