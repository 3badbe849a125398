/*
 * Carries a user's name, email, phone and birthday as nullable strings.
 */
package com.lantetra.marche.core.network.models.useraccount

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(val name: String?, val email: String?, val phone: String?, val birthday: String?)
