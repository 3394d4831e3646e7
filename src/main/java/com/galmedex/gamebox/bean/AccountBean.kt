/*
 * Plain data holder for one account record, with snake_case property names.
 */
package com.galmedex.gamebox.bean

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
