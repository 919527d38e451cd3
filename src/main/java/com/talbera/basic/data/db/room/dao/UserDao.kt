/*
 * Room data access for the user_info_room table: an upsert, a read ordered newest first,
 * single-row updates keyed by user_id, and a delete. Every function is a blocking, non-suspend
 * call.
 */
package com.talbera.basic.data.db.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.talbera.basic.data.db.room.entity.UserEntity

@Dao
interface UserDao {
    /**
     * REPLACE means inserting an entity whose primary key already exists deletes the old row and
     * writes the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNewUserIntoDataBase(entity: UserEntity)

    @Query("select * from user_info_room order by create_time desc")
    fun getUserInfoFromDatabase(): List<UserEntity>

    /**
     * Like every update and delete here, this changes nothing if no row has the given userId.
     */
    @Query("update user_info_room set icon_url=:url where user_id=:userId")
    fun updateUserIconUrl(userId: Long, url: String)

    @Query("update user_info_room set username=:username where user_id=:userId")
    fun updateUserName(userId: Long, username: String)

    /**
     * Both updateUserData overloads write loginTime into create_time, so the user just updated
     * sorts first in getUserInfoFromDatabase.
     */
    @Query("update user_info_room set username=:username,password=:password," +
            "token=:token,refresh_token=:refreshToken,login_type=:loginType,create_time=:loginTime where user_id=:userId"
    )
    fun updateUserData(
        userId: Long,
        username: String,
        password: String,
        token: String,
        refreshToken: String,
        loginType: String,
        loginTime: Long
    )

    @Query("update user_info_room set token=:token,refresh_token=:refreshToken,create_time=:loginTime where user_id=:userId"
    )
    fun updateUserData(
        userId: Long,
        token: String,
        refreshToken: String,
        loginTime: Long
    )

    @Query("update user_info_room set nickname=:nickName where user_id=:userId")
    fun updateUserNickName(userId: Long, nickName: String)

    @Query("delete from user_info_room where user_id=:userId")
    fun deleteUserInfoFromDatabase(userId: Long)
}
