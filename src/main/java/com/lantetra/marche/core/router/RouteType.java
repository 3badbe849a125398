/*
 * The two kinds of parsed route that Router dispatches on.
 */
package com.lantetra.marche.core.router;

public enum RouteType {
    FUNCTION,
    PAGE
}
