/*
 * Holds two required, read-only string properties, yinsixieyi and yonghuxieyi.
 */
package com.galmedex.gamebox.bean

data class XieYi(
    val yinsixieyi: String,
    val yonghuxieyi: String
)
