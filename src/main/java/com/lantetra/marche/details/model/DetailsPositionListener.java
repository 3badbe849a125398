/*
 * Single-method callback interface taking one int position argument.
 */
package com.lantetra.marche.details.model;

public interface DetailsPositionListener {
    void onPositionChanged(int position);
}
