/*
 * Abstract class with no members, usable only as a supertype.
 */
package com.lantetra.marche.analytics;

public abstract class AnalyticsBase {
}
