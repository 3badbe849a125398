/*
 * Singleton logout route function with its own INSTANCE and private constructor.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;
import com.lantetra.marche.main.model.ActionType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LogOutSessionRoute extends RouteFunction {

    public static final LogOutSessionRoute INSTANCE = new LogOutSessionRoute();

    private LogOutSessionRoute() {

    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        // Builds the same path and the same single action pair as LogOutRoute, so the two yield
        // equal parameters and differ only in class.
        return new Pair<>(
                "/fn/logout",
                MapsKt.hashMapOf(new Pair<>(
                        ActionExtraKey.ACTION.getValue(),
                        ActionType.LOG_OUT.getValue()
                ))
        );
    }
}
