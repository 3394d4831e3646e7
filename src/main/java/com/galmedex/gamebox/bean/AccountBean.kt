package com.galmedex.gamebox.bean

/**
 * All fields are non-null, so every value must be present when built.
 */
data class AccountBean(
    val account_name: String,
    val account_number: String,
    val id: Int,
    val openid: Int,
    val status: String,
    val type: String,
    val unionid: Int,
    val user_id: Int
)
