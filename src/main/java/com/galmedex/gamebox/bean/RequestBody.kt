package com.galmedex.gamebox.bean

/**
 * Its only property is data, so equality compares that String alone.
 */
data class RequestBody(val data:String)
