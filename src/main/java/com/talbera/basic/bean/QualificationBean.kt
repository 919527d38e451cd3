/*
 * The answer of getQualification: whether the user qualifies, and the reason.
 */
package com.talbera.basic.bean

data class QualificationBean(val qualified: Boolean, val reason: String?)
