/*
 * Stand-in for the cloud-phone SDK's clarity levels (not served by any reachable registry):
 * 1 high definition, 2 standard, 3 smooth, 4 top speed.
 */
package com.sdk.cphone.coresdk.enums;

public enum ResolutionLevel {
    LEVEL_HD(1), LEVEL_SD(2), LEVEL_SMOOTH(3), LEVEL_TOP_SPEED(4);

    public final int level;

    ResolutionLevel(int level) {
        this.level = level;
    }

    /** The level of that number; an unknown number gives the smooth level. */
    public static ResolutionLevel valueOf(int level) {
        for (ResolutionLevel value : values()) {
            if (value.level == level) {
                return value;
            }
        }
        return LEVEL_SMOOTH;
    }
}
