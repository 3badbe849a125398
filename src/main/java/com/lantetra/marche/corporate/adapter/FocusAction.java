/*
 * The two requests FieldFocusObservable stores and hands to its observers.
 */
package com.lantetra.marche.corporate.adapter;

public enum FocusAction {

    RESET,
    FOCUS_FIRST_FIELD
}
