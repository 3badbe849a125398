/*
 * Pairs a string parameter map with the Router that belongs to it.
 */
package com.lantetra.marche.main.model

import com.lantetra.marche.core.router.Router

data class SnackBarData(val parameters: HashMap<String, String>, val stateUpdater: Router)
