package com.galmedex.gamebox.bean

/**
 * Both fields default to null, so an empty UiResult() is valid.
 */
data class UiResult<T>(
    val success: T? = null,
    val errorObj: ErrorObj? = null
)
