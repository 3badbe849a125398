/*
 * Maps the transition query value to a TransitionType, defaulting to AUTO for anything but
 * shared_transition.
 */
package com.lantetra.marche.core.router

object TransitionUtils {
    fun parseTransition(value: String?): TransitionType {
        return when(value) {
            "shared_transition" -> TransitionType.SHARED_TRANSITION
            else -> TransitionType.AUTO
        }
    }
}
