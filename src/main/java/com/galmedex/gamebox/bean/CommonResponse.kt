package com.galmedex.gamebox.bean

/**
 * Covariant in T, so CommonResponse<Sub> can be used as CommonResponse<Super>.
 */
data class CommonResponse<out T>(val code: Int, val data: T, val msg: String)
