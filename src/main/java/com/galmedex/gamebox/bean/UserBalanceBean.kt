/*
 * Holds one per-app coin record for a user; coin amounts are strings, and createtime is an Int.
 */
package com.galmedex.gamebox.bean

data class UserBalanceBean(
    val appmark: String,
    val appname: String,
    val coin: String,
    val createtime: Int,
    val id: Int,
    val platform: String,
    val status: String,
    val totalcoin: String,
    val totalwd: String,
    val user_id: Int,
    val logo:String
)
