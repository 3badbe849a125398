/*
 * Singleton route function for a back press, reached through INSTANCE or as text through create.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;
import com.lantetra.marche.main.model.ActionType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BackPressedRoute extends RouteFunction {

    public static final BackPressedRoute INSTANCE = new BackPressedRoute();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private BackPressedRoute() {

    }

    /**
     * The back route as text, for headers and links that take a route string.
     */
    public static String create() {
        return INSTANCE.toRouteString();
    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        // The path is the shared internal function path, and the action key is the only parameter,
        // so the back press carries no extra data.
        return new Pair<>("/fn/internal",
                MapsKt.hashMapOf(new Pair<>(ActionExtraKey.ACTION.getValue(), ActionType.BACK_PRESSED.getValue())
                )
        );
    }
}
