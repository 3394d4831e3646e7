/*
 * Immutable user entry holding avatar, numeric id, nickname and topratio as text.
 */
package com.galmedex.gamebox.bean

data class BelowBean(val avatar:String,val id:Int,val nickname:String,val topratio:String)
