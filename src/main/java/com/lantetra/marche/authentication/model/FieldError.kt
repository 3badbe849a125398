package com.lantetra.marche.authentication.model

/**
 * An error shown under an input field.
 */
data class FieldError(
    val errorMessage: String
)
