/*
 * Groups a named list of service entries.
 */
package com.galmedex.gamebox.bean

data class ServiceBean(
    val list: List<ServiceItemBean>,
    val name: String
)
