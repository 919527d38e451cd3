/*
 * Serializable holder for the session returned by a successful token refresh: the access token,
 * refresh token, their expiry values and the user id. DataManager fills it with Gson from the
 * response's data object and hands it to UserInfoSaveUtil.
 */
package com.talbera.basic.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
	
	private static final long serialVersionUID = -2794569590930313011L;
	private String refreshToken;
	/**
	 * The expiry fields are boxed Long, so they stay null when the JSON lacks them, whereas userId
	 * defaults to 0.
	 */
	private Long refreshTokenExpiresIn;
	
	private String token;
	private Long tokenExpiresIn;
	
	private long userId;

	public String getRefreshToken() {
		return refreshToken;
	}

	public Long getRefreshTokenExpiresIn() {
		return refreshTokenExpiresIn;
	}

	public String getToken() {
		return token;
	}

	public Long getTokenExpiresIn() {
		return tokenExpiresIn;
	}

	public long getUserId() {
		return userId;
	}

	public void setRefreshToken(String refreshToken) {
		this.refreshToken = refreshToken;
	}

	public void setRefreshTokenExpiresIn(Long refreshTokenExpiresIn) {
		this.refreshTokenExpiresIn = refreshTokenExpiresIn;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setTokenExpiresIn(Long tokenExpiresIn) {
		this.tokenExpiresIn = tokenExpiresIn;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
