/*
 * Empty abstract subclass of FastAdapter's AbstractItem, extending it as a raw type.
 */
package com.lantetra.marche.collection.adapter;

public abstract class CollectionAdapterItem extends com.mikepenz.fastadapter.items.AbstractItem {
}
