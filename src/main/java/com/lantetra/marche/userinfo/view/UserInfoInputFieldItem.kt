/*
 * Shows one plain text field of the user info form as a FastAdapter item. On bind it passes the
 * field data to the layout and fills the edit text with the field's current value.
 */
package com.lantetra.marche.userinfo.view

import android.view.View
import com.lantetra.R
import com.lantetra.marche.core.network.models.UserInfoInputField
import com.lantetra.marche.databinding.UserInfoInputFieldBinding
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem

class UserInfoInputFieldItem(
    val itemData: UserInfoInputField, position: Int,
) :
    AbstractItem<UserInfoInputFieldItem.UserInfoInputFieldViewHolder>() {

    override val type: Int
        get() = R.id.til_input_field

    override fun getViewHolder(v: View): UserInfoInputFieldViewHolder {
        return UserInfoInputFieldViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.user_info_input_field

    class UserInfoInputFieldViewHolder(view: View) :
        FastAdapter.ViewHolder<UserInfoInputFieldItem>(view) {

        private val binding: UserInfoInputFieldBinding =
            UserInfoInputFieldBinding.bind(itemView)

        override fun bindView(item: UserInfoInputFieldItem, payloads: List<Any>) {

            binding.userInfoInputField = item.itemData

            val editText = binding.inputEditText

            // A null value becomes an empty string, so the edit text is overwritten instead of
            // keeping text from a recycled holder.
            editText.setText(item.itemData.value.getText() ?: "")

            // Moves the cursor to the end of the filled text, or to 0 when the text is null.
            editText.setSelection(editText.text?.length ?: 0)


        }

        override fun unbindView(item: UserInfoInputFieldItem) {
            binding.userInfoInputField = null
        }
    }
}
