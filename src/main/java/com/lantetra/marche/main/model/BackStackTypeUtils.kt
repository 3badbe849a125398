/*
 * Null is treated like true and maps to ADD; only false gives REMOVE_AND_ADD.
 */
package com.lantetra.marche.main.model

internal fun toBackStackType(bool: Boolean?): BackStackType =
    when(bool) {
        true -> BackStackType.ADD
        false -> BackStackType.REMOVE_AND_ADD
        else -> BackStackType.ADD
    }
