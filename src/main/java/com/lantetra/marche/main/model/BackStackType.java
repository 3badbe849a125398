/*
 * Four field-less constants naming back-stack handling modes.
 */
package com.lantetra.marche.main.model;

public enum BackStackType {
    ADD,
    CLEAR_NON,
    CLEAR_ADD,
    REMOVE_AND_ADD,
}
