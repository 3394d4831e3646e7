/*
 * Immutable notice record whose createtime is an Int, unlike the Long createtime in BrokerBean and
 * CoinRecordBean.
 */
package com.galmedex.gamebox.bean

data class OtherNotice(
    val content: String,
    val createtime: Int,
    val id: Int,
    val status: String,
    val title: String,
    val type: String
)
