/*
 * Stand-in for the cloud-phone SDK's key codes (not served by any reachable registry): the keys
 * the app sends to the cloud phone.
 */
package com.sdk.cphone.coresdk.enums;

public enum ScanCode {
    BACK, HOME, RECENT, BACKSPACE, ENTER, VOLUME_UP, VOLUME_DOWN
}
