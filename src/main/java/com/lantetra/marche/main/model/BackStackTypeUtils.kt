package com.lantetra.marche.main.model

/**
 * Null falls back to ADD, same as true; only false gives REMOVE_AND_ADD.
 */
internal fun toBackStackType(bool: Boolean?): CartUpdateMode =
    when(bool) {
        true -> CartUpdateMode.ADD
        false -> CartUpdateMode.REMOVE_AND_ADD
        else -> CartUpdateMode.ADD
    }
