/*
 * Holds one version record; enforce and id are Int, the rest are String.
 */
package com.galmedex.gamebox.bean

data class AppVersionBean(
    val content: String,
    val downloadurl: String,
    val enforce: Int,
    val id: Int,
    val newversion: String,
    val status: String
)
