/*
 * Carries one school list entry; Gson fills url from either the url or urlh5 key.
 */
package com.galmedex.gamebox.bean

import com.google.gson.annotations.SerializedName

data class SchoolListBean(
    val date: String,
    val id: Int,
    val image: String,
    val schooltags: String,
    val title: String,
    val type_id: Int,
    @SerializedName(value = "url", alternate = ["urlh5"])  val url: String
)
