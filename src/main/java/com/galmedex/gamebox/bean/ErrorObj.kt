package com.galmedex.gamebox.bean

/**
 * Only exception has no default, so every ErrorObj carries a Throwable.
 */
data class ErrorObj(
    val msg: String = "",
    val code: Int = -1,
    val exception: Throwable
)
