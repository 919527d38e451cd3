/*
 * Stand-in for EasyFloat's show patterns (EasyFloat is not served): when the float is shown.
 */
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, FOREGROUND, BACKGROUND, ALL_TIME
}
