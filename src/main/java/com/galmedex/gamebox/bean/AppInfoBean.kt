/*
 * Plain data holder whose five fields are all strings, including coin_ratio.
 */
package com.galmedex.gamebox.bean

data class AppInfoBean(
    val coin_ratio: String,
    val status: String,
    val wd_end: String,
    val wd_start: String,
    val wd_status: String
)
