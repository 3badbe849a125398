/*
 * Names two transition kinds, AUTO and SHARED_TRANSITION, with no data attached.
 */
package com.lantetra.marche.core.router;

public enum TransitionType {
    AUTO,
    SHARED_TRANSITION;
}
