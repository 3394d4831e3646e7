/*
 * Holds a user's money, totalmoney and totalwd amounts, all as strings that must be parsed for
 * arithmetic.
 */
package com.galmedex.gamebox.bean

data class Userbalance(
    val money: String,
    val totalmoney: String,
    val totalwd: String
)
