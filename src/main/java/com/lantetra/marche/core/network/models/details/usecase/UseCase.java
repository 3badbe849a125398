/*
 * Declares an empty abstract type that holds no state or behaviour.
 */
package com.lantetra.marche.core.network.models.details.usecase;

public abstract class UseCase {
}
