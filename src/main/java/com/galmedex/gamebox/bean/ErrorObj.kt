/*
 * Error description where msg and code have defaults (code is -1), so only exception must be
 * supplied.
 */
package com.galmedex.gamebox.bean

data class ErrorObj(
    val msg: String = "",
    val code: Int = -1,
    val exception: Throwable
)
