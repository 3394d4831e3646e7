/*
 * Immutable wrapper holding one data string as its only field.
 */
package com.galmedex.gamebox.bean

data class RequestBody(val data:String)
