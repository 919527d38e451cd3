package com.talbera.basic.bean

/** How many cloud phones a group holds. */
data class InsCountBean(val count: Int)
