/*
 * The answer of checkBindMobile: whether a mobile is bound, and which one.
 */
package com.talbera.basic.bean

data class HasBindMobileBean(val hasBind: Boolean, val mobile: String?)
