/*
 * Generic envelope of status code, payload of type T and message; the covariant out T lets
 * CommonResponse<Sub> stand where CommonResponse<Super> is expected.
 */
package com.galmedex.gamebox.bean

data class CommonResponse<out T>(val code: Int, val data: T, val msg: String)
