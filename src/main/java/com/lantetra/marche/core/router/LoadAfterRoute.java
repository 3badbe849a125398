/*
 * Route function that asks for more content after a given page, sending the internal function path
 * with the load-after action and the page number.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;
import com.lantetra.marche.main.model.ActionType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class LoadAfterRoute extends RouteFunction {

    private final int page;

    public LoadAfterRoute(int page) {
        this.page = page;
    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        return new Pair<>("/fn/internal",
                MapsKt.hashMapOf(new Pair<>(ActionExtraKey.ACTION.getValue(), ActionType.LOAD_AFTER.getValue()),
                        new Pair<>("page", String.valueOf(page))
                )
        );
    }
}
