/*
 * Abstract class with no fields, constructors or methods declared.
 */
package com.lantetra.marche.home.view;

public abstract class HomeViewBase {
}
