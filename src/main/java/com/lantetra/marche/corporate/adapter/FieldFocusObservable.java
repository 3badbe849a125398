/*
 * Observable that stores the latest focus request and notifies observers.
 */
package com.lantetra.marche.corporate.adapter;

import java.util.Observable;

public final class FieldFocusObservable extends Observable {

    /**
     * Null until the first request with checked set to true.
     */
    private FocusAction state;

    public final FocusAction getState() {
        return state;
    }

    public final void requestFocusFirstField(boolean checked) {
        if (!checked) return;
        state = FocusAction.FOCUS_FIRST_FIELD;
        // Observable only notifies after setChanged, so without it observers would miss the
        // request.
        setChanged();
        notifyObservers();
    }

    public final void requestReset(boolean checked) {
        if (!checked) return;
        state = FocusAction.RESET;
        setChanged();
        notifyObservers();
    }
}
