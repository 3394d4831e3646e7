/*
 * Immutable data holder pairing two avatar address strings, fullurl and url.
 */
package com.galmedex.gamebox.bean

data class AvatarBean(val fullurl:String ,val url:String)
