/*
 * Route function that saves an index, sending the internal function path with the action saveIndex
 * and the index as decimal text.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class SaveIndexRoute extends RouteFunction {

    private final int index;

    public SaveIndexRoute(int index) {
        this.index = index;
    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        return new Pair<>(
                "/fn/internal",
                MapsKt.hashMapOf(
                        new Pair<>(ActionExtraKey.ACTION.getValue(), "saveIndex"),
                        new Pair<>("index", String.valueOf(index))
                )
        );
    }
}
