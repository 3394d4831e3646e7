package com.galmedex.gamebox.bean

/**
 * Data class, so equals and hashCode compare both fullurl and url.
 */
data class AvatarBean(val fullurl:String ,val url:String)
