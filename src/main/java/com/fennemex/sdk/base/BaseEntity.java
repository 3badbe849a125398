/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.fennemex.sdk.base;

public abstract class BaseEntity {
}
