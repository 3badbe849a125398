package com.lantetra.marche.core.router

import com.lantetra.marche.core.network.ApiClient

/**
 * The app's page router, for views bound apart from any page: the one MainActivity hands to
 * ApiClient, null before MainActivity has been created.
 */
object RouterHolderInstance {
    fun current(): Router? = try {
        ApiClient.stateUpdater
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
}
