/*
 * Abstract class with no fields, constructors or methods declared.
 */
package com.lantetra.marche.main;

public abstract class MainWidgetBase {
}
