package com.galmedex.gamebox.bean

/**
 * Single-property wrapper; the user data is reached only through userinfo.
 */
data class UserBean(
    val userinfo: Userinfo
)
