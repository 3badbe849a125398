/*
 * Route function that pops back to a page, sending the pop-back path with the pop-back action, a
 * page id and a redirect, all fixed at construction.
 */
package com.lantetra.marche.core.router;

import androidx.annotation.NonNull;

import com.lantetra.marche.main.model.ActionExtraKey;
import com.lantetra.marche.main.model.ActionType;

import java.net.URLEncoder;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PopBackRoute extends RouteFunction {

    private final String pageId;
    private final String redirect;

    public PopBackRoute(String pageId, String redirect) {
        this.pageId = pageId;
        this.redirect = redirect;
    }

    @NonNull
    @Override
    protected Pair<String, Map<String, String>> buildParams() {
        try {
            // Keys and values other than the action pair are URL-encoded as UTF-8, so a pageId of
            // a b is sent as a+b; String.valueOf turns a null field into the text null before
            // encoding.
            return new Pair<>("/fn/pop-back",
                    MapsKt.hashMapOf(new Pair<>(ActionExtraKey.ACTION.getValue(), ActionType.POP_BACK.getValue()),
                            new Pair<>(URLEncoder.encode("pageId", "UTF-8"), URLEncoder.encode(String.valueOf(pageId), "UTF-8")),
                            new Pair<>(URLEncoder.encode("redirect", "UTF-8"), URLEncoder.encode(String.valueOf(redirect), "UTF-8")
                            )));
        } catch (Throwable e) {
            // UTF-8 is always available, so the checked encoding exception is not expected;
            // rethrow lets any throwable leave buildParams unchanged without a throws clause, and
            // its RuntimeException return type lets this line end in throw.
            throw rethrow(e);
        }
    }

    public String getPageId() {
        return this.pageId;
    }

    public String getRedirect() {
        return this.redirect;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime and never checked, so the original throwable is
        // thrown as is.
        throw (T) throwable;
    }
}
