package com.lantetra.marche.core.router

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

interface RouteListener {

  fun onPage(pageId: String, pageAttributes: PageAttributes?, parameters: HashMap<String, String>)

  // nothing for now
  fun onFunction(function: RouteFunction) {
  }

  fun onStateUpdate(id: String, stateUpdater: Router, parameters: HashMap<String, String>) {
    // GlobalScope ties this to no screen's lifetime. The load itself runs on the IO dispatcher;
    // navigate, the redirects and the local functions run on the main thread, where they update
    // LiveData and views.
    GlobalScope.launch(Dispatchers.Main) {
      if (parameters["progress"]?.toBoolean() == true) {
        onFunction(ProgressBarVisibilityRoute(true))
      }
      val (success, result) = StateRepository.loadState(id, parameters)
      // Hide is sent after every load, even when show was never sent.
      onFunction(ProgressBarVisibilityRoute(false))
      if (success && result != null) {
        result.run {
          stateUpdater.navigate(indexId, updateId, state)
        }
        // Redirects are routed after navigate, in list order.
        result.redirects?.forEach { redirect ->
          stateUpdater.route(redirect)
        }
      } else {
        // look for local actions
        try {
          // On failure or an empty result, a local function is picked by action or id;
          // navigate(null, null, null) follows either way.
          onFunction(RouteFunction.ActionFactory.create(id, parameters))
        } catch (ignored: RouteParser.RouteNotFoundException) {
          Log.w("Route", "No known local function parsed")
        }
        stateUpdater.navigate(null, null, null)
      }
    }
  }
}
