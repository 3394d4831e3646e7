/*
 * Pairs a user balance with a list of withdrawal limit entries.
 */
package com.galmedex.gamebox.bean

data class TeamBalanceBean(
    val menkan: List<WithdrawalLimitBean>,
    val userbalance: Userbalance
)
