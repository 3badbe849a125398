/*
 * Route function that shows or hides the progress bar, sending the internal function path with the
 * progress-bar action and a visibility flag.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;
import com.lantetra.marche.main.model.ActionType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ProgressBarVisibilityRoute extends RouteFunction {

    private final boolean visibility;

    public ProgressBarVisibilityRoute(boolean visibility) {
        this.visibility = visibility;
    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        return new Pair<>("/fn/internal",
                MapsKt.hashMapOf(new Pair<>(ActionExtraKey.ACTION.getValue(), ActionType.PROGRESS_BAR.getValue()),
                        new Pair<>("visibility", String.valueOf(visibility))
                )
        );
    }

    public boolean getVisibility() {
        return this.visibility;
    }
}
