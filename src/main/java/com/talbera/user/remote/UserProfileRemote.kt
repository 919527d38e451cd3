/*
 * Sends a profile update to the user API, where the single userName argument fills both the userId
 * and userName fields of the request.
 */
package com.talbera.user.remote

import com.talbera.user.api.UserApiManager

class UserProfileRemote {

    suspend fun updateUserProfile(
        userName: String,
        nickname: String,
        gender: String,
        signature: String
    ) = UserApiManager.api.updateUserProfile(
        userId = userName,
        userName = userName,
        nickname = nickname,
        gender = gender,
        signature = signature
    )
}
