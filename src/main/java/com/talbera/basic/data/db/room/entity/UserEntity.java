/*
 * Room table of users who have logged in on this device, one row per userId. Room builds rows
 * through the no-argument constructor and fills the public fields. The two other constructors are
 * for code that records a login or a token refresh.
 */
package com.talbera.basic.data.db.room.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * 本地记录的登录用户。每一列都可为空，与 MIGRATION_4_5 重建的 user_info_room 一致。
 */
@Entity(tableName = "user_info_room")
public class UserEntity {

    @PrimaryKey
    @ColumnInfo(name = "user_id")
    public Long userId;

    public String username;

    public String password;

    @ColumnInfo(name = "icon_url")
    public String iconUrl;

    public String nickname;

    /**
     * 最近一次登录时间，按它倒序列出用户
     */
    @ColumnInfo(name = "create_time")
    public Long loginTime;

    @ColumnInfo(name = "login_type")
    public String loginType;

    public String token;

    @ColumnInfo(name = "refresh_token")
    public String refreshToken;

    public UserEntity() {
    }

    /**
     * 登录、注册、切换账号后记录的用户
     */
    @Ignore
    public UserEntity(Long userId, String username, String password, String token,
            String refreshToken, String loginType, Long loginTime) {
        this.userId = userId;
        this.username = username;
        this.password = password;
        this.token = token;
        this.refreshToken = refreshToken;
        this.loginType = loginType;
        this.loginTime = loginTime;
    }

    /**
     * 刷新 token 后记录的用户
     */
    @Ignore
    public UserEntity(Long userId, String token, String refreshToken, Long loginTime) {
        this.userId = userId;
        this.token = token;
        this.refreshToken = refreshToken;
        this.loginTime = loginTime;
    }
}
