/*
 * Groups the menkan list of WithdrawalLimitBean, a Userapp, and a mutable coin_ratio.
 */
package com.galmedex.gamebox.bean

data class AppBalanceBean(
        val menkan: List<WithdrawalLimitBean>,
        val userapp: Userapp,
        var coin_ratio: String,
)
