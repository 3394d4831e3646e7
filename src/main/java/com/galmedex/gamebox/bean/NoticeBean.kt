package com.galmedex.gamebox.bean

/**
 * Both lists are declared non-null, so they can be iterated without null checks.
 */
data class NoticeBean(val list:List<OtherNotice>,val uplist:List<Uplist>)
