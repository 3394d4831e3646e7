/*
 * Holds two notice lists: list of OtherNotice entries and uplist of Uplist entries.
 */
package com.galmedex.gamebox.bean

data class NoticeBean(val list:List<OtherNotice>,val uplist:List<Uplist>)
