/*
 * Lists header names, and value holds the exact string sent on the wire.
 */
package com.lantetra.marche.core.network

enum class HeaderName(var value: String) {
    AUTHORIZATION("Authorization"),
    X_GUEST_ID("x-guest-id"),
    USER_AGENT("user-agent"),
    X_CLIENT_TYPE("x-client-type"),
    X_CLIENT_VERSION("x-client-version"),
    X_SESSION_ID("x-session-id")
}
