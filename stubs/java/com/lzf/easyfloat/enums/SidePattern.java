/*
 * Stand-in for EasyFloat's side patterns (EasyFloat is not served): where a dragged float settles.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    DEFAULT, LEFT, RIGHT, TOP, BOTTOM
}
