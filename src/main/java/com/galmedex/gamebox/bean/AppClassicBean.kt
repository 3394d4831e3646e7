/*
 * Holds an id, a name and a mutable select flag, each with a default. Gson reads name from either
 * a name or a title key.
 */
package com.galmedex.gamebox.bean

import com.google.gson.annotations.SerializedName

data class AppClassicBean(
    val id: Int = -1,
    @SerializedName(value = "name", alternate = ["title"])
    val name: String = "",
    var select: Boolean = false
)
