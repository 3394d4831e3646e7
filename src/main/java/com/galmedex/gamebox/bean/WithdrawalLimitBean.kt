/*
 * Holds a withdrawal amount and count, each read by Gson from either of two keys, plus a mutable
 * selection flag.
 */
package com.galmedex.gamebox.bean

import com.google.gson.annotations.SerializedName

data class WithdrawalLimitBean(
    // 提现金额
    @SerializedName(value = "wdcoin", alternate = ["bkwdmoney"])
    val wdcoin: String = "1000",

    // 提现次数
    @SerializedName(value = "wdtime", alternate = ["bkwdtimes"])
    val wdtime: Int = 1,

    // 是否选中
    var select: Boolean = false
)
