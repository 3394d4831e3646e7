/*
 * Carries a success value or an error object, each null by default.
 */
package com.galmedex.gamebox.bean

data class UiResult<T>(
    val success: T? = null,
    val errorObj: ErrorObj? = null
)
