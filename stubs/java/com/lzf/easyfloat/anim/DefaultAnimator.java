/*
 * Stand-in for EasyFloat's default float animator (EasyFloat is not served): no animation.
 */
package com.lzf.easyfloat.anim;

/**
 * Empty in this stub, unlike EasyFloat's, which animates the float's entry and exit.
 */
public class DefaultAnimator {
}
