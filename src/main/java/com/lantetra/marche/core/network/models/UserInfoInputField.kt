/*
 * Holds one user-info form field with two labels, a key, optional settings, and a mutable date,
 * message and colorMessage; getColor turns colorMessage into an Android color int.
 */
package com.lantetra.marche.core.network.models

import android.graphics.Color
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfoInputField(
    val title: UserInfoText,
    val value: UserInfoText,
    val key: String,
    val layout: String?,
    var date: String?,
    val disable: Boolean?,
    var message: String? = null,
    var colorMessage:String?
){
    // Falls back to red when the color is missing or malformed
    fun getColor():Int{
        try {
            // If colorMessage is null, !! throws NullPointerException, which is caught below like
            // a malformed color.
            return Color.parseColor(colorMessage!!)
        }catch (e: IllegalArgumentException){

        }catch (e:IndexOutOfBoundsException){

        }
        catch (e:NullPointerException){

        }
        return Color.RED
    }
}
