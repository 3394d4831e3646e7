package com.galmedex.gamebox.bean

/**
 * Both fields are non-null and have no defaults, so both must be supplied.
 */
data class ModifyUserInfo(
    val avatar: String,
    val nickname: String
)
