/*
 * Immutable coin entry holding ad platform, app name, coin amount as text and a Long creation
 * time.
 */
package com.galmedex.gamebox.bean

data class CoinRecordBean(val adplatform:String,val app_name:String,val coin:String,val createtime:Long)
