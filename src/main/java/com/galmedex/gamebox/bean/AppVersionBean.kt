package com.galmedex.gamebox.bean

/**
 * enforce is an Int while status is a String, so they compare differently.
 */
data class AppVersionBean(
    val content: String,
    val downloadurl: String,
    val enforce: Int,
    val id: Int,
    val newversion: String,
    val status: String
)
