/*
 * Stand-in for the cloud-phone SDK's login parameters (not served by any reachable registry):
 * the device token and gateway the backend's play authorisation gave, and whose phone it is.
 */
package com.sdk.cphone.coresdk;

public class LoginAuthParams {
    public final String deviceToken;
    public final String gateway;
    public final long instanceId;
    public final long userId;

    public LoginAuthParams(String deviceToken, String gateway, long instanceId, long userId) {
        this.deviceToken = deviceToken;
        this.gateway = gateway;
        this.instanceId = instanceId;
        this.userId = userId;
    }
}
