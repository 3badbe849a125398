/*
 * Abstract class with no fields, constructors or methods declared.
 */
package com.lantetra.marche.details.adapter;

public abstract class DetailsAdapterBase {
}
