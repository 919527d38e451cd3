/*
 * Stand-in for the cloud-phone SDK's play parameters (not served by any reachable registry).
 */
package com.sdk.cphone.coresdk;

import com.sdk.cphone.coresdk.enums.ResolutionLevel;

public class PlayParams {
    public boolean h265 = false;
    public boolean audioEnabled = true;
    public ResolutionLevel resolutionLevel = ResolutionLevel.LEVEL_SMOOTH;

    public boolean getH265() {
        return h265;
    }
}
