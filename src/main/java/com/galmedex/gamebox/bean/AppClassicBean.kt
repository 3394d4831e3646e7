package com.galmedex.gamebox.bean

import json.JsonName

data class AppClassicBean(
    val id: Int = -1,
    @JsonName(value = "name", alternate = ["title"])
    val name: String = "",
    var select: Boolean = false
)
