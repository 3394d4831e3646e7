/*
 * Immutable pair of avatar and nickname strings, both required at construction.
 */
package com.galmedex.gamebox.bean

data class ModifyUserInfo(
    val avatar: String,
    val nickname: String
)
