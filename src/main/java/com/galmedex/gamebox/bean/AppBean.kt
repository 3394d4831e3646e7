/*
 * Plain data holder for one app entry; pakage is its only nullable field, so callers must handle
 * null.
 */
package com.galmedex.gamebox.bean

data class AppBean(
    val appid:Int,
    val content: String,
    val id: Int,
    val image: String,
    val name: String,
    val platform: String,
    val tags: String,
    val updatetime: Long,
    val total: Int,
    val have: Int,
    val pakage:String?
)
