package com.lantetra.marche.corporate.adapter;

/**
 * Three field validation outcomes, empty, incorrect or correct, carrying no data.
 */
public enum ValidationState {

    EMPTY,
    INCORRECT,
    CORRECT
}
