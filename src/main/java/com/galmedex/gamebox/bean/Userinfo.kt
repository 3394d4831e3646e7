/*
 * Holds a user record as a data class of seventeen constructor properties, with money totals kept
 * as strings.
 */
package com.galmedex.gamebox.bean

/**
 * Only avatar and nickname are var, so just those two can be reassigned on an existing instance.
 */
data class Userinfo(
    val agent_id: Int,
    var avatar: String,
    val expires_in: Int,
    val id: Int,
    val invite_code: String,
    val invite_url: String,
    val inviter_id: Int,
    val mobile: String,
    val money: String,
    var nickname: String,
    val servicer_id: Int,
    val token: String,
    val topratio: String,
    val totalmoney: String,
    val totalwd: String,
    val user_id: Int,
    val username: String
)
