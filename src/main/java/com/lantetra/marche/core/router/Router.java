/*
 * Turns a route string into navigation: route parses it, hands functions and pages to the
 * navigator supplied by the subclass, then reports a screen event and any encoded tracking events
 * to the analytics tracker.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.Nullable;

import com.lantetra.marche.analytics.AnalyticsTracker;
import com.lantetra.marche.main.MainActivity;

import java.util.Map;

public abstract class Router {

    public final void route(@Nullable String url) {
        ParsedRoute parsedRoute;
        // Null, empty and unparsable strings end the call before the navigator or analytics are
        // reached.
        if (url == null || url.length() == 0) {
            return;
        } else {
            parsedRoute = RouteParser.Companion.parseRoute(url);
            if (parsedRoute == null) {
                return;
            }
        }

        switch (parsedRoute.getType()) {
            case FUNCTION:
                // Function routes pass this router as well, so the listener can call back into
                // navigate.
                this.getNavigator().onStateUpdate(parsedRoute.getId(), this, parsedRoute.getParameters());
                break;

            case PAGE:
                getNavigator().onPage(parsedRoute.getId(), parsedRoute.toPageAttributes(), parsedRoute.getParameters());
                break;
        }

        // Runs after dispatch, so the page id read here is whatever MainActivity holds once the
        // navigator has handled the route; with no current page no screen event is sent.
        String currentPageId = MainActivity.Companion.getCurrentPageId();
        if (currentPageId != null) {
            AnalyticsTracker.INSTANCE.sendScreenEvent(url, currentPageId);
        }

        // The tr parameter carries encoded analytics events; it is tracked and then removed from
        // the parsed parameters, and only when present.
        String encodedEvents = parsedRoute.getParameters().get("tr");
        if (encodedEvents == null) {
            return;
        }

        AnalyticsTracker.INSTANCE.trackEncodedEvents(encodedEvents);
        parsedRoute.getParameters().remove("tr");

    }

    protected abstract RouteListener getNavigator();

    public abstract void navigate(String indexId, String updateId, Map<String, Object> state);
}
