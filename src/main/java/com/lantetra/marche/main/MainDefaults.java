/*
 * Abstract class whose only member is a static reset method without statements.
 */
package com.lantetra.marche.main;

public abstract class MainDefaults {

    public static void reset() {
    }
}
