/*
 * Singleton route function for a reload, using its own path under the internal function path, with
 * only the reload action as a parameter.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;
import com.lantetra.marche.main.model.ActionType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ReloadRoute  extends RouteFunction {

    public static final ReloadRoute INSTANCE = new ReloadRoute();

    private ReloadRoute() {

    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        return new Pair<>("/fn/internal/reload",
                MapsKt.hashMapOf(new Pair<>(ActionExtraKey.ACTION.getValue(), ActionType.RELOAD.getValue())
                )
        );
    }
}
