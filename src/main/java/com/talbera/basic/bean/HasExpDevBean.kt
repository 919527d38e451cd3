package com.talbera.basic.bean

/**
 * Experience-device status: canApply 1 when the user may apply for a trial device, its duration
 * and the trial product's name.
 */
data class HasExpDevBean(
    val canApply: Int,
    val experienceDuration: Long,
    val trialProductName: String?
)
