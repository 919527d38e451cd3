/*
 * Stand-in for the cloud-phone SDK's WebRTC Config (not served by any reachable registry): the
 * decoder switch SdkView sets before a connection.
 */
package org.webrtc.custom;

public class Config {
    /** Whether the stream is decoded as H265 rather than H264. */
    public static boolean openH265 = false;
}
