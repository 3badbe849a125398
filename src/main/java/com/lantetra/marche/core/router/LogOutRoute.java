/*
 * Singleton logout route function whose buildParams gives the logout path with only the log-out
 * action as a parameter.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;
import com.lantetra.marche.main.model.ActionType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LogOutRoute extends RouteFunction {

    public static final LogOutRoute INSTANCE = new LogOutRoute();

    private LogOutRoute() {

    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        return new Pair<>("/fn/logout",
                MapsKt.hashMapOf(new Pair<>(ActionExtraKey.ACTION.getValue(), ActionType.LOG_OUT.getValue())
                )
        );
    }
}
