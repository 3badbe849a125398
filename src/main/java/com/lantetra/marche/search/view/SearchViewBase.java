/*
 * Empty abstract type that declares no members.
 */
package com.lantetra.marche.search.view;

public abstract class SearchViewBase {
}
