package com.galmedex.gamebox.bean

/**
 * coin_ratio is a var, so it can be changed after creation, unlike the other fields.
 */
data class AppBalanceBean(
        val menkan: List<WithdrawalLimitBean>,
        val userapp: Userapp,
        var coin_ratio: String,
)
