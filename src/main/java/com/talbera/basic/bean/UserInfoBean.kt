package com.talbera.basic.bean

/** The signed-in user's profile. */
data class UserInfoBean(
    val userId: Long,
    val userName: String?,
    val nickname: String?,
    val gender: String?,
    val signature: String?,
    /** The avatar's address, null until one is uploaded. */
    val avatar: String?
)
