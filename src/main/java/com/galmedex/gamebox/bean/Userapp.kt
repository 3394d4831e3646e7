package com.galmedex.gamebox.bean

/**
 * adtotal and updatetime are untyped Any, so callers must check their runtime types.
 */
data class Userapp(
    val adtotal: Any,
    val appmark: String,
    val appname: String,
    val coin: String,
    val createtime: Int,
    val id: Int,
    val platform: String,
    val status: String,
    val totalcoin: String,
    val totalwd: String,
    val updatetime: Any,
    val user_id: Int
)
