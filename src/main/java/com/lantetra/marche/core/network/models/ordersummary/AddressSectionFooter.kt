/*
 * Holds the optional parts of an address footer, derives Android View visibility from them, and is
 * patched in place by updateFrom from a nested map. The header is rebuilt whole, while checkbox,
 * addAddress, address and button are updated in place, with an empty instance created first when
 * one is absent. A missing header or checkbox key keeps the old value, but a missing or null
 * addAddress, address or button key clears that part.
 */
package com.lantetra.marche.core.network.models.ordersummary

import android.view.View
import com.lantetra.marche.core.network.models.cancellation.CheckBox
import com.lantetra.marche.core.network.models.common.Clickable
import com.lantetra.marche.core.network.models.common.ClickableWithIcon
import com.lantetra.marche.core.network.models.common.Text
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressSectionFooter(
    var header: Text?,
    var checkbox: CheckBox?,
    var addAddress: ClickableWithIcon?,
    var address: Address?,
    var button: Clickable?
){

    /**
     * The add-address link shows only while no address is set and a link exists, e.g. address=null
     * with addAddress set gives VISIBLE.
     */
    fun getAddAddressVisibility(): Int {
        return (if (address == null && addAddress != null) View.VISIBLE  else View.GONE)
    }
    /**
     * Shown only when an address exists and the checkbox is explicitly unchecked; a missing
     * checkbox gives GONE.
     */
    fun getCheckboxVisibility(): Int {
        return (if (address != null && checkbox?.isChecked == false) View.VISIBLE  else View.GONE)
    }

    fun updateFrom(content: Map<String, Any?>?) {
        if(content == null) return

        content["header"]?.let { newHeader ->
            val newHeaderContent = newHeader as Map<String?, String?>
            header = Text(
                text = newHeaderContent["text"],
                color = newHeaderContent["color"],
            )
        }
        content["checkbox"]?.let { checkboxContent ->
            (checkbox ?: CheckBox().apply { checkbox = this }).updateState(checkboxContent as Map<String, String>)
        }
        if (content["addAddress"] != null) {
            (addAddress ?: ClickableWithIcon(null, null, null).apply { addAddress = this }).updateFromContent(
                content["addAddress"]!! as Map<String, String?>
            )
        } else {
            addAddress = null
        }
        if (content["address"] != null) {
            (address ?: Address(null, null, null).apply { address = this }).updateFrom(
                content["address"]!! as Map<String, String?>
            )
        } else {
            address = null
        }
        if (content["button"] != null) {
            (button ?: Clickable(null, null, null).apply { button = this }).updateFromState(content["button"]!! as Map<String, String?>)
        } else {
            button = null
        }
    }
}
