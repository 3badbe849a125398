/*
 * Carries the optional page title, which toString prints under the name RFPHeader.
 */
package com.lantetra.marche.brandmodel.model

data class RfpHeader(val title: String?)
{
    override fun toString(): String
    {
        return "RFPHeader(title=$title)"
    }
}
