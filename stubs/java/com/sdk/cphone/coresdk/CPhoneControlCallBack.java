/*
 * Stand-in for the cloud-phone SDK's callback interface (the SDK is not served by any reachable
 * registry): connection progress (MsgCode 5000xx), errors and function messages, on the main
 * thread of the owner's lifecycle.
 */
package com.sdk.cphone.coresdk;

import androidx.lifecycle.LifecycleOwner;

public interface CPhoneControlCallBack extends LifecycleOwner {
    void onConnect(int code, String message);

    void onError(int code, String message);

    void onFunction(int funCode, String obj);
}
