/*
 * Holds one titled content entry with a status, a type and an integer createtime.
 */
package com.galmedex.gamebox.bean

data class Uplist (
    val content: String,
    val createtime: Int,
    val id: Int,
    val status: String,
    val title: String,
    val type: String
)
