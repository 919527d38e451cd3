package com.talbera.basic.bean

/**
 * One advert of a show position: its picture and the page it leads to.
 */
data class AdvertBean(
    val id: Long,
    val title: String?,
    val imageUrl: String?,
    val linkUrl: String?
)
