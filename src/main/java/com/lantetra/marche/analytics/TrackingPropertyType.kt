package com.lantetra.marche.analytics

/**
 * The "type" of a tracking feed property, as the server writes it.
 */
enum class TrackingPropertyType(val value: String) {
    STRING("STRING"),
    INTEGER("INTEGER"),
    LONG("LONG"),
    DOUBLE("DOUBLE"),
    FLOAT("FLOAT"),
    NESTED("NESTED")
}
