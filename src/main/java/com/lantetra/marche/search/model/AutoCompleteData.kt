/*
 * Holds one autocomplete suggestion's text and link. Either one may be null.
 */
package com.lantetra.marche.search.model

data class AutoCompleteData(
    val text: String?, val link: String?
)
