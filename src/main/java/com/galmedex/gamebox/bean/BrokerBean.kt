/*
 * Immutable record with a Long creation time, three Int ids, a memo and money kept as text.
 */
package com.galmedex.gamebox.bean

data class BrokerBean(val createtime:Long,val fromuid:Int,val id:Int,val memo:String,val money:String,val user_id:Int)
