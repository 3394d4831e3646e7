/*
 * Wraps a single Userinfo, so user details are read through the userinfo field.
 */
package com.galmedex.gamebox.bean

data class UserBean(
    val userinfo: Userinfo
)
