/*
 * Describes one service entry as name, value and type strings.
 */
package com.galmedex.gamebox.bean

data class ServiceItemBean(
    val name: String,
    val value: String,
    val type: String
)
