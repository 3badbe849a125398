/*
 * Holds four field values and a list of options. They are decoded from JSON and later refreshed in
 * place from a loosely typed state map.
 */
package com.lantetra.marche.core.network.models.support

import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SFPFields(
    var description: FieldValue?,
    var mobile: FieldValue?,
    var name: FieldValue?,
    var email: FieldValue?,
    var options: List<SFPOption>?
) {

    // A field whose state entry is missing or not a map is cleared; otherwise it is updated in place.
    fun updateFromState(state: Map<String, Any>) {
        // The as? check tests only that the entry is a Map; its key and value types are not
        // checked. A present entry for a field that is already null leaves it null, because update
        // runs only on an existing value.
        val descriptionState = state["description"] as? Map<String, Any>
        if (descriptionState == null) description = null else description?.update(descriptionState)
        val mobileState = state["mobile"] as? Map<String, Any>
        if (mobileState == null) mobile = null else mobile?.update(mobileState)
        val nameState = state["name"] as? Map<String, Any>
        if (nameState == null) name = null else name?.update(nameState)
        val emailState = state["email"] as? Map<String, Any>
        if (emailState == null) email = null else email?.update(emailState)
        // Unlike the four fields, options becomes an empty list, not null, when the entry is
        // missing or is not a list.
        options = (state["options"] as? List<*>)?.map {
            // Each element must be a map, and any other element makes this cast throw.
            val option = it as Map<*, *>
            val optionButton = option["button"] as? Map<*, *>
            SFPOption(
                button = ClickableWithIcon(
                    text = optionButton?.get("text") as? String ?: "",
                    icon = optionButton?.get("icon") as? String,
                    link = optionButton?.get("link") as? String
                ),
                text = option["text"] as? String ?: "",
                valid = option["valid"]?.toString()?.toBoolean() ?: false
            )
        } ?: emptyList()
    }

}
