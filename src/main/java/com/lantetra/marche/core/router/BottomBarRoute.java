/*
 * Route function that shows or hides the bottom bar, sending the internal function path with the
 * bottom-bar action and the visibility flag given at construction.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;
import com.lantetra.marche.main.model.ActionType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BottomBarRoute extends RouteFunction {

    private final boolean visibility;

    public BottomBarRoute(boolean visibility) {
        this.visibility = visibility;
    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        return new Pair<>("/fn/internal",
                MapsKt.hashMapOf(new Pair<>(ActionExtraKey.ACTION.getValue(), ActionType.BOTTOM_BAR.getValue()),
                        new Pair<>("visibility", String.valueOf(visibility))
                )
        );
    }

    public boolean getVisibility() {
        return this.visibility;
    }
}
