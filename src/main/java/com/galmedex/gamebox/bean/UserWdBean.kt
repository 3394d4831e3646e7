/*
 * Holds one record linking a user, an account and an app, with money, coin count and ratio kept as
 * strings.
 */
package com.galmedex.gamebox.bean

data class UserWdBean(
    val admin_id: Any,
    val appmark: String,
    val appname: String,
    val coin_ratio: String,
    val coinnum: String,
    val createtime: Long,
    val id: Int,
    val memo: Any,
    val money: String,
    val platform: String,
    val status: String,
    val title: String,
    val type: String,
    val updatetime: Any,
    val user_account_id: Int,
    val user_id: Int
)
